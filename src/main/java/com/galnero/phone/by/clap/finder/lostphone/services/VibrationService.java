/*
 * Runs as a foreground service that vibrates in a repeating waveform until it is destroyed.
 * onStartCommand posts the shared ongoing notification, reads the mode from Admod.getVibration,
 * and passes the effect that pattern builds for that mode to the system vibrator. onDestroy
 * cancels the vibration. The notification helper and the pattern builder are package-level
 * statics, so VocalService uses the same notification channel.
 */
package com.galnero.phone.by.clap.finder.lostphone.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod;

/**
 * Vibrates in the pattern chosen on the Setting tab, over and over until the service stops.
 */
public class VibrationService extends Service {
    /**
     * Shared by both services, so their notifications appear under one channel.
     */
    static final String CHANNEL_ID = "clap_finder";
    /**
     * Differs from VocalService's id 1, so the two foreground notifications do not replace each
     * other.
     */
    private static final int NOTIFICATION_ID = 2;
    private Vibrator vibrator;

    /** The app's ongoing notification, on its channel (created here the first time). */
    static Notification.Builder notification(Context context, int textId) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Called on every use; creating a channel whose id already exists does not make a second
        // one.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.txt_notification_channel), NotificationManager.IMPORTANCE_LOW));
        // Returns the builder unbuilt so callers can add more, as VocalService adds its content
        // intent.
        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.im_cat)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(textId))
                .setOngoing(true);
    }

    /**
     * The waveforms the Setting tab previews, as on/off timings from index 1 that repeat: 0 default,
     * 1 strong, 2 heartbeat, 3 ticktock.
     */
    static VibrationEffect pattern(int mode) {
        long[] timings;
        int amplitude = VibrationEffect.DEFAULT_AMPLITUDE;
        switch (mode) {
            case 1:
                // On-times and off-times with amplitudes 0, amplitude, 0 and repeat index 1: the
                // first 0 ms off plays once, then 2000 ms at full strength 255 and 500 ms off
                // repeat, a 2.5 s cycle.
                timings = new long[]{0, 2000, 500};
                amplitude = 255;
                break;
            case 2:
                timings = new long[]{0, 250, 500};
                break;
            case 3:
                timings = new long[]{0, 100, 1000};
                break;
            // Covers mode 0 and any value other than 1 to 3, so an unknown mode still vibrates
            // 1000 ms on and 500 ms off.
            default:
                timings = new long[]{0, 1000, 500};
                break;
        }
        return VibrationEffect.createWaveform(timings, new int[]{0, amplitude, 0}, 1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(NOTIFICATION_ID, notification(this, R.string.txt_alert).build());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Cancels any waveform still playing from an earlier start before the pattern for the
        // current mode begins.
        vibrator.cancel();
        vibrator.vibrate(pattern(Admod.getVibration(this)));
        // If the system kills the service, it is not restarted, so vibration does not resume by
        // itself.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // vibrator is set only in onStartCommand, so it can still be null if the service is
        // destroyed before that runs.
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
