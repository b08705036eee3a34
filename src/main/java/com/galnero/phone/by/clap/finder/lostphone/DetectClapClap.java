package com.galnero.phone.by.clap.finder.lostphone;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.galnero.phone.by.clap.finder.lostphone.ads.Admod;
import com.galnero.phone.by.clap.finder.lostphone.services.VibrationService;

/**
 * Listens to the microphone for two claps close together and then raises the alert: the chosen
 * sound, the torch and vibration, as the switches say, until the sound's time ends.
 */
public class DetectClapClap {
    private static final String TAG = "DetectClapClap";
    static final int SAMPLE_RATE = 44100;
    /** About 23 ms of sound per analysed block. */
    private static final int BLOCK = 1024;
    /** A clap stands this many times above the background level ... */
    private static final int PEAK_RATIO = 8;
    /** ... and above this absolute peak, so small noises in silence don't count. */
    private static final int MIN_PEAK = 6000;
    /** A clap is short: loud for at most this many blocks (about 90 ms). */
    private static final int MAX_CLAP_BLOCKS = 4;
    /** The second clap of a pair comes within this time after the first ... */
    private static final long MAX_GAP_MS = 1500;
    /** ... but not sooner than this, so a clap's own echo is not its pair. */
    private static final long MIN_GAP_MS = 150;
    static final String DEFAULT_SOUND = "sound/1-cat-meowing.mp3";
    static final int DEFAULT_TIME = 30_000;

    /** Main-thread handler of the alert: its end (message 0) and the torch modes. */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Claps raise the alert only while this is set. */
    public static volatile boolean isRunning;
    /** The microphone is read while this is set. */
    public static volatile boolean mIsRecording;
    /** Set when two claps made a detection. */
    public static volatile boolean isClapped;
    /** Claps counted toward the current pair. */
    public static volatile int clapping;

    private final Context context;
    private Thread recordThread;
    private boolean torchOn;
    private final Runnable endAlert = this::stopAlert;

    public DetectClapClap(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start() {
        if (recordThread != null && recordThread.isAlive()) {
            return;
        }
        mIsRecording = true;
        recordThread = new Thread(this::record, "clap-detector");
        recordThread.start();
    }

    /** On the main thread: stops listening and ends a running alert. */
    public void stop() {
        mIsRecording = false;
        if (recordThread != null) {
            recordThread.interrupt();
            recordThread = null;
        }
        stopAlert();
    }

    private void record() {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, BLOCK * 2));
            recorder.startRecording();
        } catch (RuntimeException e) {
            Log.e(TAG, "No microphone", e);
            mIsRecording = false;
            return;
        }
        short[] block = new short[BLOCK];
        Analyser analyser = new Analyser();
        // A detector that was stopped ends here even if a new one sets mIsRecording again.
        while (mIsRecording && !Thread.currentThread().isInterrupted()) {
            int read = recorder.read(block, 0, BLOCK);
            if (read < 0) {
                break;
            }
            if (read > 0 && analyser.isPairOfClaps(block, read)) {
                handler.post(this::onClapsDetected);
            }
        }
        recorder.stop();
        recorder.release();
    }

    /**
     * Finds claps in the sound by blocks: a loud run that starts far above the running background
     * level and ends within MAX_CLAP_BLOCKS; two such claps from MIN_GAP_MS to MAX_GAP_MS apart
     * make a pair.
     */
    static class Analyser {
        private double background = 0;
        private int loudBlocks = 0;
        private long samples = 0;
        private long lastClapAtMs = -MAX_GAP_MS - 1;

        boolean isPairOfClaps(short[] data, int length) {
            int peak = 0;
            double sum = 0;
            for (int i = 0; i < length; i++) {
                int level = Math.abs(data[i]);
                peak = Math.max(peak, level);
                sum += level;
            }
            double mean = sum / length;
            samples += length;
            boolean loud = peak >= MIN_PEAK && peak >= background * PEAK_RATIO;
            // A loud run adapts the background slowly, so steady noise stops counting as loud.
            background += (mean - background) * (loud ? 0.01 : 0.2);
            if (loud) {
                loudBlocks++;
                return false;
            }
            boolean clap = loudBlocks > 0 && loudBlocks <= MAX_CLAP_BLOCKS;
            loudBlocks = 0;
            if (!clap) {
                return false;
            }
            long nowMs = samples * 1000 / SAMPLE_RATE;
            if (nowMs - lastClapAtMs < MIN_GAP_MS) {
                return false;
            }
            clapping = nowMs - lastClapAtMs <= MAX_GAP_MS ? clapping + 1 : 1;
            lastClapAtMs = nowMs;
            if (clapping < 2) {
                return false;
            }
            clapping = 0;
            return true;
        }
    }

    /**
     * On the main thread: raises the alert unless detection is off or an alert is running. An
     * alert runs while its end is pending, so clearing the handler (any stop) also ends it here.
     */
    private void onClapsDetected() {
        long now = SystemClock.uptimeMillis();
        if (!isRunning || handler.hasMessages(0, endAlert)) {
            return;
        }
        isClapped = true;
        CommonUtils prefs = CommonUtils.getInstance();
        DefaultPreferences switches = new DefaultPreferences(context);
        String soundId = prefs.getPref("KEY_SOUND_ID");
        int time = DEFAULT_TIME;
        try {
            time = Integer.parseInt(prefs.getPref("KEY_TIME"));
        } catch (NumberFormatException ignored) {
        }
        if ("1".equals(switches.read("soundbox", "1"))) {
            MediaManager.getInstance().playSound(context, soundId != null ? soundId : DEFAULT_SOUND, time);
        }
        if ("1".equals(switches.read("flashbox", "1")) && prefs.checkFlash(context)) {
            startTorch(Admod.getFlashLight(context));
        }
        if ("1".equals(switches.read("vibratebox", "1"))) {
            try {
                context.startForegroundService(new Intent(context, VibrationService.class));
            } catch (RuntimeException e) {
                Log.e(TAG, "Cannot vibrate", e);
            }
        }
        handler.postAtTime(endAlert, endAlert, now + time);
    }

    /** Mode 0 keeps the torch on, 1 (disco) blinks it every 100 ms, 2 (SOS) every 500 ms. */
    private void startTorch(int mode) {
        if (mode == 0) {
            setTorch(true);
            return;
        }
        long period = mode == 1 ? 100 : 500;
        handler.post(new Runnable() {
            @Override
            public void run() {
                setTorch(!torchOn);
                handler.postDelayed(this, period);
            }
        });
    }

    private void setTorch(boolean on) {
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], on);
            torchOn = on;
        } catch (Exception e) {
            Log.e(TAG, "No torch", e);
        }
    }

    private void stopAlert() {
        handler.removeCallbacksAndMessages(null);
        isClapped = false;
        MediaManager.getInstance().stopSound();
        if (torchOn) {
            setTorch(false);
        }
        context.stopService(new Intent(context, VibrationService.class));
    }
}
