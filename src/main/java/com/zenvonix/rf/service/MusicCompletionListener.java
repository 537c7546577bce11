/*
 * When playback completes, rewinds the service's current player to zero and starts it again. It
 * acts on service.player rather than on the player passed in.
 */
package com.zenvonix.rf.service;

import android.media.MediaPlayer;

class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    final RfMusicService service;

    MusicCompletionListener(RfMusicService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.service.player.seekTo(0);
        this.service.player.start();
    }
}
