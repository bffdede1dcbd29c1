package com.torleza.seeyou.core;

import android.app.Application;
import android.content.Context;

/**
 * The application; it is the Context of every part that outlives a screen (toasts, sounds,
 * image loading, the login store).
 */
public class SeeYouApp extends Application {

    private static SeeYouApp sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static SeeYouApp getInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        // Throws a NullPointerException if called before onCreate has stored the instance.
        return sInstance.getApplicationContext();
    }
}
