/*
 * An AlertDialog whose buttons do not close it on their own. setPositive and setNegative only
 * store a listener and add a button without a click handler. onCreate, which runs when display
 * first shows the dialog, then gives each button a handler that passes the dialog to its listener,
 * or dismisses it when there is none. A listener must call dismiss itself if the dialog should
 * close.
 */
package com.quatavan.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quatavan.android.core.YWCore;
import com.quatavan.android.event.YWValueListener;

/** A message dialog whose buttons hand it to their listener; a button without one closes it. */
public class YWDialog extends AlertDialog {

    private YWValueListener<YWDialog> positive;
    private YWValueListener<YWDialog> negative;

    private YWDialog(Context context) {
        super(context);
    }

    public static YWDialog create(String message) {
        // Built on the Activity rather than the application context, since a dialog needs an
        // Activity window, so YWCore.init must have run.
        YWDialog dialog = new YWDialog(YWCore.getActivity());
        dialog.setMessage(message);
        return dialog;
    }

    public YWDialog setPositive(int textId, YWValueListener<YWDialog> listener) {
        positive = listener;
        setButton(BUTTON_POSITIVE, getContext().getString(textId), (OnClickListener) null);
        return this;
    }

    public YWDialog setNegative(int textId, YWValueListener<YWDialog> listener) {
        negative = listener;
        setButton(BUTTON_NEGATIVE, getContext().getString(textId), (OnClickListener) null);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(BUTTON_POSITIVE, positive);
        bind(BUTTON_NEGATIVE, negative);
    }

    /**
     * getButton has a view only once the dialog is created, which is why binding waits for
     * onCreate instead of happening in setPositive or setNegative.
     */
    private void bind(int which, final YWValueListener<YWDialog> listener) {
        getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    dismiss();
                } else {
                    listener.onValue(YWDialog.this);
                }
            }
        });
    }

    public void display() {
        show();
    }
}
