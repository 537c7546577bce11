package com.zenvonix.rf.ui.activity;

 class RfCareVideoCountdownTask implements Runnable {
    final RfBaseCareVideoActivity activity;

    RfCareVideoCountdownTask(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdown > 0) {
            // Reposts before decrementing, so a countdown of 3 shows 2, 1, then GO in phase 258 (0
            // otherwise), and the tick after that takes the zero branch.
            activity.mHandler.postDelayed(this, 1000);
            activity.countdown--;
            if (activity.countdown == 0 && activity.phase == 258) {
                activity.progressBar.setProgressText("GO");
            } else {
                activity.progressBar.setProgressText("" + activity.countdown);
            }
        } else {
            // In any other phase nothing is reposted, so the countdown simply stops.
            if (activity.phase == 257) {
                activity.mHandler.removeCallbacks(this);
                activity.startReadyStage();
            } else if (activity.phase == 258) {
                activity.mHandler.removeCallbacks(this);
                activity.startNurseStage();
            }

        }
    }
}
