/*
 * Counts down the discovery screen's waiting period and does nothing on each tick. Unless
 * MainHandlerCallback cancels it first, it ends the waiting, stops the network receiver and shows
 * the loading-timeout toast.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.os.CountDownTimer;

import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;

/**
 * Waiting for a network after the mirror's times out.
 */
class TimeoutTimer extends CountDownTimer {
    final DiscoveryActivity activity;

    TimeoutTimer(DiscoveryActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.dismissWaiting();
        activity.unregisterNetworkReceiverFrom(activity);
        UiUtils.showToast(R.string.loading_timeout);
    }
}
