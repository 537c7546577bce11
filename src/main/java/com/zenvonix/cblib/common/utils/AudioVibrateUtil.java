/*
 * Fetches the system AudioManager and Vibrator on first use from the application context that
 * AppUtils holds, and keeps each in a static field. It then offers a wired-headset check and a
 * fixed 300 ms vibration built on them.
 */
package com.zenvonix.cblib.common.utils;

import android.app.Service;
import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

public class AudioVibrateUtil {

    private static long[] VIBRATE_PATTERN = {100, 400, 100, 400};

    private static AudioManager audioManager;
    private static Vibrator vibrator;

    /**
     * Double-checked locking means concurrent first calls create only one cached AudioManager, and
     * later calls return the field without locking.
     */
    public static AudioManager getAudioManager() {
        if (audioManager == null) {
            synchronized (AudioVibrateUtil.class) {
                if (audioManager == null) {
                    audioManager = (AudioManager) AppUtils.getContext().getSystemService(Context.AUDIO_SERVICE);
                }
            }
        }
        return audioManager;
    }

    /**
     * 耳机已经插入
     */
    public static boolean isHeadsetPlugged(){
        return getAudioManager().isWiredHeadsetOn();
    }

    /**
     * 震动
     */
    public static void vibrate() {
        // The Vibrator is looked up on the first call and reused by every later call.
        if (null == vibrator) {
            vibrator = (Vibrator) AppUtils.getContext().getSystemService(Service.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(300L);
    }
}
