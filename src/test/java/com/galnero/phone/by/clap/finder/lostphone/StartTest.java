/*
 * Starts the app the way the launcher does and checks which screen follows the first one. launch
 * resolves the package's launcher activity, runs it and lets three seconds of main-looper time
 * pass for its delayed hand-off. It then builds the activity that was started. The two tests
 * differ only in whether a language was saved first.
 */
package com.galnero.phone.by.clap.finder.lostphone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.galnero.phone.by.clap.finder.lostphone.view.activity.HomeActivity;
import com.galnero.phone.by.clap.finder.lostphone.view.activity.MutipleLanguageAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The app's start, from the manifest's launcher intent to the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the launcher activity as Android would and returns the screen it opens. */
    static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher activity must be declared; none, or more than one, fails here.
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, main).setup().get();
        // Three seconds of main-looper time let the first screen's delayed start run. If it
        // started nothing in that time, next is null and the following line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + ", which opened " + screen.getSimpleName());
        return opened;
    }

    @Test
    public void firstRunOpensTheLanguagePicker() throws Exception {
        assertEquals(MutipleLanguageAct.class, launch().getClass());
    }

    @Test
    public void withASavedLanguageTheStartOpensHome() throws Exception {
        // A saved language skips the picker.
        CommonUtils.getInstance().savePref("KEY_LANG", "fr");
        assertEquals(HomeActivity.class, launch().getClass());
    }
}
