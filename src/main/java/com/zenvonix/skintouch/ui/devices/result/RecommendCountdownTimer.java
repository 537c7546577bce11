package com.zenvonix.skintouch.ui.devices.result;

import android.os.CountDownTimer;

import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;

/**
 * Waiting for the recommendations times out: the dialog goes and the user is told.
 */
class RecommendCountdownTimer extends CountDownTimer {
    final RecommendResultActivity activity;

    RecommendCountdownTimer(RecommendResultActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.dismissWaiting();
        UiUtils.showToast(R.string.loading_timeout);
    }
}
