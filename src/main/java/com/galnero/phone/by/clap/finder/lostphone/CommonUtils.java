package com.galnero.phone.by.clap.finder.lostphone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * The app's one preference store: the SharedPreferences file named after the package, which
 * DefaultPreferences and the language screen use too.
 */
public class CommonUtils {
    private static CommonUtils instance;

    public static synchronized CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public String getPref(String key) {
        return prefs(App.getInstance()).getString(key, null);
    }

    /** A null value removes the key. */
    public void savePref(String key, String value) {
        if (value == null) {
            clearPref(key);
        } else {
            prefs(App.getInstance()).edit().putString(key, value).apply();
        }
    }

    public void clearPref(String key) {
        prefs(App.getInstance()).edit().remove(key).apply();
    }

    /** Whether the device has a camera flash. */
    public boolean checkFlash(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
