package com.zenvonix.cblib.xmj.service;

import android.os.CountDownTimer;

import com.zenvonix.cblib.common.utils.Logger;

/** Counts down the mirror service's session; when it runs out the service stops itself. */
class MirrorCountDownTimer extends CountDownTimer {
    private final MicroMirrorService service;

    MirrorCountDownTimer(MicroMirrorService service, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.debug(service.logTag, "mirror session left: " + millisUntilFinished / 1000 + " s");
    }

    @Override
    public void onFinish() {
        service.stopSelf();
    }
}
