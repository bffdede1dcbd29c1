package com.torleza.seeyou.network;

import android.app.Activity;
import android.content.Intent;

import com.torleza.push.XDPushService;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * The app's two networks: requests to the server, which always run, and the push service's
 * connection to the gateway, which runs only when the app may read the phone state.
 */
public final class NetMgr {

    /**
     * Static calls only.
     */
    private NetMgr() {
    }

    /**
     * Starts the push service and binds PushMgr to it, which hands it the signed-in user's token.
     */
    public static void startNetwork(Activity activity) {
        // PushMgr keeps the application context, so the activity is not retained.
        PushMgr.INSTANCE.start(activity);
    }

    /**
     * Requests only: the push service is stopped, so no pushes arrive.
     */
    public static void startOfflineNetwork(Activity activity) {
        // This stops the service only once no client is bound, so a bound PushMgr keeps it
        // running.
        activity.stopService(new Intent(activity, XDPushService.class));
    }

    /**
     * Cancels every request sent with this tag; none of them calls back.
     */
    public static void cancel(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}
