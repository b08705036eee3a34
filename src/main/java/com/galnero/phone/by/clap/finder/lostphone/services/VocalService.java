/*
 * Listens for claps as a foreground service of microphone type. Each start posts the shared
 * notification with a tap action that opens HomeActivity, sets DetectClapClap.isRunning, and
 * creates and starts a detector only if none exists yet. onDestroy stops that detector.
 */
package com.galnero.phone.by.clap.finder.lostphone.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.galnero.phone.by.clap.finder.lostphone.DetectClapClap;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity;

/**
 * Listens for claps in the foreground. Its notification opens HomeActivity with
 * NotificationMessage=true, which stops the alert; stopping the service stops listening and the
 * alert.
 */
public class VocalService extends Service {
    private static final int NOTIFICATION_ID = 1;
    private DetectClapClap detector;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // NEW_TASK is needed to start an activity from a service; with SINGLE_TOP, a HomeActivity
        // already on top gets the intent instead of a new instance being created.
        Intent open = new Intent(this, HomeActivity.class)
                .putExtra("NotificationMessage", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated starts reuse one PendingIntent and
        // refresh its extras; FLAG_IMMUTABLE keeps the intent from being changed by whoever fires
        // it.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        startForeground(NOTIFICATION_ID,
                VibrationService.notification(this, R.string.txt_detecting).setContentIntent(contentIntent).build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        DetectClapClap.isRunning = true;
        // Repeated start commands reach this point again, and the check keeps a second detector
        // from being started.
        if (detector == null) {
            detector = new DetectClapClap(this);
            detector.start();
        }
        // The system may restart the service with a null intent, and onStartCommand does not read
        // the intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (detector != null) {
            detector.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
