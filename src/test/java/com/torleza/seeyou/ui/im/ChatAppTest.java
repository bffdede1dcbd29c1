package com.torleza.seeyou.ui.im;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torleza.push.XDPushService;
import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.IMUserInfo;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.UserImSettingInfo;
import com.torleza.seeyou.model.response.MsgNotifySettingResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.model.response.SendImResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.ui.setting.IMSettingDialog;
import com.torleza.seeyou.ui.setting.SettingFragment;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zcw.togglebutton.ToggleButton;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Chat between the user signed in on this device and other users, who act through requests
 * carrying their own session headers as their own devices would.
 */
public abstract class ChatAppTest extends AppTest {

    /** Registers the phone and gives the account its nick, from the account's own device. */
    protected PhoneSetSuccessResponse user(String phone, final String nick) throws InterruptedException {
        PhoneSetSuccessResponse account = signUp(phone);
        // The nick is set under the new account's own headers, since no one is signed in on this
        // device as that account.
        answer(as(account, new PUT<ResponseEx>(R.string.app_api_user_update) {{
            params.put("user_name", nick);
        }}));
        return account;
    }

    /** The request as the account's own device sends it. */
    protected static <R extends RequestEx<?>> R as(PhoneSetSuccessResponse account, R request) {
        // The uid and token headers make the server treat the request as coming from that
        // account's device.
        request.headers.put("X-App-Uid", String.valueOf(account.uid));
        request.headers.put("X-App-Token", account.token);
        // Returns the same request, so it can be wrapped where it is built.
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
        // Granted before launch, because MainActivity starts the push service only with this
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Must run before launch, so the push service can be bound when MainActivity starts it.
        bindablePushService();
        // ChatMgr plays its message sound through MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        MainActivity main = launchMain().get();
        // The gateway login is only observable through the service's log. The exact message must
        // match, so a changed log line makes this wait never end.
        await(() -> ShadowLog.getLogsForTag(XDPushService.LOG_TAG).stream()
                .anyMatch(item -> item.msg.equals("auth res code:EC_SUCCESS")));
        return main;
    }

    /** The list a PagedListLayout shows its rows in. */
    protected static ListView listIn(View pagedList) {
        ViewGroup body = pagedList.findViewById(R.id.uibase_list_body);
        return (ListView) body.getChildAt(0);
    }

    /** The row the list shows for the position, as the list would lay it out. */
    protected static View row(ListView list, int position) {
        // A null convertView builds a fresh row, not the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** Whether the switch shows on. */
    protected static boolean isOn(ToggleButton toggle) {
        // Reads the library's private field "on"; a rename in the library fails here with an
        // AssertionError.
        return (Boolean) field(ToggleButton.class, "on", toggle);
    }

    /** Whether the switch has a listener, which the screens bind once they show the loaded state. */
    protected static boolean bound(ToggleButton toggle) {
        // Reads the private listener field. Null until the screen binds it, which happens once the
        // loaded state shows.
        return field(ToggleButton.class, "listener", toggle) != null;
    }

    /** Taps the menu button at index on the row at position, as a swipe and a tap would. */
    protected static void tapSwipeMenu(ListView list, int position, int index) {
        ((SwipeMenuListView.OnMenuItemClickListener) field(SwipeMenuListView.class, "menuItemClickListener", list))
                .onMenuItemClick(position, null, index);
    }

    /**
     * Any reflective failure becomes an AssertionError, so callers fail the test without declaring
     * checked exceptions.
     */
    private static Object field(Class<?> type, String name, Object owner) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The signed-in user's IM settings as the server keeps them: global, or with a peer that chat's. */
    protected static UserImSettingInfo imSettings(final Long peer) {
        try {
            return answer(new RequestEx<MsgNotifySettingResponse>("get", MsgNotifySettingResponse.class, "/im_api/im/user/settings") {{
                // A null peer asks for the global settings; otherwise the settings of the chat
                // with that peer.
                if (peer != null) {
                    params.put("to_uid", peer);
                }
            }}).info;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the new-message settings from the settings screen, as the Me tab's 设置 does. */
    protected static IMSettingDialog openImSettings(FragmentActivity activity) throws InterruptedException {
        SettingFragment.launch(activity);
        await(activity, SettingFragment.class).getView().findViewById(R.id.notification_manager).performClick();
        final IMSettingDialog dialog = await(activity, IMSettingDialog.class);
        // Waiting for the listener ensures the switches show the loaded settings before the test
        // reads or taps them.
        await(() -> bound(dialog.getMBtnVoice()));
        return dialog;
    }

    /** The chat partner as the name card and the user page take them: from their profile. */
    protected static IMUserInfo peer(long uid) throws InterruptedException {
        return new IMUserInfo(uid, answer(new GET<UserInfoResponse>(R.string.app_api_user_info, uid) {}));
    }

    /** Waits until the dialog of the type shows. */
    protected static <F> F await(FragmentActivity activity, Class<F> type) throws InterruptedException {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        // Found as soon as it is added; shown settles so its view exists before use.
        return shown(activity, type);
    }

    @SuppressWarnings("unchecked")
    protected static <F> F shown(FragmentActivity activity, Class<F> type) throws InterruptedException {
        settle();
        // Null if no fragment has the type's simple name as its tag; the cast is unchecked.
        return (F) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }
}
