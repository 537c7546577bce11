/*
 * Handles taps on the step-two card by calling finishGuide on the hosting activity, which may be
 * either RfPrepareCareActivity or Rf2PrepareCareActivity.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.rf.ui.activity.Rf2PrepareCareActivity;
import com.zenvonix.rf.ui.activity.RfPrepareCareActivity;

class GuideFinishClickListener implements View.OnClickListener {
    final PrepareStepTwoFragment fragment;

    GuideFinishClickListener(PrepareStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When the fragment has no activity, getActivity() returns null. Null, or any other host
        // type, fails both instanceof checks, so the tap does nothing.
        if (this.fragment.getActivity() instanceof RfPrepareCareActivity) {
            ((RfPrepareCareActivity) this.fragment.getActivity()).finishGuide();
        } else if (this.fragment.getActivity() instanceof Rf2PrepareCareActivity) {
            ((Rf2PrepareCareActivity) this.fragment.getActivity()).finishGuide();
        }
    }
}
