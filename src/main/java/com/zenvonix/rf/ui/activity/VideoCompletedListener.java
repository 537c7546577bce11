/*
 * Video completion listener that passes each completion to the video activity's
 * onVideoPlayCompletion and ignores the MediaPlayer argument.
 */
package com.zenvonix.rf.ui.activity;

import android.media.MediaPlayer;

/**
 * 视频播放完成处理
 */
class VideoCompletedListener implements MediaPlayer.OnCompletionListener {

    final RfBaseVideoActivity activity;

    VideoCompletedListener(RfBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.onVideoPlayCompletion();
    }
}
