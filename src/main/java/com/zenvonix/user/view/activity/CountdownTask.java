/*
 * Timer task that hands each tick to TimerTickRunnable on the activity's UI thread, because Timer
 * runs its tasks on its own background thread.
 */
package com.zenvonix.user.view.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final UserLoginCommonActivity activity;

    CountdownTask(UserLoginCommonActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new TimerTickRunnable(this));
    }
}
