// Stand-in for the AMap location SDK (com.amap.api:location), which no Maven registry serves.
package com.amap.api.location;

import android.location.Location;

/**
 * A location result: a fix with its region code, or an error code (non-zero) and message.
 */
public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String adCode;
    private String city;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0 for a fix, anything else for a failure. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** The administrative region code of the fix. */
    public String getAdCode() {
        return adCode;
    }

    public String getCity() {
        return city;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    void setCity(String city) {
        this.city = city;
    }
}
