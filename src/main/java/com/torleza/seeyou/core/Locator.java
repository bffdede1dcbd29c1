/*
 * Keeps the device's current region for the app as a singleton: AMap location fixes carry an ad
 * code, which is looked up in the local SQLite location table, combined with the fix's longitude
 * and latitude, stored, and announced with a LocationChangeEvent. At startup it also polls the
 * client's last known location on the main thread until one exists, and sends those coordinates to
 * the user-update API when a user is logged in. On a LoginEvent it sends the stored location the
 * same way. init must run before getInstance, and only init with isFetchLocating true starts the
 * client.
 */
package com.torleza.seeyou.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.AtomicLocation;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.LocationChangeEvent;
import com.torleza.seeyou.model.event.LoginEvent;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.utils.Logging;

import java.util.List;

public class Locator implements AMapLocationListener {
    /**
     * Null unless startLocating ran, which only happens when init was called with isFetchLocating
     * true.
     */
    AMapLocationClient client;
    /**
     * Latest resolved region with device coordinates; stays null until an ad-code lookup succeeds,
     * and a failed fix never clears it.
     */
    Location location;
    /**
     * Bound to the main looper, so the last-known polling Runnable and its retries run on the main
     * thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    private Locator(Context context, boolean isFetchLocating) {
        // Registering with EventMgr is what makes on(LoginEvent) get called.
        EventMgr.INSTANCE.register(this);

        if (isFetchLocating) {
            startLocating(context);
        }
    }

    private static Locator instance;

    /**
     * Only the first call builds the instance, so a later call with a different isFetchLocating is
     * ignored.
     */
    public synchronized static void init(Context context, boolean isFetchLocating) {
        if (instance == null) {
            instance = new Locator(context, isFetchLocating);
        }
    }

    public synchronized static Locator getInstance() {
        if (instance == null) {
            throw new RuntimeException("please call init before living!");
        }
        return instance;
    }

    /**
     * 调后台已有的接口
     * 登录时被通知
     */
    @Observer("\u767b\u5f55\u7528\u6237\u5c1d\u8bd5\u4e0a\u62a5\u4e2a\u4eba\u5730\u7406\u4f4d\u7f6e")
    void on(LoginEvent event) {
        // With no resolved location yet, a login sends nothing from here.
        if (location != null) {
            new PUT<ResponseEx>(R.string.app_api_user_update) {
                {
                    params.put("longitude", location.longitude);
                    params.put("latitude", location.latitude);
                }
            }.send();
        }
    }

    public void loadLocation(int adCode, ResultCall<Location> result) {
        SQLiteMgr.getInstance().getLocationTable().locateByCode(adCode, result);
    }

    /**
     * Integer.valueOf throws on null, empty or non-numeric codes, for example "11a0"; the catch
     * then reports failure instead, while "110105" is looked up as 110105.
     */
    public void loadLocationByCode(final String adCode, ResultCall<Location> result) {
        int code = 0;
        try {
            code = Integer.valueOf(adCode);
            loadLocation(code, result);
        } catch (Throwable e) {
            // failCallback is optional, so a caller that only set resultCallback gets no notice of
            // the failure.
            if (result.failCallback != null) {
                result.failCallback.onFailure(new RuntimeException("empty location"));
            }
        }
    }

    public void loadNearbyLocations(AtomicLocation cascade, ResultCall<List<AtomicLocation>> result) {
        SQLiteMgr.getInstance().getLocationTable().getChildren(cascade.id, result);
    }

    public void loadDefaultLocations(ResultCall<List<AtomicLocation>> result) {
        // Uses the fixed parent id 100000 where loadNearbyLocations uses the cascade's own id.
        SQLiteMgr.getInstance().getLocationTable().getChildren(100000, result);
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public void onLocationChanged(final AMapLocation location) {
        // AMap reports success as error code 0; any other code is only logged and leaves the
        // stored location as it was.
        if (null != location && location.getErrorCode() == 0) {
            loadLocationByCode(location.getAdCode(), new ResultCall<Location>() {{
                resultCallback = new Result<Location>() {
                    @Override
                    public void onResult(Location value) {
                        applyLocation(value);
                    }

                    public void applyLocation(Location value) {
                        // with merges the looked-up region with this fix's coordinates, so the
                        // stored value holds the table row plus where the device is.
                        Locator.this.location = value.with(location.getLongitude(), location.getLatitude());
                        // Only this path posts LocationChangeEvent; the last-known path stores the
                        // location silently.
                        EventMgr.INSTANCE.post(new LocationChangeEvent(Locator.this.location));
                    }
                };
            }});
        } else if (null != location) {
            Logging.d("error code:" + location.getErrorCode());
            Logging.d(location.getErrorInfo());
        }
    }


    private void startLocating(Context context) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Address data is requested because the lookup below depends on getAdCode.
        option.setNeedAddress(true);
        // Continuous updates, so onLocationChanged keeps firing until the client is stopped.
        option.setOnceLocation(false);
        if (option.isOnceLocationLatest()) {
            option.setOnceLocationLatest(true);
        }
        option.setWifiActiveScan(true);
        option.setMockEnable(false);

        client = new AMapLocationClient(context);
        client.setLocationOption(option);
        client.setLocationListener(this);
        client.startLocation();
        // Scheduled after startLocation so the poll reads from a client that has already started.
        scheduleLastKnownLocation();
    }

    private void scheduleLastKnownLocation() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An exception thrown before postDelayed is swallowed and stops the polling,
                // because the Runnable is then not reposted.
                try {
                    final AMapLocation lastKnownLocation = client.getLastKnownLocation();
                    if (null != lastKnownLocation) {
                        loadLocationByCode(lastKnownLocation.getAdCode(), new ResultCall<Location>() {{
                            resultCallback = new Result<Location>() {
                                @Override
                                public void onResult(Location value) {
                                    applyLocation(value);
                                }

                                public void applyLocation(Location value) {
                                    Locator.this.location = value.with(lastKnownLocation.getLongitude(), lastKnownLocation.getLatitude());
                                }
                            };
                        }});
                    } else {
                        // no fix yet, retry in 30 seconds
                        mHandler.postDelayed(this, 30000);
                    }
                    // Since polling stops after the first non-null location, at most one update is
                    // sent from here, and only if a user is logged in at that moment.
                    if (null != lastKnownLocation && LoginMgr.INSTANCE.isAuthenticated()) {
                        new PUT<ResponseEx>(R.string.app_api_user_update) {
                            {
                                params.put("longitude", lastKnownLocation.getLongitude());
                                params.put("latitude", lastKnownLocation.getLatitude());
                            }
                        }.send();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }
}
