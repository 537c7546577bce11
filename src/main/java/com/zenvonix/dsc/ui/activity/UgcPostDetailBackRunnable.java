/*
 * Runnable form of the detail activity's back action, for code that schedules its work as a
 * Runnable.
 */
package com.zenvonix.dsc.ui.activity;

class UgcPostDetailBackRunnable implements Runnable {
    final UgcPostDetailActivity activity;

    UgcPostDetailBackRunnable(UgcPostDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.onBackPressed();
    }
}
