/*
 * Base for screens that play a muted video, one narration clip at a time and background music
 * together. Video goes through a ScalableVideoView that must be supplied with setVideoView before
 * playVideo. Narration uses one MediaPlayer that prepareAudio creates lazily and resets for each
 * new file, and music is controlled through an RfMusicService bound by initPlayback. The pause,
 * resume and release helpers null-check their player, and releaseResources tears down music,
 * narration and video in that order.
 */
package com.zenvonix.rf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.zenvonix.cblib.common.player.ScalableVideoView;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.service.RfMusicService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class RfBaseVideoActivity extends RfBaseActivity {

    protected RfMusicService musicService;
    /**
     * Set as soon as bindService is called and checked by unbindMusicService, since unbindService
     * throws for a connection that was never bound.
     */
    private boolean musicBound = false;

    private ServiceConnection serviceConnection = new MusicServiceConnection(this);

    protected static boolean sMusicBound;

    protected String videoPath;
    /** 视频视图控件 */
    protected ScalableVideoView videoView;

    List<String> audioList = new ArrayList<>();

    /**
     * Replaced by playVideoList, which starts only its first entry.
     */
    List<String> videoList = new ArrayList<>();

    /**
     * Index into the array passed to playAudioList; reset to 0 for each new list.
     */
    int playIndex = 0;

    /**
     * One narration player shared by all prepareAudio calls; null before the first call and again
     * after releaseAudioPlayer.
     */
    MediaPlayer mediaPlayer;

    protected void playVideo(String path) {
        // Without a view nothing plays, so subclasses must call setVideoView first.
        if (videoView == null) {
            Log.e("RfBaseVideoActivity", "playVideo: mVideoView == null exception, init before usage !");
            return;
        }
        try {
            Logger.debug("RfBaseVideoActivity", "playVideo path:" + path);
            videoView.setDataSource(path);
            // Video sound is muted, so audible output comes only from the MediaPlayer and the
            // music service.
            videoView.setVolume(0, 0);
            videoView.prepare(new VideoPreparedListener(this));
            videoView.setOnCompletionListener(new VideoCompletedListener(this));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void playAudio(String path) {
        // Passes no caller listener, so only the built-in completion handling applies.
        prepareAudio(path, null);
    }

    protected void playVideoList(List<String> videoList) {
        if (videoList == null || videoList.size() == 0) {
            return;
        }
        this.videoList = videoList;
        playVideo(this.videoList.get(0));
    }

    protected void playAudioList(String[] audioList, boolean playLoop) {
        if (audioList == null || audioList.length == 0) {
            return;
        }
        playIndex = 0;
        // Starts the first clip and hands the loop flag and the whole array to the completion
        // listener.
        prepareAudio(audioList[playIndex], new PlaylistCompletionListener(this, playLoop, audioList));
    }

    protected void prepareAudio(String path, final MediaPlayer.OnCompletionListener completionListener) {
        Logger.debug("RfBaseVideoActivity", "prepareAudio: " + path);
        // Created once on the music stream; later calls stop and reset it back to the idle state
        // that setDataSource requires.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        File audioFile = new File(path);
        // A missing file is only logged, and the player is left reset and silent.
        if (audioFile.exists()) {
            try {
                mediaPlayer.setDataSource(path);
                // Preparation runs asynchronously. VideoStartListener gets the prepared callback,
                // and the chained listener gets the path and the caller's listener for completion.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new VideoStartListener(this));
                mediaPlayer.setOnCompletionListener(new ChainedCompletionListener(this, path, completionListener));
            } catch (IOException ex) {
                ex.printStackTrace();
                Logger.error("RfBaseVideoActivity", ex.toString());
            }
        } else {
            Logger.error("RfBaseVideoActivity",
                    new IOException("File not found exception:" + path).toString());
        }
    }

    /**
     * Hook that only logs here; subclasses can override it to react to a finished clip.
     */
    protected void onAudioPlayCompletion(String path) {
        Log.d("RfBaseVideoActivity", "onExplainAudioPlayCompletion: " + path);
        logMessage("audio Play Completed !");
    }

    protected void onVideoPlayCompletion() {
        Log.d("RfBaseVideoActivity", "onVideoPlayCompletion: ");
        logMessage("onVideoPlayCompletion !");
    }

    protected void logMessage(String message) {
        Logger.debug("RfBaseVideoActivity", message);
    }

    protected void setVideoView(ScalableVideoView videoView) {
        this.videoView = videoView;
    }

    void bindMusicService() {
        Intent bindIntent = new Intent(RfBaseVideoActivity.this, RfMusicService.class);
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        musicBound = true;
    }

    void unbindMusicService() {
        if (musicBound) {
            unbindService(serviceConnection);
            musicBound = false;
        }
    }

    /**
     * Does nothing to the music while musicService is null, but still unbinds if a bind was made.
     */
    protected void releaseMusic() {
        if (musicService != null) {
            musicService.stopMusic();
        }
        unbindMusicService();
    }

    protected void releaseAudioPlayer() {
        if (mediaPlayer != null) {
            // The finally block clears the field even if stop or release throws, so the next
            // prepareAudio builds a new player.
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } finally {
                mediaPlayer = null;
            }
        }
    }

    protected void releaseResources() {
        releaseMusic();
        releaseAudioPlayer();
        releaseVideoView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for this window; initPlayback adds the same flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void releaseVideoView() {
        if (videoView != null) {
            videoView.release();
        }
    }

    protected void pauseMusic() {
        if (musicService != null) {
            musicService.pauseMusic();
        }
    }

    protected void pauseAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    protected void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    protected void resumeMusic() {
        if (musicService != null) {
            musicService.resumeMusic();
        }
    }

    protected void resumeAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    protected void resumeVideo() {
        if (videoView != null) {
            videoView.start();
        }
    }

    protected void initPlayback() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Stores the cache manager's media directory in videoPath, then binds the music service.
        videoPath = RfCacheManager.getInstance().getMediaDir(mContext);
        bindMusicService();
    }
}
