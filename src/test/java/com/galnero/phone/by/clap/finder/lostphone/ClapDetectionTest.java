/*
 * Drives the clap detector with PCM fed through a shadowed AudioRecord and checks the alert it
 * raises: the saved sound, its length, the torch and VibrationService. setUp installs the fake
 * microphone, names each MediaPlayer source by its asset path and resets the detector's static
 * flags. hear queues samples, waits for the detector to drain them, then runs pending main-thread
 * work, and advance moves main-looper time to reach alert timeouts. The microphone queue and
 * silentReads are shared by the detector's reading thread and the test thread.
 */
package com.galnero.phone.by.clap.finder.lostphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Vibrator;

import com.galnero.phone.by.clap.finder.lostphone.ads.Admod;
import com.galnero.phone.by.clap.finder.lostphone.services.VibrationService;
import com.galnero.phone.by.clap.finder.lostphone.services.VocalService;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** Clap detection and the alert it raises, with sound fed to the microphone by the test. */
@RunWith(RobolectricTestRunner.class)
public class ClapDetectionTest {
    /**
     * Samples per second, so 1 ms is RATE / 1000 = 44.1 samples and a 1500 ms clip is 1500 * 44100
     * / 1000 = 66,150 samples.
     */
    static final int RATE = 44100;
    final Application app = RuntimeEnvironment.getApplication();
    /** The sounds played, named by asset path. */
    final List<DataSource> played = new CopyOnWriteArrayList<>();
    /** What the microphone hears next; the detector's reads and the test's writes lock it. */
    private final ArrayDeque<Short> microphone = new ArrayDeque<>();
    /**
     * Counts reads that found the queue empty; hear waits for this count to grow to know the
     * detector has consumed everything queued.
     */
    private final AtomicInteger silentReads = new AtomicInteger();
    private DetectClapClap detector;

