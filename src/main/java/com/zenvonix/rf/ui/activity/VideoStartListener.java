/*
 * Prepared listener that starts the activity's mediaPlayer field once preparation finishes, rather
 * than the player passed to the callback.
 */
package com.zenvonix.rf.ui.activity;

import android.media.MediaPlayer;

/**
 * 准备完成后开始播放
 */
class VideoStartListener implements MediaPlayer.OnPreparedListener {

    final RfBaseVideoActivity activity;

    VideoStartListener(RfBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.mediaPlayer.start();
    }
}
