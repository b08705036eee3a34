package com.galnero.phone.by.clap.finder.lostphone.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.galnero.phone.by.clap.finder.lostphone.services.VibrationService;

/**
 * View model of the Find, Setting and change-sound screens.
 */
public class ThreadViewModel extends BaseViewModel {
    /** Set when the clap-detection service is started from the Find tab. */
    public static MutableLiveData<Boolean> isServiceRunning = new MutableLiveData<>();

    /** Starts or stops VibrationService; failures are ignored. */
    public void setVibrator(boolean active, Context context) {
        Intent vibrationService = new Intent(context, VibrationService.class);
        try {
            if (active) {
                context.startForegroundService(vibrationService);
            } else {
                context.stopService(vibrationService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
