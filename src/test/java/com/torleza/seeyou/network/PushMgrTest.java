/*
 * Drives pushes end to end: the test server's HTTP API changes state, its push gateway sends to
 * XDPushService, and PushMgr hands the message to handlers that post events on EventMgr. setUp
 * makes the service's binder available before PushMgr.start binds to it, and registers Observed so
 * each test can wait on its events list. After a sign-in, a scheduled ping alarm on the service's
 * AlarmManager marks the push session as accepted; the refused-login test reads the service's log
 * instead.
 */
package com.torleza.seeyou.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torleza.push.XDPushService;
import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.event.UnreadMessageEvent;
import com.torleza.seeyou.model.event.UserEnterRoomEvent;
import com.torleza.seeyou.model.response.CreateRoomResponse;
import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.model.response.SendImResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.network.request.PUT;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Pushes from the server stand-in through its gateway, XDPushService (over the XDPush stand-in)
 * and PushMgr to the app's handlers. Other users act through the server's HTTP API with their own
 * session headers, as their own devices would.
 */
public class PushMgrTest extends AppTest {

    /**
     * Created for each test by bindablePushService and destroyed in tearDown.
     */
    ServiceController<XDPushService> service;

    /**
     * Collects room-entry and unread-message events in the order they arrive.
     */
    static class Observed {
        final List<Object> events = new ArrayList<>();

        @Observer("用户进入房间")
        void on(UserEnterRoomEvent e) {
            events.add(e);
        }

        @Observer("未读消息")
        void on(UnreadMessageEvent e) {
            events.add(e);
        }
    }

    final Observed observed = new Observed();

    @Before
    public void setUp() throws Exception {
        // ChatMgr plays its message sound through MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());

        Application app = RuntimeEnvironment.getApplication();
        LoginMgr.init(app);
        // The binder has to be registered with the shadow application before PushMgr.start asks to
        // bind, or the bind would find no service.
        service = bindablePushService();
        PushMgr.INSTANCE.start(app);
        EventMgr.INSTANCE.register(observed);
    }

    @After
    public void tearDown() {
        EventMgr.INSTANCE.unregister(observed);
        service.destroy();
    }

    @Test
    public void userInRoomReceivesAnotherUserEntering() throws Exception {
        // Both accounts are created through the app's requests, but only owner is signed in on
        // this device.
        PhoneSetSuccessResponse owner = signUp("13800000001");
        final PhoneSetSuccessResponse guest = signUp("13800000002");
        signIn(owner);
        // Waits for the ping alarm, so the push session is accepted before the room exists.
        await(() -> alarms().peekNextScheduledAlarm() != null);

        final AtomicReference<CreateRoomResponse> created = new AtomicReference<>();
        // The path CreateRoomActivity posts to.
        new POST<CreateRoomResponse>(2131165270) {{
            params.put("name", "push room");
            params.put("area_id", 0);
            successCallback = (code, response) -> created.set(response);
        }}.send();
        await(() -> created.get() != null);
        final long rid = created.get().roomId;
        Room.enterRoom(Robolectric.buildActivity(FragmentActivity.class).setup().get(), rid);
        // Waits until entering has registered a "room" handler with PushMgr, so the guest's entry
        // is not pushed before anything can handle it.
        await(() -> PushMgr.INSTANCE.mHandlers.containsKey("room"));

        // The guest enters with its own session headers, as from another device; only the
        // resulting push is awaited, not this request's answer.
        new PUT<EnterRoomResponse>(R.string.up_room_enter, rid) {{
            headers.put("X-App-Uid", String.valueOf(guest.uid));
            headers.put("X-App-Token", guest.token);
        }}.send();
        await(() -> !observed.events.isEmpty());

        assertEquals(guest.uid, ((UserEnterRoomEvent) observed.events.get(0)).info.uid);
        // Owner plus guest, so the room is expected to count 2 users.
        assertEquals(2, Room.getUserCount());
    }

    @Test
    public void chatMessageToAClosedChatPostsTheUnreadEvent() throws Exception {
        final PhoneSetSuccessResponse receiver = signUp("13800000003");
        final PhoneSetSuccessResponse sender = signUp("13800000004");
        signIn(receiver);
        // The message is sent only once the receiver's push session has been accepted.
        await(() -> alarms().peekNextScheduledAlarm() != null);

        // What ChatDialog sends, from the sender's device.
        new RequestEx<SendImResponse>("post", SendImResponse.class, "/im_api/im/users/" + receiver.uid) {{
            headers.put("X-App-Uid", String.valueOf(sender.uid));
            headers.put("X-App-Token", sender.token);
            body = new HashMap<>();
            body.put("content", "hello");
            body.put("type", 1);
        }}.send();
        await(() -> !observed.events.isEmpty());

        UnreadMessageEvent unread = (UnreadMessageEvent) observed.events.get(0);
        assertEquals("hello", unread.msg.imMsg.content);
        // In the received message, target holds the sender's uid.
        assertEquals(sender.uid, unread.msg.imMsg.target.uid);
    }

    @Test
    public void loginWithATokenTheServerNeverIssuedIsRefusedAndSchedulesNoPing() throws Exception {
        // Signs in uid 1 with a token the server never issued and no profile.
        LoginMgr.login(1, "never-issued", null);

        // The service logs the dispatch only after it has handled the login answer.
        await(() -> serviceLogged("dispatch msg type:10010"));

        assertTrue(serviceLogged("auth res code:EC_INVALID_USER_TOKEN"));
        // A refused login leaves no alarm scheduled on the service.
        assertNull(alarms().peekNextScheduledAlarm());
    }

    ShadowAlarmManager alarms() {
        // Reads the alarms from the service's own AlarmManager, through its Robolectric shadow.
        return shadowOf((AlarmManager) service.get().getSystemService(Context.ALARM_SERVICE));
    }

    static boolean serviceLogged(String msg) {
        // Scans every log item under the service's tag for an exact match of the whole message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(XDPushService.LOG_TAG)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }
}
