// Stand-in for the ad library com.dktlib.ironsourcelib, which no registry serves: only the
// members this app calls. See README.md. It serves no app-open ads, so none is ever dismissed.
package com.dktlib.ironsourcelib;

/** Decides on which screens an app-open ad may show when the app comes back. */
public class AppOpenManager {
    private static AppOpenManager instance;

    private boolean appResumeEnabled = true;
    private boolean dismiss;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public boolean isAppResumeEnabled() {
        return appResumeEnabled;
    }

    public void setAppResumeEnabled(boolean enabled) {
        appResumeEnabled = enabled;
    }

    /** True right after an app-open ad was closed. */
    public boolean isDismiss() {
        return dismiss;
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }
}
