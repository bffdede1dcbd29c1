package com.torleza.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Runs in the push service's process: the ping alarm the service sets asks it to check the ping,
 * and a change of network asks it to reconnect. Nothing is done while the service is not running.
 */
public class XDPushBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_ALARM_PING = "com.torleza.push.ACTION_ALARM_PING";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The instance is read once, so the whole call works on one snapshot of the field.
        XDPushService service = XDPushService.mInstance;
        if (service == null) {
            return;
        }
        // Any other action is ignored.
        if (ACTION_ALARM_PING.equals(intent.getAction())) {
            service.checkPingReq();
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            service.checkReconnectReq();
        }
    }
}
