package com.zenvonix.skintouch.ui;

/**
 * Background check started with the main screen: once the screen is up it refreshes the page
 * shown, on the main thread.
 */
class StatusCheckThread extends Thread {
    final MainActivity activity;

    StatusCheckThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.refreshCurrentFragment();
                }
            }
        });
    }
}
