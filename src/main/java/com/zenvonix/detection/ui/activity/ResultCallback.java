package com.zenvonix.detection.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.detection.connguide.TestCompleteDialog;

import org.json.JSONObject;

/**
 * Handles the answer upload. Status 200 shows the score dialog, and a request failure shows a
 * network error toast.
 */
class ResultCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {

    final SensivityTestActivity activity;

    ResultCallback(SensivityTestActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Any other status, including a missing one (optInt gives 0), is ignored silently.
        if (result.optInt("status") == 200) {
            int skinScore = result.optInt("body");
            FragmentManager fm = activity.getSupportFragmentManager();
            // Reuses a dialog already added under the class-name tag, so a second success does not
            // stack another one. Only a new dialog gets the callback and the score: an added one may
            // not take arguments once the activity has saved its state.
            activity.resultFragment = (TestCompleteDialog) fm.findFragmentByTag(TestCompleteDialog.class
                    .getSimpleName());
            if (activity.resultFragment == null) {
                activity.resultFragment = new TestCompleteDialog();
                activity.resultFragment.setCallback(activity);
                Bundle bundle = new Bundle();
                bundle.putInt("test_result", skinScore);
                activity.resultFragment.setArguments(bundle);
            }
            if (!activity.isFinishing()) {
                Fragment fragment = activity.resultFragment;
                if (fragment != null && !fragment.isAdded()) {
                    // Allows adding after the activity saved its state, at the cost of losing the
                    // dialog on restore.
                    fm.beginTransaction().add(activity.resultFragment, TestCompleteDialog.class.getSimpleName()).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable e, boolean networkFailure) {
        activity.showNetworkErrorToast();
    }
}
