package com.zenvonix.hr.ui.activity;

import android.view.View;

import com.zenvonix.hr.api2.HairRemoveApi;

class NursingFinishClickListener implements View.OnClickListener {
    final IplNursingFinishActivity activity;

    NursingFinishClickListener(IplNursingFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without network a click does nothing. Feedback, with the gear and the feeling picked, is
        // sent only when one of them was picked; otherwise the screen goes straight back to start.
        if (!activity.isNetworkAvailable()) {
            return;
        }

        if (activity.gearSelected || activity.sceneSelected) {
            activity.feedback.setTitle("" + activity.gearLevel);
            activity.feedback.setContent(activity.content);
            new HairRemoveApi().submitFeedback(activity.feedback, new NursingFeedbackCallback(this));
        } else {
            activity.finishToStart();
        }
    }
}
