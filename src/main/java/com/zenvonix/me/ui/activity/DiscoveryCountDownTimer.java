/*
 * Countdown used as a wait limit for the network. Ticks are ignored, and when the full duration
 * runs out it posts CHANGE_NETWORK_TIMEOUT to the activity's main handler.
 */
package com.zenvonix.me.ui.activity;

import android.os.CountDownTimer;

class DiscoveryCountDownTimer extends CountDownTimer{
    final DiscoveryActivity activity;

    DiscoveryCountDownTimer(DiscoveryActivity activity, long millisInFuture, long countDownInterval ) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // report that no network came up in time
        activity.mainHandler.sendEmptyMessage(DiscoveryActivity.CHANGE_NETWORK_TIMEOUT);
        // Cancels whatever countdown the activity holds in timeoutTimer, after the timeout message
        // has been queued.
        activity.timeoutTimer.cancel();
    }
}
