/*
 * Plays at most one looping asset sound through a single shared MediaPlayer, and ends it with a
 * timer on the main looper. playSound first calls stopSound, so a new sound cancels the old one's
 * timer and releases its player before loading. The timer task runs stopSound and then the
 * caller's callback. The public methods lock the singleton, so a timer firing on the main thread
 * and a call from another thread take turns.
 */
package com.galnero.phone.by.clap.finder.lostphone;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one sound from assets at a time, looping on the music stream, for a given time.
 */
public class MediaManager {
    private static final String TAG = "MediaManager";
    private static MediaManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Runnable stopTask;

    public static synchronized MediaManager getInstance() {
        if (instance == null) {
            instance = new MediaManager();
        }
        return instance;
    }

    public void playSound(Context context, String assetPath, int durationMs) {
        playSound(context, assetPath, durationMs, null);
    }

    /**
     * Replaces whatever plays now. After durationMs the sound stops and onDone, if any, runs on
     * the main thread; stopSound() before then cancels both.
     */
    public synchronized void playSound(Context context, String assetPath, int durationMs, Runnable onDone) {
        stopSound();
        // openFd reads the asset in place, so the asset must be stored uncompressed; a failed open
        // or prepare lands in the catch and leaves player null.
        try (AssetFileDescriptor afd = context.getAssets().openFd(assetPath)) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
            player = mediaPlayer;
        } catch (IOException e) {
            Log.e(TAG, "Cannot play " + assetPath, e);
        }
        // The timer is posted even after a failed load, so onDone still runs after durationMs; by
        // then the player has already been released.
        stopTask = () -> {
            stopSound();
            if (onDone != null) {
                onDone.run();
            }
        };
        handler.postDelayed(stopTask, durationMs);
    }

    public synchronized void stopSound() {
        if (stopTask != null) {
            handler.removeCallbacks(stopTask);
            stopTask = null;
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }
}
