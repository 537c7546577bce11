/*
 * Runs one countdown tick on the UI thread by calling initEmpty on the activity behind its
 * CountdownTask.
 */
package com.zenvonix.user.view.activity;

class TimerTickRunnable implements Runnable {
    final CountdownTask owner;

    TimerTickRunnable(CountdownTask owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.initEmpty();
    }
}
