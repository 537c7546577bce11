/*
 * Click listener bound to one DetMirrorResultPathActivity, which it keeps in a final field set
 * once when the listener is constructed.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class DetMirrorResultPathClickListener implements View.OnClickListener {
    final DetMirrorResultPathActivity activity;

    DetMirrorResultPathClickListener(DetMirrorResultPathActivity detMirrorResultPathActivity) {
        this.activity = detMirrorResultPathActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
