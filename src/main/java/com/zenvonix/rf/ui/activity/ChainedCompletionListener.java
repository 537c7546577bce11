/*
 * Audio completion listener that first tells the video activity which path finished, then passes
 * the same player on to a wrapped listener, so callers can chain their own handling after the
 * activity's.
 */
package com.zenvonix.rf.ui.activity;

import android.media.MediaPlayer;

/**
 * 播放完成后通知界面，再转交给下一个监听器
 */
class ChainedCompletionListener implements MediaPlayer.OnCompletionListener {

    final RfBaseVideoActivity activity;
    final String path;
    final MediaPlayer.OnCompletionListener listener;

    ChainedCompletionListener(RfBaseVideoActivity activity, String path, MediaPlayer.OnCompletionListener listener) {
        this.activity = activity;
        this.path = path;
        this.listener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.onAudioPlayCompletion(this.path);
        // The wrapped listener is optional; with null, only the activity callback runs.
        if (this.listener != null) {
            this.listener.onCompletion(mediaPlayer);
        }
    }
}
