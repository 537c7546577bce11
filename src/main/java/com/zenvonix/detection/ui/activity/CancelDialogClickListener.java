/*
 * Dialog button listener that cancels the activity's progress dialog for any button pressed; the
 * which argument is ignored.
 */
package com.zenvonix.detection.ui.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    private final BaseMirrorPreviewActivityV3 activity;
    CancelDialogClickListener(BaseMirrorPreviewActivityV3 activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progressDialog.cancel();
    }
}
