/*
 * Reads the device maker, model and screen once, on the first getInstance call, and shares that
 * one instance; getInstance is synchronized so only one is built.
 */
package com.torleza.seeyou.utils;

import android.os.Build;
import android.util.DisplayMetrics;

import com.torleza.seeyou.core.SeeYouApp;

/**
 * The device's maker, model and screen, read once.
 */
public class Facts {

    private static Facts sInstance;

    public final String manufacturer;
    public final String model;
    public final int widthPixels;
    public final int heightPixels;
    /**
     * Screen diagonal in inches.
     */
    public final double screenSize;

    private Facts() {
        DisplayMetrics metrics = SeeYouApp.getInstance().getResources().getDisplayMetrics();
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
        // Pixels over dots per inch gives each side in inches, and hypot gives the diagonal:
        // 1080x1920 at 480 dpi is 2.25 by 4 inches, about 4.59.
        screenSize = Math.hypot(widthPixels / metrics.xdpi, heightPixels / metrics.ydpi);
    }

    public static synchronized Facts getInstance() {
        if (sInstance == null) {
            sInstance = new Facts();
        }
        return sInstance;
    }
}
