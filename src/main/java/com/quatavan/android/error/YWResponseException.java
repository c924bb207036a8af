/*
 * Carries a refused reply's msg as the exception message; YWHttpListenerTest expects that message
 * to be toasted.
 */
package com.quatavan.android.error;

import com.quatavan.android.data.YWResponseData;

public class YWResponseException extends Exception {

    public YWResponseException(YWResponseData responseData) {
        super(responseData.getMsg());
    }
}
