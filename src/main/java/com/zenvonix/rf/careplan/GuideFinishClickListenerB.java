/*
 * Handles taps on the step-three card by calling finishGuide on the hosting prepare-care activity.
 * It does the same type check as GuideFinishClickListener, so a host of another type, or none,
 * ignores the tap.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.rf.ui.activity.Rf2PrepareCareActivity;
import com.zenvonix.rf.ui.activity.RfPrepareCareActivity;

class GuideFinishClickListenerB implements View.OnClickListener {
    final PrepareStepThreeFragment fragment;

    GuideFinishClickListenerB(PrepareStepThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.getActivity() instanceof RfPrepareCareActivity) {
            ((RfPrepareCareActivity) this.fragment.getActivity()).finishGuide();
        } else if (this.fragment.getActivity() instanceof Rf2PrepareCareActivity) {
            ((Rf2PrepareCareActivity) this.fragment.getActivity()).finishGuide();
        }
    }
}
