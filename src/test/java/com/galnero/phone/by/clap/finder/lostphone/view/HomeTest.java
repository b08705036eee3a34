/*
 * Checks HomeActivity: the Find and Setting tabs, the language picker round trip, the one-time
 * language relaunch, the permission dialog rows, the overlay guide, and back from a sub-screen
 * with its sound preview. shown idles the main looper and returns the fragment in R.id.ln_main.
 * flagOf reads which drawable resource a language icon was made from. The default Locale is
 * restored after each test so a language chosen here does not carry into others.
 */
package com.galnero.phone.by.clap.finder.lostphone.view;

import static com.galnero.phone.by.clap.finder.lostphone.Seen.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnero.phone.by.clap.finder.lostphone.MediaManager;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.GuideActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.MutipleLanguageAct;
import com.galnero.phone.by.clap.finder.lostphone.view.fragment.M001FindFragment;
import com.galnero.phone.by.clap.finder.lostphone.view.fragment.M002SettingFrg;
import com.galnero.phone.by.clap.finder.lostphone.view.fragment.M003ChangeSoundFrg;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Locale;

/** Home, its tabs, language icon, permission dialog, back and banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Locale locale = Locale.getDefault();
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up Home.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private Fragment shown() {
        // Idles first so the fragment transaction from a tab switch has been committed.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.ln_main);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static int flagOf(View screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.iv_languages)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theTabsSwapFindAndSettingAndTheLanguageIconOpensThePicker() {
        assertTrue(shown() instanceof M001FindFragment);
        home.findViewById(R.id.tv_setting).performClick();
        assertTrue(shown() instanceof M002SettingFrg);
        home.findViewById(R.id.tv_find).performClick();
        assertTrue(shown() instanceof M001FindFragment);

        home.findViewById(R.id.iv_languages).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(MutipleLanguageAct.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("from_home", false));

        // Picks row 2 and confirms. The Home started from the picker's next intent must then show
        // the Spanish flag in both the toolbar and the Find tab.
        MutipleLanguageAct languages = Robolectric.buildActivity(MutipleLanguageAct.class, picker).setup().get();
        ((RecyclerView) languages.findViewById(R.id.rv_languages)).findViewHolderForAdapterPosition(2).itemView.performClick();
        languages.findViewById(R.id.iv_check).performClick();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, shadowOf(languages).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the top bar shows Spanish", R.drawable.spanish, flagOf(again.findViewById(R.id.toolbar)));
        assertEquals("the Find tab shows Spanish", R.drawable.spanish, flagOf(again.findViewById(R.id.ln_main)));
    }

    @Test
    public void aLanguageRelaunchHappensOnlyOnce() {
        // A LANGUAGE_HOME extra makes Home finish and start itself again. The Home built from that
        // started intent must stay open, so the relaunch cannot loop.
        Intent relaunch = new Intent(home, HomeActivity.class).putExtra("LANGUAGE_HOME", true);
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class, relaunch).setup().get();
        assertTrue(first.isFinishing());
        HomeActivity second = Robolectric.buildActivity(HomeActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        assertFalse(second.isFinishing());
    }

    @Test
    public void thePermissionDialogRowsAskForWhatTheySay() {
        home.showDialog();
        assertEquals(View.VISIBLE, home.findViewById(R.id.fr_dialog).getVisibility());

        home.findViewById(R.id.tr_check_record).performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
        // Drains anything started so far, so the next read returns what the overlay row started.
        nextScreen(home);

        home.findViewById(R.id.tr_check_overlay).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextScreen(home));
        // The guide follows the overlay settings 500 ms later, as with the Find tab's Allow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(GuideActivity.class.getName(), nextScreen(home));

        home.findViewById(R.id.dialog).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.fr_dialog).getVisibility());
    }

    @Test
    public void theGuideOverTheOverlaySettingsClosesOnATap() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The guide opens with its warning shown and the overlay setting's name on screen, and a
        // tap anywhere on its content root finishes it.
        assertTrue(guide.findViewById(R.id.ic_warning).isShown());
        assertTrue(OnboardingTest.shows(guide, "Display over other apps"));
        ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void backFromASubScreenReturnsToTheFindTabAndEndsItsPreview() {
        // Every source reports 120 s, so the preview is still playing when back is pressed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120_000, 0));
        // Lets the starting Find fragment settle before the change-sound screen replaces it.
        shown();
        home.showFragement(M003ChangeSoundFrg.TAG, null, true);
        RecyclerView sounds = shown().requireView().findViewById(R.id.rv_animal);
        // Tapping row 1 starts its preview through MediaManager, while the sub-screen has the
        // bottom navigation hidden.
        sounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(MediaManager.getInstance().isPlaying());
        assertEquals(View.GONE, home.findViewById(R.id.navbar).getVisibility());
        assertEquals("no banner is served here, so its place hides", View.GONE, home.findViewById(R.id.bannerLay).getVisibility());

        // Back is the only step between the two sets of checks, so back alone must end the preview
        // and restore the navigation.
        home.findViewById(R.id.iv_back).performClick();
        assertTrue(shown() instanceof M001FindFragment);
        assertFalse(MediaManager.getInstance().isPlaying());
        assertEquals(View.VISIBLE, home.findViewById(R.id.navbar).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_back).getVisibility());
    }
}
