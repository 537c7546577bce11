package com.zenvonix.hr.ui.activity;

class MainUpdateRunnable implements Runnable {

    final IplMainActivity activity;

    final int position;

    MainUpdateRunnable(IplMainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // Runs later so the adapter shows the given day count in its care row once the activity's
        // thread picks it up.
        activity.adapter.setNextCareDay(position);
    }
}
