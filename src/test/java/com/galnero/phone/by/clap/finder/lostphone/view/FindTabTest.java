/*
 * Checks each gate the Find tab's detection switch must pass (microphone, overlay, notification
 * permission), the on/off cycle itself, and that a sound card opens the player. setUp starts each
 * test with detection off, overlays denied and the rate prompt due. find builds HomeActivity on
 * first use and looks views up in the fragment shown in R.id.ln_main. grant adds permissions and
 * sets the overlay switch before a tap.
 */
package com.galnero.phone.by.clap.finder.lostphone.view;

import static com.galnero.phone.by.clap.finder.lostphone.Seen.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnero.phone.by.clap.finder.lostphone.DetectClapClap;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.Seen;
import com.galnero.phone.by.clap.finder.lostphone.services.VocalService;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.GuideActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.PermissonAct;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.PlaySoundActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.SplashAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.List;

/** The Find tab's detection switch through its gates, and its sound grid. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;

    @Before
    public void setUp() {
        // These statics outlive a test, so they are reset: rate prompt due, detection off, overlay
        // drawing denied.
        SplashAct.isRate = true;
        DetectClapClap.isRunning = false;
        ShadowSettings.setCanDrawOverlays(false);
    }

    /**
     * Built lazily so grant can change permissions and overlay state before the activity exists;
     * later calls reuse the same activity.
     */
    private View find(int id) {
        if (home == null) {
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        }
        // Lets pending fragment transactions and posted work finish, so the view found belongs to
        // the current fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.ln_main).requireView().findViewById(id);
    }

    /**
     * Granted permissions stay for the rest of the test, while overlay is set to the given value
     * on each call.
     */
    private void grant(boolean overlay, String... permissions) {
        shadowOf(app).grantPermissions(permissions);
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    private String status() {
        return ((TextView) find(R.id.tv_status)).getText().toString();
    }

    @Test
    public void withoutTheMicrophoneATapOpensThePermissionScreen() {
        // With nothing granted, the microphone is the first gate.
        find(R.id.imageViewDisable).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PermissonAct.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromHome", false));
    }

    @Test
    public void withoutOverlayATapShowsTheDialogWhoseAllowOpensTheOverlaySettingsAndTheGuide() {
        grant(false, Manifest.permission.RECORD_AUDIO);
        find(R.id.imageViewDisable).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Allow opens the overlay settings at once and the guide 500 ms later, as two separate
        // starts read in order.
        dialog.findViewById(R.id.tv_allow).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextScreen(home));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(GuideActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void withoutTheNotificationPermissionATapAsksForIt() {
        grant(true, Manifest.permission.RECORD_AUDIO);
        find(R.id.imageViewDisable).performClick();
        // With microphone and overlay granted, notification permission is the last gate, and
        // asking for it leaves detection off.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(DetectClapClap.isRunning);
    }

    @Test
    public void aTapTurnsDetectionOnAndTheNextTurnsItOffWithStatusAndAnimation() {
        // Every gate is passed; before the tap, the status invites turning detection on.
        grant(true, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(app.getString(R.string.txt_tap_to_active), status());

        find(R.id.imageViewDisable).performClick();
        assertTrue(Seen.startedServices().contains(VocalService.class.getName()));
        assertTrue(DetectClapClap.isRunning);
        assertEquals(app.getString(R.string.txt_tap_to_deactive), status());
        assertEquals(View.VISIBLE, find(R.id.animationSound).getVisibility());
        assertEquals(View.INVISIBLE, find(R.id.imageViewDisable).getVisibility());

        // Lists VocalService as running with the activity manager before the off tap, as a started
        // service would be listed on a device.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, VocalService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        find(R.id.animationSound).performClick();
        assertTrue(Seen.stoppedServices().contains(VocalService.class.getName()));
        assertFalse(DetectClapClap.isRunning);
        assertEquals(app.getString(R.string.txt_tap_to_active), status());
        assertEquals(View.VISIBLE, find(R.id.imageViewDisable).getVisibility());
        // The prompt shows on this turn-off because SplashAct.isRate was true, and the flag is
        // cleared.
        assertTrue("the rate prompt shows once a run", ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(SplashAct.isRate);
    }

    @Test
    public void aSoundCardOpensPlaySoundWithThatSound() {
        RecyclerView grid = (RecyclerView) find(R.id.rv_animal);
        // Ten sound cards; position 1 is the dog, whose title, image and animation resources go
        // along as extras.
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(PlaySoundActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("sound/3-dog.mp3", play.getStringExtra("soundID"));
        assertEquals(R.string.dog_des, play.getIntExtra("nameSound", 0));
        assertEquals(R.drawable.im_dog, play.getIntExtra("avatar", 0));
        assertEquals(R.raw.dog, play.getIntExtra("animationID", 0));
        assertEquals(View.GONE, home.findViewById(R.id.block_click_inter).getVisibility());
    }
}
