/*
 * Prepared listener that tells the activity's videoView the video is ready through
 * onVideoPrepared; it does not start playback itself.
 */
package com.zenvonix.rf.ui.activity;

import android.media.MediaPlayer;

/**
 * 视频准备回调处理
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final RfBaseVideoActivity activity;

    VideoPreparedListener(RfBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.videoView.onVideoPrepared();
    }
}
