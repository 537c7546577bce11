/*
 * Runnable that replaces any current dialog with a new connection guide dialog fragment, passing
 * it the detection type code, unless the activity is finishing.
 */
package com.zenvonix.detection.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.connguide.ConnGuideDialogFragment;

class ShowDialogTask implements Runnable {
    final BaseMirrorPreviewActivityV3 activity;
    ShowDialogTask(BaseMirrorPreviewActivityV3 activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // Runs even when finishing, so an existing dialog is dismissed in either case.
        activity.dismissDialog();
        if (!activity.isFinishing()) {
            try {
                activity.connectingDialog = new ConnGuideDialogFragment();
                // The activity itself receives the dismiss callback.
                activity.connectingDialog.setDismissCallback(activity);
                FragmentTransaction mFragTransaction = activity.getSupportFragmentManager().beginTransaction();
                Bundle args = new Bundle();
                // Passes the detection type code to the fragment under "detType".
                args.putInt("detType", activity.getDetectionType().getCode());
                activity.connectingDialog.setArguments(args);
                // Shown under fragmentTag so the fragment can be looked up by that tag.
                activity.connectingDialog.show(mFragTransaction, activity.fragmentTag);

            } catch (Exception e) {
                // Any exception from building or showing the fragment is only logged, not
                // rethrown.
                Logger.error(activity.TAG, e.toString());
            }
        }
    }
}
