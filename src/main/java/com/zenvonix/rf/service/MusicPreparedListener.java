/*
 * Starts the service's current player once asynchronous preparation finishes. playMusic registers
 * it right after prepareAsync.
 */
package com.zenvonix.rf.service;

import android.media.MediaPlayer;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    final RfMusicService service;

    MusicPreparedListener(RfMusicService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.service.player.start();
    }
}
