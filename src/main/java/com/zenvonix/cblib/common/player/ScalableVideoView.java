/*
 * Plays a video on this TextureView through one MediaPlayer, which setDataSource creates on first
 * use and resets on later calls. The Surface made from the texture and the player can appear in
 * either order, so setDataSource and onSurfaceTextureAvailable each attach the Surface when the
 * other is already there. Calls must go setDataSource first, then the listeners and prepare. The
 * prepared listener passed in decides when start runs.
 */
package com.zenvonix.cblib.common.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Video view backed by one MediaPlayer: it draws on its texture once that is available; a video
 * is prepared in the background and starts playing when it reports prepared.
 */
public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer mediaPlayer;
    /**
     * Wraps the current SurfaceTexture; it is null before the texture is available and after it is
     * destroyed.
     */
    private Surface surface;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setDataSource(String path) throws IOException {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // A reused player is reset first, because MediaPlayer accepts a new data source only
            // in its idle state.
            mediaPlayer.reset();
        }
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setDataSource(path);
    }

    /**
     * setVolume, prepare and setOnCompletionListener throw on a null player. setDataSource must
     * therefore run after construction and after every release before any of them.
     */
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    public void prepare(MediaPlayer.OnPreparedListener listener) throws IOException {
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.prepareAsync();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    public void onVideoPrepared() {
        start();
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Cleared so that the next setDataSource builds a new player instead of touching the
            // released one.
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            // The player is detached before the Surface is released, so it never draws into a dead
            // Surface.
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
        }
        surface = null;
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
