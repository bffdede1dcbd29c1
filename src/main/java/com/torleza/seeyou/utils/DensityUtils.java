package com.torleza.seeyou.utils;

import com.torleza.seeyou.core.SeeYouApp;

public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Pixels for dp on this screen, rounded to the nearest whole pixel.
     */
    public static int dip2px(float dp) {
        float density = SeeYouApp.getInstance().getResources().getDisplayMetrics().density;
        // The 0.5 rounds to nearest before the cast truncates: 3 dp at density 1.5 gives 4.5 + 0.5
        // = 5.
        return (int) (dp * density + 0.5f);
    }
}
