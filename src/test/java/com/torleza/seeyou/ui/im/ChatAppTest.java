package com.torleza.seeyou.ui.im;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.torleza.push.XDPushService;
import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.model.response.SendImResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;

/**
 * Chat between the user signed in on this device and other users, who act through requests
 * carrying their own session headers as their own devices would.
 */
public abstract class ChatAppTest extends AppTest {

    /** Registers the phone and gives the account its nick, from the account's own device. */
    protected PhoneSetSuccessResponse user(String phone, final String nick) throws InterruptedException {
        PhoneSetSuccessResponse account = signUp(phone);
        answer(as(account, new PUT<ResponseEx>(R.string.app_api_user_update) {{
            params.put("user_name", nick);
        }}));
        return account;
    }

    /** The request as the account's own device sends it. */
    protected static <R extends RequestEx<?>> R as(PhoneSetSuccessResponse account, R request) {
        request.headers.put("X-App-Uid", String.valueOf(account.uid));
        request.headers.put("X-App-Token", account.token);
        return request;
    }

    /** What ChatDialog sends, from the sender's device. */
    protected static SendImResponse send(PhoneSetSuccessResponse sender, long to, final String content) throws InterruptedException {
        return answer(as(sender, new RequestEx<SendImResponse>("post", SendImResponse.class, "/im_api/im/users/" + to) {{
            body = new HashMap<>();
            body.put("content", content);
            body.put("type", 1);
            codes = new Integer[]{0, 402, 405};
        }}));
    }

    /**
     * Launches the app with the phone permission, so MainActivity starts the push service, and
     * waits until the service has logged the signed-in user in at the gateway.
     */
    protected static MainActivity launchMainWithPushes() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The system would create the service and hand its binder to PushMgr's bindService.
        XDPushService service = Robolectric.buildService(XDPushService.class).create().get();
        Intent intent = new Intent(app, XDPushService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, XDPushService.class), service.onBind(intent));
        // ChatMgr plays its message sound through MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        MainActivity main = launchMain().get();
        await(() -> ShadowLog.getLogsForTag(XDPushService.LOG_TAG).stream()
                .anyMatch(item -> item.msg.equals("auth res code:EC_SUCCESS")));
        return main;
    }

    @SuppressWarnings("unchecked")
    protected static <F> F shown(FragmentActivity activity, Class<F> type) throws InterruptedException {
        settle();
        return (F) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }
}
