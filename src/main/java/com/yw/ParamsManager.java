/*
 * Single shared holder of the channel parameters, read from the asset file named by
 * SdkConfig.channelFileName. A failed read or parse is only logged and leaves params as it was, so
 * isInit stays false until a load succeeds.
 */
package com.yw;

import android.content.Context;

import com.quatavan.android.data.SdkConfig;
import com.quatavan.android.utils.YWLogger;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/** Channel parameters, read from the channel file in the game's assets. */
public class ParamsManager {

    private static final ParamsManager INSTANCE = new ParamsManager();

    private JSONObject params;

    public static ParamsManager getInstance() {
        return INSTANCE;
    }

    public boolean isInit() {
        return params != null;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open(SdkConfig.channelFileName)) {
            // The \A delimiter makes Scanner return the whole stream as one token; an empty file
            // makes next throw, which ends up in the catch.
            params = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            YWLogger.e(e, "Reading " + SdkConfig.channelFileName + " failed");
        }
    }

    public String getStringParam(String key) {
        return params == null ? "" : params.optString(key);
    }
}
