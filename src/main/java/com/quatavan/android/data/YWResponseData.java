/*
 * Parses a reply body once, in the constructor. A body that is not JSON, or that has a missing or
 * non-integer code, throws JSONException. msg and data are optional, and data is null when the
 * reply has no object there.
 */
package com.quatavan.android.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server reply: {"code": int, "msg": String, "data": object}; code 200 is a success.
 */
public class YWResponseData {

    private final int code;
    private final String msg;
    private final JSONObject data;

    public YWResponseData(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        code = json.getInt("code");
        msg = json.optString("msg");
        data = json.optJSONObject("data");
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public JSONObject getData() {
        return data;
    }
}