    @Before
    public void setUp() throws Exception {
        // Keyed by start offset, which is what the DataSource transform receives, so a played
        // descriptor maps back to its asset path.
        Map<Long, String> assetAtOffset = new HashMap<>();
        for (String name : app.getAssets().list("sound")) {
            try (AssetFileDescriptor afd = app.getAssets().openFd("sound/" + name)) {
                assetAtOffset.put(afd.getStartOffset(), "sound/" + name);
            }
        }
        DataSource.setFileDescriptorTransform((fd, offset) -> assetAtOffset.get(offset));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Every source reports 120,000 ms and no preparation delay, so prepare completes at
            // once and playback outlasts the 15, 30 and 60 second alerts tested here.
            return new ShadowMediaPlayer.MediaInfo(120_000, 0);
        });
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                synchronized (microphone) {
                    // An empty queue counts as a silent read, followed by a 2 ms pause so the
                    // reading thread does not spin.
                    if (microphone.isEmpty()) {
                        silentReads.incrementAndGet();
                        try {
                            Thread.sleep(2);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    for (int i = 0; i < size; i++) {
                        Short sample = microphone.poll();
                        // Samples past the end of the queue read as 0 and the full size is always
                        // returned, so the detector never sees a short read.
                        data[offset + i] = sample == null ? 0 : sample;
                    }
                    return size;
                }
            }
        });
        // These flags are static and outlive a test, so each test starts running, unclapped and
        // with no claps counted.
        DetectClapClap.isRunning = true;
        DetectClapClap.isClapped = false;
        DetectClapClap.clapping = 0;
    }

    @After
    public void tearDown() {
        if (detector != null) {
            detector.stop();
        }
        MediaManager.getInstance().stopSound();
        ShadowAudioRecord.clearSource();
        DataSource.reset();
    }

    /** A quiet room of the given length with a 10 ms clap at each given time. */
    static short[] quietWithClaps(int lengthMs, int... clapsAtMs) {
        short[] pcm = new short[lengthMs * RATE / 1000];
        // A fixed seed makes the background hiss, Gaussian with standard deviation 60, the same on
        // each run.
        Random random = new Random(7);
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) (random.nextGaussian() * 60);
        }
        for (int at : clapsAtMs) {
            clap(pcm, at, 28000);
        }
        return pcm;
    }

    /** Adds a 10 ms clap of the given peak at atMs. */
    static short[] clap(short[] pcm, int atMs, int peak) {
        for (int k = 0; k < RATE / 100; k++) {
            // Alternating sign at a falling amplitude, with RATE / 100 = 441 samples making 10 ms:
            // k = 0 gives +peak, k = 1 gives -peak * 440 / 441, and k = 440 gives +peak / 441. The
            // start sample must leave 441 samples before the end of the array.
            pcm[atMs * RATE / 1000 + k] = (short) ((k % 2 == 0 ? 1 : -1) * peak * (RATE / 100 - k) / (RATE / 100));
        }
        return pcm;
    }

    /** Plays pcm to the microphone, waits until the detector has heard it, then runs the main thread. */
    void hear(short[] pcm) throws InterruptedException {
        // One detector per test, and none while DetectClapClap.mIsRecording is already set, so the
        // service test hears through the recording already under way.
        if (detector == null && !DetectClapClap.mIsRecording) {
            detector = new DetectClapClap(app);
            detector.start();
        }
        int heard;
        synchronized (microphone) {
            // Read under the same lock as the queueing, so silent reads counted before the samples
            // go in do not count toward the wait.
            heard = silentReads.get();
            for (short sample : pcm) {
                microphone.add(sample);
            }
        }
        long deadline = System.currentTimeMillis() + 10_000;
        // Three more silent reads mean the queue was drained and the detector has read past it.
        // The 10 s deadline keeps a stalled detector from hanging the test and leaves the asserts
        // to fail.
        while (silentReads.get() < heard + 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        // Runs main-thread work the detector posted, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A device with a camera flash, its torch off. */
    public static CameraManager cameraWithFlash() {
        Application app = RuntimeEnvironment.getApplication();
        // Declares a flash and adds camera 0 so the app's torch calls have a device; turning the
        // torch off first gives getTorchMode a known start.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        try {
            cameras.setTorchMode("0", false);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return cameras;
    }

    @Test
    public void twoClapsRaiseOneAlertWithTheSavedSoundForTheSavedTimeThenSilence() throws Exception {
        // Saved choice the alert should use: this asset, and 15,000 ms as its length.
        CommonUtils.getInstance().savePref("KEY_SOUND_ID", "sound/3-dog.mp3");
        CommonUtils.getInstance().savePref("KEY_TIME", "15000");
        CameraManager cameras = cameraWithFlash();

        hear(quietWithClaps(1500, 300, 700));

        assertTrue(DetectClapClap.isClapped);
        assertEquals(List.of(DataSource.toDataSource("sound/3-dog.mp3")), played);
        assertTrue(MediaManager.getInstance().isPlaying());
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // startedServices drains the recorded starts, so each check sees only the starts since the
        // previous one.
        assertEquals(List.of(VibrationService.class.getName()), Seen.startedServices());

        hear(quietWithClaps(1000, 200, 500));
        assertEquals("claps during the alert start no other", 1, played.size());

        // The 15,000 ms end falls between these two checks: still playing at 14,800 ms of
        // main-looper time, stopped by 15,200 ms.
        advance(14_800);
        assertTrue(MediaManager.getInstance().isPlaying());
        advance(400);
        assertFalse(MediaManager.getInstance().isPlaying());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(List.of(VibrationService.class.getName()), Seen.stoppedServices());

        // Once the alert has ended, detection works again with the same saved sound.
        hear(quietWithClaps(1000, 200, 500));
        assertEquals("the next pair raises a new alert", 2, played.size());
        assertEquals(DataSource.toDataSource("sound/3-dog.mp3"), played.get(1));
    }

    @Test
    public void withoutAUsableSavedChoiceTheCatPlaysForThirtySeconds() throws Exception {
        // An unparseable time and no saved sound id make the alert fall back to the cat asset and
        // a 30 s length, checked at 29,800 and 30,200 ms.
        CommonUtils.getInstance().savePref("KEY_TIME", "soon");
        hear(quietWithClaps(1500, 300, 700));
        assertEquals(List.of(DataSource.toDataSource("sound/1-cat-meowing.mp3")), played);
        advance(29_800);
        assertTrue(MediaManager.getInstance().isPlaying());
        advance(400);
        assertFalse(MediaManager.getInstance().isPlaying());
    }

    @Test
    public void theServiceListensAndItsNotificationStopsTheAlertAndTheNextPairRaisesANewOne() throws Exception {
        CommonUtils.getInstance().savePref("KEY_TIME", "60000");
        CameraManager cameras = cameraWithFlash();
        // Starts VocalService in the foreground; the content intent of its notification is what a
        // user tap would open.
        ServiceController<VocalService> service = Robolectric.buildService(VocalService.class).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();

        hear(quietWithClaps(1500, 300, 700));
        assertTrue(MediaManager.getInstance().isPlaying());
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(Seen.startedServices().contains(VibrationService.class.getName()));

        // Opening HomeActivity with the notification's intent stands for the tap, and it must end
        // sound, torch and vibration.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(HomeActivity.class, tap).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MediaManager.getInstance().isPlaying());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertTrue(Seen.stoppedServices().contains(VibrationService.class.getName()));

        // Listening resumes after the stop, and 4 s later a new pair plays again while the stopped
        // alert's 60 s would still be running.
        service.startCommand(0, 2);
        advance(4_000);
        hear(quietWithClaps(1500, 300, 700));
        assertEquals("long before the stopped alert's 60 s", 2, played.size());
        assertTrue(MediaManager.getInstance().isPlaying());
        service.destroy();
        assertFalse(DetectClapClap.mIsRecording);
    }

    @Test
    public void oneClapWithItsEchoOrSteadyLoudNoiseRaisesNoAlert() throws Exception {
        // Each clip holds only one clap: first a clap with a half-strength echo 50 ms later, then
        // a lone clap, then 2 s of loud uniform noise in [-15,000, 15,000), then a lone clap 2.5 s
        // into a clip. None of these may count as a pair.
        hear(clap(quietWithClaps(3000, 300), 350, 14000));
        hear(quietWithClaps(3000, 500));
        short[] noise = new short[2 * RATE];
        Random random = new Random(3);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = (short) (random.nextInt(30_000) - 15_000);
        }
        hear(noise);
        hear(quietWithClaps(3000, 2500));

        assertFalse(DetectClapClap.isClapped);
        assertTrue(played.isEmpty());
        assertTrue(Seen.startedServices().isEmpty());
    }

    @Test
    public void switchedOffTheAlertMakesNoSoundLightOrVibration() throws Exception {
        // With sound, flash and vibration switched off, the clap still registers, but nothing is
        // played, lit or started.
        DefaultPreferences switches = new DefaultPreferences(app);
        switches.save("soundbox", "0");
        switches.save("flashbox", "0");
        switches.save("vibratebox", "0");
        CameraManager cameras = cameraWithFlash();

        hear(quietWithClaps(1500, 300, 700));

        assertTrue(DetectClapClap.isClapped);
        assertTrue(played.isEmpty());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertTrue(Seen.startedServices().isEmpty());
    }

    @Test
    public void inSosModeTheTorchBlinksEveryHalfSecond() throws Exception {
        Admod.setFlashLight(app, 2);
        CameraManager cameras = cameraWithFlash();

        hear(quietWithClaps(1500, 300, 700));

        // Samples the torch four times, 500 ms apart, starting right after the alert begins.
        List<Boolean> torch = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            torch.add(shadowOf(cameras).getTorchMode("0"));
            advance(500);
        }
        assertEquals(List.of(true, false, true, false), torch);
    }

    @Test
    public void vibrationFollowsTheSavedPatternUntilStopped() {
        // Repeat index 1 makes the Vibrator loop from the pattern's second entry, so the leading 0
        // ms delay plays only once.
        Admod.setVibration(app, 2);
        var service = Robolectric.buildService(VibrationService.class).create().startCommand(0, 1);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        assertArrayEquals(new long[]{0, 250, 500}, shadowOf(vibrator).getPattern());
        assertEquals(1, shadowOf(vibrator).getRepeat());
        assertTrue(shadowOf(vibrator).isVibrating());
        service.destroy();
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
