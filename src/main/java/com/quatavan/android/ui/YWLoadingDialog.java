/*
 * Progress dialog on the game's Activity: the constructor keeps the text, and it becomes the
 * message only when init is called.
 */
package com.quatavan.android.ui;

import android.app.ProgressDialog;

import com.quatavan.android.core.YWCore;

public class YWLoadingDialog extends ProgressDialog {

    private final String text;

    public YWLoadingDialog(String text) {
        super(YWCore.getActivity());
        this.text = text;
    }

    public void init() {
        setMessage(text);
    }
}
