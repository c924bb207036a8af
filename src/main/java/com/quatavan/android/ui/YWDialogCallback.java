/*
 * Shows a dialog saying whether a network connection is active, with the text chosen by
 * YWUtils.isNetworkAvailable at display time. It registers itself to hear when that dialog closes,
 * and onDismiss does nothing unless a subclass overrides it.
 */
package com.quatavan.android.ui;

import android.content.DialogInterface;

import com.quatavan.android.R;
import com.quatavan.android.core.YWCore;
import com.quatavan.android.utils.YWUtils;

public class YWDialogCallback implements DialogInterface.OnDismissListener {

    public void display() {
        YWDialog dialog = YWDialog.create(YWCore.getContext().getString(YWUtils.isNetworkAvailable()
                ? R.string.quatavan_network_available : R.string.quatavan_network_unavailable));
        dialog.setOnDismissListener(this);
        dialog.display();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
