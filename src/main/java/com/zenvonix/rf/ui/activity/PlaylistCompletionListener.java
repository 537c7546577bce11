/*
 * Completion listener that advances the video activity's shared playIndex. When loop is set, it
 * prepares the next source with itself as listener, chaining through the array.
 */
package com.zenvonix.rf.ui.activity;

import android.media.MediaPlayer;

/**
 * 依次播放音频片段列表
 */
class PlaylistCompletionListener implements MediaPlayer.OnCompletionListener {

    final RfBaseVideoActivity activity;
    final boolean loop;
    final String[] sources;

    PlaylistCompletionListener(RfBaseVideoActivity activity, boolean loop, String[] sources) {
        this.activity = activity;
        this.loop = loop;
        this.sources = sources;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.playIndex++;
        // Playback ends at the array's end: with three sources, playIndex 3 prepares nothing. With
        // loop false, no next clip is prepared.
        if (this.loop && (this.activity.playIndex < this.sources.length)) {
            this.activity.prepareAudio(this.sources[this.activity.playIndex], this);
        }
    }
}
