package com.galnero.phone.by.clap.finder.lostphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.galnero.phone.by.clap.finder.lostphone.ads.Admod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one preference store and the saved choices read from it. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theLanguageThePickerWritesIsReadBackAsItsFlag() {
        assertEquals(R.drawable.english, Admod.INSTANCE.getPreLanguageflag(app));
        // Written the way MutipleLanguageAct.applyLanguage writes it.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_MULTI_PROCESS).edit().putString("KEY_LANG", "ko").apply();
        assertEquals("ko", CommonUtils.getInstance().getPref("KEY_LANG"));
        assertEquals(R.drawable.korean, Admod.INSTANCE.getPreLanguageflag(app));
    }

    @Test
    public void savingNullRemovesAValue() {
        CommonUtils.getInstance().savePref("KEY_FIND", "1");
        assertEquals("1", CommonUtils.getInstance().getPref("KEY_FIND"));
        CommonUtils.getInstance().savePref("KEY_FIND", null);
        assertNull(CommonUtils.getInstance().getPref("KEY_FIND"));
    }

    @Test
    public void switchesAndChoicesShareTheStoreAndKeepTheirDefaults() {
        DefaultPreferences switches = new DefaultPreferences(app);
        assertEquals("1", switches.read("soundbox", "1"));
        assertEquals(R.drawable.im_cat, Admod.getAvatarID(app));
        assertEquals(0, Admod.getVibration(app));
        switches.save("soundbox", "0");
        Admod.setVibration(app, 3);
        assertEquals("0", CommonUtils.getInstance().getPref("soundbox"));
        assertEquals(3, Admod.getVibration(app));
    }
}
