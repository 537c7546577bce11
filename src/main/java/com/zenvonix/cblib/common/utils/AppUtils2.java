package com.zenvonix.cblib.common.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Whether something is plugged into the headset jack, where the Mizi tester connects.
 */
public final class AppUtils2 {

    private AppUtils2() {
    }

    public static boolean isHeadsetPlugged() {
        AudioManager audioManager = (AudioManager) AppUtils.getContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isWiredHeadsetOn();
    }
}
