/*
 * Drives the first-run screens under Robolectric: the language picker, the intro pager, the
 * how-to-use page, the microphone permission screen and the welcome screen. Most tests open a
 * screen with open, click its views, then check the stored preferences and which screen would
 * start next. The language test may change the default Locale, so the locale captured when the
 * test instance was built is put back after each test. Preferences are read through the shared
 * CommonUtils instance.
 */
package com.galnero.phone.by.clap.finder.lostphone.view;

import static com.galnero.phone.by.clap.finder.lostphone.Seen.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnero.phone.by.clap.finder.lostphone.CommonUtils;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.AfterIntroActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.HowToUseActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.IntroActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.MutipleLanguageAct;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.PermissonAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

/** Language, intro, how to use, permission and the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so this holds the locale in force before that
     * test ran.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Choosing French may leave French as the JVM default; without this, later tests could see
        // French strings and the English text checks in shows would fail.
        Locale.setDefault(locale);
    }

    /**
     * Sets both "fromHome" and "from_home" to the same flag so the screen sees it under either
     * key, then runs setup(), which takes the activity through create, start and resume so its
     * views are laid out and clickable.
     */
    static <T extends Activity> T open(Class<T> screen, boolean fromHome) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("fromHome", fromHome).putExtra("from_home", fromHome);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * findViewsWithText matches any view whose text contains the given text, ignoring case, so
     * "clap twice" matches a longer sentence. Only the first match's visibility is checked, so a
     * hidden match listed first makes this false.
     */
    static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty() && found.get(0).isShown();
    }

    @Test
    public void aTappedLanguageIsSavedAndAppliedAndSaveGoesOnToTheIntro() {
        MutipleLanguageAct picker = open(MutipleLanguageAct.class, false);
        RecyclerView languages = picker.findViewById(R.id.rv_languages);
        // Twelve languages; the tap below on position 3 must select French.
        assertEquals(12, languages.getAdapter().getItemCount());
        // On first run (fromHome false) the back arrow is hidden.
        assertEquals(View.GONE, picker.findViewById(R.id.iv_back).getVisibility());

        // findViewHolderForAdapterPosition returns a holder only for items already laid out, so
        // position 3 must be on screen without scrolling.
        languages.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The tap both stores the code under KEY_LANG and updates this activity's own
        // configuration at once, without a restart.
        assertEquals("fr", CommonUtils.getInstance().getPref("KEY_LANG"));
        assertEquals("fr", picker.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // iv_check saves; on first run it leads to the intro.
        picker.findViewById(R.id.iv_check).performClick();
        assertEquals(IntroActivity.class.getName(), nextScreen(picker));
    }

    @Test
    public void fromHomeTheLanguageSaveGoesHomeAndBackLeaves() {
        // From Home the same save returns Home instead of opening the intro, and the back arrow
        // finishes the picker.
        MutipleLanguageAct picker = open(MutipleLanguageAct.class, true);
        picker.findViewById(R.id.iv_check).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(picker));
        picker.findViewById(R.id.iv_back).performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void nextWalksTheIntroPagesAndTheLastOpensHowToUse() {
        // Built without an intent, so no from-home extra is present.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager2 pages = intro.findViewById(R.id.viewpager2);
        assertEquals(View.VISIBLE, pages.getVisibility());
        // Three pages: each Next click moves the pager by one, and nothing is started before the
        // last page.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pages.getCurrentItem());
            assertNull(shadowOf(intro).getNextStartedActivity());
            // ViewPager2 hosts its pages in an internal RecyclerView, its only child, so a page's
            // views are found through that RecyclerView's layout manager by position.
            RecyclerView recycler = (RecyclerView) pages.getChildAt(0);
            recycler.getLayoutManager().findViewByPosition(page).findViewById(R.id.tv_next).performClick();
            // The page change runs only when the main looper is idled; without this getCurrentItem
            // would still read the old page on the next pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After page index 2, HowToUse is started with fromHome false; the default of true passed
        // to getBooleanExtra makes a missing extra fail the check.
        Intent howTo = shadowOf(intro).getNextStartedActivity();
        assertEquals(HowToUseActivity.class.getName(), howTo.getComponent().getClassName());
        assertFalse(howTo.getBooleanExtra("fromHome", true));
    }

    @Test
    public void theIntroSurvivesARotation() {
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        // recreate destroys and rebuilds the activity as a configuration change does; the pager
        // must still be visible and still respond to Next.
        intro.recreate();
        assertEquals(View.VISIBLE, intro.get().findViewById(R.id.viewpager2).getVisibility());
        // Read from intro.get() after recreate, so this is the rebuilt activity's pager, not the
        // destroyed one's.
        ViewPager2 pages = intro.get().findViewById(R.id.viewpager2);
        RecyclerView recycler = (RecyclerView) pages.getChildAt(0);
        recycler.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void howToUseContinuesToThePermissionScreenOrGoesBackHome() {
        HowToUseActivity onboarding = open(HowToUseActivity.class, false);
        assertTrue(shows(onboarding, "How to use"));
        assertTrue(shows(onboarding, "turn detection on"));
        assertTrue(shows(onboarding, "clap twice"));
        View continueButton = onboarding.findViewById(R.id.btn_continue);
        // Compares the button's top edge with half its parent's height, so the check holds at any
        // screen size Robolectric lays out.
        assertTrue("Continue sits at the bottom", continueButton.getTop() > ((View) continueButton.getParent()).getHeight() / 2);
        continueButton.performClick();
        assertEquals(PermissonAct.class.getName(), nextScreen(onboarding));

        HowToUseActivity fromHome = open(HowToUseActivity.class, true);
        // From Home the page is for reference only: no Continue button, the instructions still
        // show, and back finishes the screen.
        assertEquals(View.GONE, fromHome.findViewById(R.id.btn_continue).getVisibility());
        assertTrue(shows(fromHome, "clap twice"));
        fromHome.findViewById(R.id.iv_back).performClick();
        assertTrue(fromHome.isFinishing());
    }

    @Test
    public void thePermissionScreenAsksForTheMicrophoneAndContinuesOnlyWithIt() {
        PermissonAct screen = open(PermissonAct.class, false);
        // tr_check asks for RECORD_AUDIO with request code 101; Robolectric records the request,
        // and the system permission intent becomes the next screen.
        screen.findViewById(R.id.tr_check).performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(101, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextScreen(screen));

        // Without a grant, Continue only shows a toast and starts nothing.
        screen.findViewById(R.id.btn_continue).performClick();
        assertEquals("Allow permission to continue", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(screen));

        // Granted in the shadow app as well as in the result array, so a later permission check by
        // the screen also sees it. The result callback stores "1" under KEY_PERMISSION, and
        // Continue then opens Home.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        screen.onRequestPermissionsResult(101, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("1", CommonUtils.getInstance().getPref("KEY_PERMISSION"));
        screen.findViewById(R.id.btn_continue).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void laterGoesHomeAndARefusalOffersTheAppSettings() {
        PermissonAct screen = open(PermissonAct.class, false);
        // A denial stores "false" under KEY_ALLOW and shows a dialog whose positive button opens
        // this app's details page in system Settings.
        screen.onRequestPermissionsResult(101, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("false", CommonUtils.getInstance().getPref("KEY_ALLOW"));
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a Handler on the main looper, so the looper
        // is idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextScreen(screen));

        // tvSkip is the "later" path: it goes Home without the permission.
        screen.findViewById(R.id.tvSkip).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void letsGoOpensHome() {
        AfterIntroActivity welcome = Robolectric.buildActivity(AfterIntroActivity.class).setup().get();
        // btn_letgo is the only way on from the welcome screen and leads Home.
        welcome.findViewById(R.id.btn_letgo).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(welcome));
    }
}
