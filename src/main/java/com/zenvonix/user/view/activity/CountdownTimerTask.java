/*
 * Timer task that, on each tick of the background Timer thread, posts a CountdownRunnable to the
 * activity's UI thread so that views are changed there.
 */
package com.zenvonix.user.view.activity;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    final LoginBindPnActivity activity;
    CountdownTimerTask(LoginBindPnActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.runOnUiThread(new CountdownRunnable( this));
    }
}
