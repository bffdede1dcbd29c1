package com.torleza.seeyou.utils;

import java.util.Locale;

public final class LocationUtils {

    private LocationUtils() {
    }

    /**
     * Distance in kilometres: under 1 km it is shown in whole metres ("350m"), otherwise in km
     * with one decimal ("2.4km").
     */
    public static String formatDistance(double km) {
        if (km < 1) {
            // The cast truncates: 0.9996 km shows as 999m, never 1000m.
            return String.format(Locale.CHINA, "%dm", (int) (km * 1000));
        }
        // %.1f rounds: 1.96 km shows as 2.0km. Locale.CHINA keeps the decimal point a dot.
        return String.format(Locale.CHINA, "%.1fkm", km);
    }

    /**
     * The same for a distance sent as text; text that is not a number throws
     * NumberFormatException.
     */
    public static String formatDistance(String km) {
        return formatDistance(Double.parseDouble(km));
    }
}
