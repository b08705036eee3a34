package com.galnero.phone.by.clap.finder.lostphone;

import android.content.SharedPreferences;
import android.content.Context;

/**
 * The switches of the alert ("flashbox", "vibratebox", "soundbox": "1" on) and the service state
 * ("StopService", "detectClap"), kept in the store of CommonUtils.
 */
public class DefaultPreferences {
    private final SharedPreferences preferences;

    public DefaultPreferences(Context context) {
        preferences = CommonUtils.prefs(context);
    }

    public String read(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
