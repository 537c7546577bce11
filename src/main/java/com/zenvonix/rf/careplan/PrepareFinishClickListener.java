/*
 * Ends the guide when the step-one card is tapped. The cast has no type check, so the host must be
 * RfPrepareCareActivity; any other host makes it throw.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.rf.ui.activity.RfPrepareCareActivity;

class PrepareFinishClickListener implements View.OnClickListener {
    final PrepareStepOneFragment fragment;

    PrepareFinishClickListener(PrepareStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((RfPrepareCareActivity) this.fragment.getActivity()).finishGuide();
    }
}
