// Stand-in for the AMap location SDK (com.amap.api:location), which no Maven registry serves.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports a location taken from the Java system property {@value #LOCATION_PROPERTY}, in the form
 * "adCode,latitude,longitude[,city]" (for example "440300,22.54,114.05,深圳市"). Each
 * {@link #startLocation()} delivers one result to the listener on the main thread; without the
 * property (or with a malformed one) the result carries a non-zero error code.
 */
public class AMapLocationClient {

    public static final String LOCATION_PROPERTY = "seeyou.location";

    private static final String PROVIDER = "seeyou";
    private static final int ERROR_NO_LOCATION = 12;
    private static final int ERROR_BAD_LOCATION = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastKnownLocation;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Each call posts one result, whatever the option says. The SDK, unless set to one fix, keeps
     * reporting at an interval until stopLocation.
     */
    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    /** The last successful fix delivered, or null if there has been none. */
    public AMapLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    private void deliver() {
        AMapLocation location = readLocation();
        if (location.getErrorCode() == 0) {
            lastKnownLocation = location;
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private static AMapLocation readLocation() {
        AMapLocation location = new AMapLocation(PROVIDER);
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            location.setError(ERROR_NO_LOCATION,
                    "no location set: system property " + LOCATION_PROPERTY + " is not set");
            return location;
        }
        String[] parts = value.split(",", 4);
        try {
            if (parts.length < 3) {
                throw new IllegalArgumentException("expected adCode,latitude,longitude[,city]");
            }
            String adCode = parts[0].trim();
            Integer.parseInt(adCode);
            location.setAdCode(adCode);
            location.setLatitude(Double.parseDouble(parts[1].trim()));
            location.setLongitude(Double.parseDouble(parts[2].trim()));
            if (parts.length > 3) {
                location.setCity(parts[3].trim());
            }
            location.setTime(System.currentTimeMillis());
        } catch (IllegalArgumentException e) {
            location = new AMapLocation(PROVIDER);
            location.setError(ERROR_BAD_LOCATION, "bad location in system property "
                    + LOCATION_PROPERTY + " (" + value + "): " + e.getMessage());
        }
        return location;
    }
}
