/*
 * Covers the Setting tab of Home and the change-sound list. settingTab builds a fresh
 * HomeActivity, switches to the tab and returns the view of the fragment in ln_main, so each call
 * gives a new screen read from saved state. Switch states are read back through
 * DefaultPreferences, mode choices through Admod, and volume and sound choices through
 * CommonUtils. Vibration and the torch are checked on Robolectric's shadow Vibrator and
 * CameraManager.
 */
package com.galnero.phone.by.clap.finder.lostphone.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.galnero.phone.by.clap.finder.lostphone.ClapDetectionTest;
import com.galnero.phone.by.clap.finder.lostphone.CommonUtils;
import com.galnero.phone.by.clap.finder.lostphone.DefaultPreferences;
import com.galnero.phone.by.clap.finder.lostphone.MediaManager;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.fragment.M003ChangeSoundFrg;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The Setting tab and the change-sound screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The sound-list test leaves a preview playing on the shared player.
        MediaManager.getInstance().stopSound();
    }

    private static View settingTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tab switch goes through the fragment manager, so the main looper is idled before the
        // fragment is looked up.
        home.findViewById(R.id.tv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws if the fragment in ln_main has no view, so a failed switch fails here
        // instead of later with a null.
        return home.getSupportFragmentManager().findFragmentById(R.id.ln_main).requireView();
    }

    @Test
    public void theSwitchesSaveAndEnableTheirOptions() {
        View tab = settingTab();
        DefaultPreferences switches = new DefaultPreferences(app);

        // Each read passes the opposite of the expected value as its default, so a missing key
        // cannot pass. The first click saves "0" and disables SOS; the second saves "1" and
        // enables it again.
        tab.findViewById(R.id.flashbox).performClick();
        assertEquals("0", switches.read("flashbox", "1"));
        assertFalse(tab.findViewById(R.id.btnSOSMode).isEnabled());
        tab.findViewById(R.id.flashbox).performClick();
        assertEquals("1", switches.read("flashbox", "0"));
        assertTrue(tab.findViewById(R.id.btnSOSMode).isEnabled());

        // vibratebox works the same way for vibration: off saves "0" and disables Heartbeat.
        tab.findViewById(R.id.vibratebox).performClick();
        assertEquals("0", switches.read("vibratebox", "1"));
        assertFalse(tab.findViewById(R.id.btnHeartbeat).isEnabled());
    }

    @Test
    public void eachModePreviewsAndIsSaved() {
        // The shadow of this CameraManager holds the torch state of camera "0" read below.
        CameraManager cameras = ClapDetectionTest.cameraWithFlash();
        View tab = settingTab();

        tab.findViewById(R.id.btnHeartbeat).performClick();
        // Heartbeat is stored as vibration mode 2, ticks its checkbox and previews the pattern:
        // wait 0 ms, vibrate 250 ms, pause 500 ms.
        assertEquals(2, Admod.getVibration(app));
        assertTrue(((CompoundButton) tab.findViewById(R.id.checkboxHeartbeat)).isChecked());
        assertArrayEquals(new long[]{0, 250, 500}, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

        // SOS is stored as flash mode 2; its preview turns the torch on once the looper runs, and
        // 500 ms more of looper time turns it off again.
        tab.findViewById(R.id.btnSOSMode).performClick();
        assertEquals(2, Admod.getFlashLight(app));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void theVolumeBarSetsTheMusicVolumeAndIsRestored() {
        ((SeekBar) settingTab().findViewById(R.id.seekbar)).setProgress(6);
        assertEquals(6, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("6", CommonUtils.getInstance().getPref("volume"));
        assertEquals(6, ((SeekBar) settingTab().findViewById(R.id.seekbar)).getProgress());
    }

    @Test
    public void aTappedSoundIsSavedAsTheChosenOneAndPreviewed() {
        // Previewing a sound needs media info for the shadow player, as in PlaySoundTest.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120_000, 0));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Puts the change-sound fragment in ln_main; the idle below runs that change before the
        // list is looked up.
        home.showFragement(M003ChangeSoundFrg.TAG, null, true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sounds = home.getSupportFragmentManager().findFragmentById(R.id.ln_main).requireView().findViewById(R.id.rv_animal);

        // Item 2 is the "hey stay here" sound. The tap stores its asset path and name, starts a
        // preview and ticks its checkbox while item 0 stays unticked.
        sounds.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sound/4-hey-stay-here.mp3", CommonUtils.getInstance().getPref("KEY_SOUND_ID"));
        // The name is stored as the decimal text of the string resource id, not as the string
        // itself.
        assertEquals(String.valueOf(R.string.girl_des), CommonUtils.getInstance().getPref("KEY_SOUND_NAME"));
        assertTrue(MediaManager.getInstance().isPlaying());
        assertTrue(((CheckBox) sounds.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb_sound)).isChecked());
        assertFalse(((CheckBox) sounds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_sound)).isChecked());
    }
}
