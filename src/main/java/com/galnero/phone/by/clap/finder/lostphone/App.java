package com.galnero.phone.by.clap.finder.lostphone;

import android.app.Application;

/**
 * The application object; getInstance() gives it to code that has no Context of its own.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
