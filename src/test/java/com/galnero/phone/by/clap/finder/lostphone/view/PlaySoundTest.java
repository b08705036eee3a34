/*
 * Exercises the screen for one sound, opened with the dog sound's asset path, name string, avatar
 * and animation. ShadowMediaPlayer fakes playback, and the shared MediaManager is stopped after
 * each test so a preview cannot carry into the next one. The tests check the play/pause toggle,
 * the music volume bar, the duration chips, the sound switch and what Apply writes before going
 * Home. They also check that the volume receiver lasts only as long as the screen.
 */
package com.galnero.phone.by.clap.finder.lostphone.view;

import static com.galnero.phone.by.clap.finder.lostphone.Seen.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galnero.phone.by.clap.finder.lostphone.CommonUtils;
import com.galnero.phone.by.clap.finder.lostphone.DefaultPreferences;
import com.galnero.phone.by.clap.finder.lostphone.MediaManager;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.Seen;
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod;
import com.galnero.phone.by.clap.finder.lostphone.services.VocalService;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.PlaySoundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A sound's own screen: preview, volume, duration, sound switch and Apply. */
@RunWith(RobolectricTestRunner.class)
public class PlaySoundTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A shadow player fails on setDataSource unless media info is known for that source; this
        // answers every source with a 120000 ms track that prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120_000, 0));
    }

    @After
    public void tearDown() {
        // MediaManager is a process-wide singleton, so a preview started here would otherwise
        // still be playing in the next test.
        MediaManager.getInstance().stopSound();
    }

    /**
     * Returns the controller rather than the activity so a test can drive the lifecycle further,
     * as the receiver test does.
     */
    private ActivityController<PlaySoundActivity> dogScreen() {
        Intent intent = new Intent(app, PlaySoundActivity.class)
                .putExtra("soundID", "sound/3-dog.mp3")
                .putExtra("nameSound", R.string.dog_des)
                .putExtra("avatar", R.drawable.im_dog)
                .putExtra("animationID", R.raw.dog);
        return Robolectric.buildActivity(PlaySoundActivity.class, intent).setup();
    }

    private PlaySoundActivity openDog() {
        return dogScreen().get();
    }

    @Test
    public void previewSetTheSoundAndApplySavesItAndGoesHome() {
        PlaySoundActivity play = openDog();
        TextView playLabel = play.findViewById(R.id.tvPlay);

        // The first click starts the preview, relabels the button Pause and stops VocalService so
        // detection is off while the preview plays; the second click pauses it and puts the Play
        // label back.
        play.findViewById(R.id.btnPlay).performClick();
        assertTrue(MediaManager.getInstance().isPlaying());
        assertEquals(app.getString(R.string.pause), playLabel.getText().toString());
        assertTrue("detection stops while a preview plays", Seen.stoppedServices().contains(VocalService.class.getName()));
        play.findViewById(R.id.btnPlay).performClick();
        assertFalse(MediaManager.getInstance().isPlaying());
        assertEquals(app.getString(R.string.play), playLabel.getText().toString());

        SeekBar volume = play.findViewById(R.id.seekbar);
        // Progress maps straight to the STREAM_MUSIC index: progress 4 sets volume 4.
        volume.setProgress(4);
        assertEquals(4, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        // tv_1m picks the one-minute duration, written as "60000" ms on Apply; clicking soundbox
        // turns the sound off, which disables the volume bar and later saves "0".
        play.findViewById(R.id.tv_1m).performClick();
        play.findViewById(R.id.soundbox).performClick();
        assertFalse("sound off disables its volume", volume.isEnabled());

        // Apply writes duration, sound switch, sound path, avatar and animation, then opens Home.
        play.findViewById(R.id.btnApply).performClick();
        assertEquals("60000", CommonUtils.getInstance().getPref("KEY_TIME"));
        assertEquals("0", new DefaultPreferences(app).read("soundbox", "1"));
        assertEquals("sound/3-dog.mp3", CommonUtils.getInstance().getPref("KEY_SOUND_ID"));
        assertEquals(R.drawable.im_dog, Admod.getAvatarID(app));
        assertEquals(R.raw.dog, Admod.getAnimationID(app));
        assertEquals(HomeActivity.class.getName(), nextScreen(play));
    }

    @Test
    public void leavingTheScreenEndsItsVolumeReceiver() {
        // Action of the platform's volume-change broadcast; the screen must have a receiver for it
        // once set up.
        Intent volumeChanged = new Intent("android.media.VOLUME_CHANGED_ACTION");
        ActivityController<PlaySoundActivity> play = dogScreen();
        assertFalse(shadowOf(app).getReceiversForIntent(volumeChanged).isEmpty());
        // Going through pause, stop and destroy in order must leave no receiver for the action
        // registered on the app.
        play.pause().stop().destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(volumeChanged).isEmpty());
    }

    @Test
    public void anUnknownSavedDurationSelectsNoChipAndIsKeptOnApply() {
        // 45000 ms matches none of the chips (15 s, 30 s, 1 min, 2 min), so no chip text is white,
        // and Apply must write back the stored value unchanged instead of a chip's value.
        CommonUtils.getInstance().savePref("KEY_TIME", "45000");
        PlaySoundActivity play = openDog();
        for (int chip : new int[]{R.id.tv_15s, R.id.tv_30s, R.id.tv_1m, R.id.tv_2m}) {
            assertNotEquals(Color.WHITE, ((TextView) play.findViewById(chip)).getCurrentTextColor());
        }
        play.findViewById(R.id.btnApply).performClick();
        assertEquals("45000", CommonUtils.getInstance().getPref("KEY_TIME"));
    }
}
