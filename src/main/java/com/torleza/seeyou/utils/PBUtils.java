package com.torleza.seeyou.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torleza.push.protocol.Frontend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Packets the app sends to the push gateway.
 */
public final class PBUtils {

    /**
     * The app's id at the push gateway; the gateway returns it in every notice.
     */
    static final long PUSH_APP_ID = 1;

    static final int PLATFORM_ANDROID = 1;

    private PBUtils() {
    }

    /**
     * The login packet: the user's token with this app's version and this device's vendor and
     * system version. The version name reads "major.minor.revise"; the date is that of the
     * package's last install or update.
     */
    public static Frontend.FrontendPk D(Context context, String token) {
        PackageInfo info;
        try {
            // The lookup is for this app's own package. If it fails, no login packet can be built,
            // so the error is rethrown unchecked.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // split takes a regex, hence the escaped dot. Fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException:
        // "1.2.3-beta" fails on "3-beta".
        String[] version = info.versionName.split("\\.");
        // Locale.US keeps the date in ASCII digits, in the default time zone. The stage is "debug"
        // only for a debuggable build.
        Frontend.AppVer appVer = Frontend.AppVer.newBuilder()
                .setMajor(Integer.parseInt(version[0]))
                .setMinor(Integer.parseInt(version[1]))
                .setRevise(Integer.parseInt(version[2]))
                .setDate(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(info.lastUpdateTime)))
                .setStage((info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release")
                .build();
        Frontend.DeviceInfo devInfo = Frontend.DeviceInfo.newBuilder()
                .setPlatform(PLATFORM_ANDROID)
                .setVendor(Build.MANUFACTURER)
                .setSystemVer(Build.VERSION.RELEASE)
                .setToken(token)
                .build();
        Frontend.UserLoginReq req = Frontend.UserLoginReq.newBuilder()
                .setAppVer(appVer)
                .setAppId(PUSH_APP_ID)
                .setDevInfo(devInfo)
                .build();
        return Frontend.FrontendPk.newBuilder().setUserLoginReq(req).build();
    }
}
