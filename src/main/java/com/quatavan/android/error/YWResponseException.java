package com.quatavan.android.error;

import com.quatavan.android.data.YWResponseData;

/**
 * A reply that is not a success; its message is the reply's msg.
 */
public class YWResponseException extends Exception {

    public YWResponseException(YWResponseData responseData) {
        super(responseData.getMsg());
    }
}
