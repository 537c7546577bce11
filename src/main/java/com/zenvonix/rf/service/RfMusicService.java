/*
 * Android service, used started or bound, that owns one looping MediaPlayer for background music.
 * onCreate builds the player. playMusic loads a path and prepares it asynchronously;
 * MusicPreparedListener then starts playback and MusicCompletionListener restarts it. pauseMusic
 * and resumeMusic share pausedPosition. Start intents carry a "path" extra to play and a "cmd"
 * extra of pause or start, and bound clients reach the same instance through MusicBinder.
 * stopMusic releases and nulls the player, after which every playback method does nothing until a
 * new onCreate.
 */
package com.zenvonix.rf.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.zenvonix.cblib.common.utils.Logger;

import java.io.IOException;

public class RfMusicService extends Service {
    private final IBinder binder = new MusicBinder();
    /**
     * Package-visible so the two listeners can drive it. It is null before onCreate and after
     * stopMusic.
     */
    MediaPlayer player;

    /**
     * Position in milliseconds saved by pauseMusic and sought back to by resumeMusic. It starts at
     * 0, so a resume without a prior pause starts from the beginning.
     */
    private int pausedPosition = 0;

    private void initMusicPlayer() {
        Logger.debug("RfMusicService", "initMusicPlayer: ");
        // The guard keeps a repeated call from replacing a live player.
        if (player == null) {
            player = new MediaPlayer();
            player.setLooping(true);
            player.setVolume(100.0F, 100.0F);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug("RfMusicService", "onBind: ");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("RfMusicService", "onCreate: ");
        initMusicPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.error("RfMusicService", "onDestroy: ");
        stopMusic();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent
        String path = intent != null ? intent.getStringExtra("path") : null;
        String cmd = intent != null ? intent.getStringExtra("cmd") : null;
        // The path is handled before the command, so one intent can load a track and then apply
        // cmd.
        if (!TextUtils.isEmpty(path)) {
            playMusic(path);
        }
        Logger.error("RfMusicService", "onStartCommand: path:" + path + ",cmd:" + cmd);
        if (!TextUtils.isEmpty(cmd)) {
            if (player != null) {
                if ("pause".equalsIgnoreCase(cmd)) {
                    pauseMusic();
                } else if ("start".equalsIgnoreCase(cmd)) {
                    // Starts directly without seeking to pausedPosition, unlike resumeMusic.
                    player.start();
                }
            }
        }
        // Asks the system to recreate the service after it is killed, which is why a null intent
        // is handled above.
        return START_STICKY;
    }

    public void playMusic(String path) {
        Logger.debug("RfMusicService", "playMusic: " + path);

        if (player != null) {
            // stop and reset return the player to its idle state, the state in which setDataSource
            // is accepted.
            player.stop();
            player.reset();

            try {
                player.setDataSource(path);
                // Returns at once, and playback begins later in MusicPreparedListener. An
                // IOException from setDataSource skips both this call and the listener setup and
                // is only logged.
                player.prepareAsync();
                player.setOnPreparedListener(new MusicPreparedListener(this));
                player.setOnCompletionListener(new MusicCompletionListener(this));
            } catch (IOException e) {
                Logger.error("RfMusicService", e.toString());
                e.printStackTrace();
            }
        }
    }

    public void resumeMusic() {
        Logger.debug("RfMusicService", "resumeMusic: ");
        if (player != null && !player.isPlaying()) {
            player.seekTo(this.pausedPosition);
            player.start();
        }
    }

    public void pauseMusic() {
        Logger.debug("RfMusicService", "pauseMusic: ");
        if (player != null && player.isPlaying()) {
            player.pause();
            // Read after pausing, so the saved value is where playback actually stopped.
            this.pausedPosition = player.getCurrentPosition();
        }
    }

    public void stopMusic() {
        Logger.debug("RfMusicService", "stopMusic: ");
        if (player != null) {
            try {
                player.stop();
                player.release();
            } finally {
                player = null;
            }
        }
    }

    public class MusicBinder extends Binder {
        /**
         * Hands bound clients the running service instance so they can call its playback methods
         * directly.
         */
        public RfMusicService getService() {
            Logger.debug("RfMusicService", "getService: ");
            return RfMusicService.this;
        }
    }
}
