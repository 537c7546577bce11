/*
 * Service connection for RfMusicService. On connect it stores the service on the video activity
 * and starts rf_music.mp3 from videoPath; on disconnect it clears that field.
 */
package com.zenvonix.rf.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zenvonix.rf.service.RfMusicService;

class MusicServiceConnection implements ServiceConnection {

    final RfBaseVideoActivity activity;

    MusicServiceConnection(RfBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the bound binder to be RfMusicService.MusicBinder; any other binder
        // throws ClassCastException.
        this.activity.musicService = ((RfMusicService.MusicBinder) service).getService();
        // Plain concatenation, so videoPath must already end with a path separator.
        String music = this.activity.videoPath + "rf_music.mp3";
        this.activity.musicService.playMusic(music);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.activity.musicService = null;
    }
}
