/*
 * Drives the app's room features end to end under Robolectric, with two users per test: one signed
 * into the app and working through its activities and dialogs, the other sending API requests that
 * carry its own uid and token headers. Each test creates or enters rooms and then asserts on the
 * screens, on toasts and on the server's room state in server.rooms(). Setup grants permissions,
 * binds the push service and signs both users up before signing one in. Every activity built
 * through main() or open() is recorded in one shared list that teardown unwinds. The helpers find
 * dialogs by fragment tag, build list rows through adapters, synthesize swipes, and use await,
 * settle and runFor to let asynchronous network and main-looper work finish.
 */
package com.torleza.seeyou.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torleza.push.XDPushService;
import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.constant.Code;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.AfterExitRoomEvent;
import com.torleza.seeyou.model.response.CreateRoomResponse;
import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PATCH;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The rooms' jobs through the app's screens; the other user acts through the server's API with
 * their own session, as their own device would.
 */
public class RoomsTest extends AppTest {

    /**
     * The signed-in user of the app under test; its uid is the key used when checking server
     * membership, favorites and bans.
     */
    PhoneSetSuccessResponse me;
    /**
     * The second user, who never signs into the app and acts only through requests passed through
     * as(); it owns most of the rooms the tests enter.
     */
    PhoneSetSuccessResponse other;
    /**
     * Bound during setup and destroyed last in teardown, after every recorded activity.
     */
    ServiceController<XDPushService> pushService;
    /**
     * Collects the controller of every activity built by main() and open(), so teardown can end
     * their lifecycles; an activity built any other way is not torn down.
     */
    final List<ActivityController<?>> activities = new ArrayList<>();

    @Before
    public void signInWithPushes() throws Exception {
        // Set before any screen starts; the create-room test later expects this location to show
        // as 浙江 杭州 on the create screen.
        System.setProperty("seeyou.location", "330100,30.27,120.15,杭州市");
        // Granted on the application's shadow before any activity launches, so permission checks
        // made by the screens find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        // The push service and storage come up before the sign-ups, which are the first network
        // calls.
        pushService = bindablePushService();
        startStorage();
        // Both accounts are created and renamed through the API, but only me is signed into the
        // app, so other has a server session and no local one.
        me = signUp("13800000011");
        other = signUp("13800000012");
        rename(me, "小明");
        rename(other, "小红");
        signIn(me);
    }

    /** The tests of a class share the app's singletons: the user signs out, which leaves the room. */
    @After
    public void signOutAndStopPushService() throws Exception {
        // Teardown signs out first, then ends the activities, then the push service.
        signOut();
        for (ActivityController<?> activity : activities) {
            // open() resumes each activity through setup(), so this chain walks the lifecycle back
            // down from the resumed state.
            activity.pause().stop().destroy();
        }
        pushService.destroy();
    }

    @Test
    public void aCreatedRoomIsEnteredAndShowsInTheHomeListAndTheRoomBar() throws Exception {
        MainActivity main = main();
        // With no room yet, this button leads to the create-room screen, which open() picks up as
        // the next started activity.
        main.findViewById(R.id.home_ll_my_room).performClick();
        CreateRoomActivity create = open(main, CreateRoomActivity.class);
        assertEquals("浙江 杭州", text(create, R.id.text_location));
        ((EditText) create.findViewById(R.id.edit_room_name)).setText("小明的房间");
        create.findViewById(R.id.btn_create).performClick();
        // Creation is asynchronous, so the test waits for the room screen's intent; peek leaves
        // the intent in place for open() to consume.
        await(() -> shadowOf(create).peekNextStartedActivity() != null);
        RoomActivity room = open(create, RoomActivity.class);

        assertEquals("小明的房间", text(room, R.id.room_name));
        assertEquals("1 人", text(room, R.id.online_user_count));
        // Going back from the room returns to the main screen, which should now show the room bar
        // for the room the user is still in.
        room.onBackPressed();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bottom_bar_room).getVisibility());
        assertEquals("小明的房间", text(main, R.id.home_tv_room_name));
        // The same button's label changes once the user owns a room.
        assertEquals("我的房间", text(main, R.id.home_ll_my_room));
        // a new start of the app lists it
        View row = homeRow(main(), 0);
        assertEquals("小明的房间", text(row, R.id.title_iroom));
    }

    @Test
    public void aRoomEnteredFromTheHomeListShowsItsNameAndOnlineCount() throws Exception {
        // The other user enters its own room first, so the count shown after this user joins is 2.
        long rid = createRoom(other, "小红的房间");
        enter(other, rid);
        RoomActivity room = enterFromHome(main(), 0);

        assertEquals("小红的房间", text(room, R.id.room_name));
        assertEquals("2 人", text(room, R.id.online_user_count));
        assertEquals(String.format("房间ID:%d", rid), text(room, R.id.room_id));
        // nobody sits in the presenter seat
        assertEquals(View.GONE, room.findViewById(R.id.presenter_avatar_wrapper).getVisibility());
        // Entering through the UI must also update the app-wide room state, not only the screen.
        assertTrue(Room.isInRoomId(rid));
    }

    @Test
    public void aLockedRoomAsksForItsPasswordAndRefusesAWrongOne() throws Exception {
        final long rid = createRoom(other, "小红的房间");
        // The room is now locked with 123456, so tapping it asks for a password.
        lockRoom(rid);
        MainActivity main = main();
        EnterRoomDialog dialog = passwordDialog(main);

        // A wrong password starts nothing, so settle() is enough; the dialog stays added and the
        // user stays out of the room.
        dialog.mInputPassword.setText("654321");
        dialog.getView().findViewById(R.id.enter).performClick();
        settle();
        assertTrue(dialog.isAdded());
        assertFalse(Room.isInRoom());

        dialog.mInputPassword.setText("123456");
        dialog.getView().findViewById(R.id.enter).performClick();
        // The right password enters asynchronously, so the test waits for the room state before it
        // opens the room screen.
        await(Room::isInRoom);
        assertNotNull(open(main, RoomActivity.class));
    }

    @Test
    public void aUserKickedWhileTypingTheRoomsPasswordIsToldHowLongToWait() throws Exception {
        final long rid = createRoom(other, "小红的房间");
        lockRoom(rid);
        EnterRoomDialog dialog = passwordDialog(main());
        // The server's room map is changed under its own lock. The kick deadline lies 300000 ms,
        // that is 5 minutes, ahead, which the toast later reports as 5分钟.
        synchronized (server.rooms()) { // meanwhile the owner kicked the user, seen on another device
            server.rooms().byId.get(rid).kickedUntil.put(me.uid, System.currentTimeMillis() + 300000);
        }

        dialog.mInputPassword.setText("123456");
        dialog.getView().findViewById(R.id.enter).performClick();
        await(() -> !dialog.isAdded());
        assertEquals("你被踢出了房间, 还要5分钟才能进入房间", ShadowToast.getTextOfLatestToast());
        assertFalse(Room.isInRoom());
    }

    @Test
    public void leavingTheRoomEndsItAndTakesTheRoomBarAway() throws Exception {
        long rid = createRoom(other, "小红的房间");
        MainActivity main = main();
        RoomActivity room = enterFromHome(main, 0);
        final AtomicReference<AfterExitRoomEvent> exited = new AtomicReference<>();
        // The anonymous observer records the exit event, so the test knows that the exit sequence
        // has finished before it checks the screens.
        Object observer = new Object() {
            @Observer("退出房间之后")
            void on(AfterExitRoomEvent e) {
                exited.set(e);
            }
        };
        EventMgr.INSTANCE.register(observer);

        toolbarDialog(room).getView().findViewById(R.id.audienceQuiteBtn).performClick();
        await(() -> exited.get() != null);
        // Unregistered once the event has arrived, so this observer does not outlive the test in
        // the shared EventMgr.
        EventMgr.INSTANCE.unregister(observer);
        assertTrue(room.isFinishing());
        assertFalse(Room.isInRoom());
        assertEquals(View.GONE, main.findViewById(R.id.ll_bottom_bar_room).getVisibility());
        // The other user created the room without entering it, so once this user leaves, the room
        // has no members at all.
        assertTrue(server.rooms().byId.get(rid).members.isEmpty());
    }

    @Test
    public void aCollectedRoomIsInTheFavouritesAndASwipeDeletesIt() throws Exception {
        long rid = createRoom(other, "小红的房间");
        MainActivity main = main();
        RoomActivity room = enterFromHome(main, 0);
        RoomToolbarDialog toolbar = toolbarDialog(room);
        toolbar.getView().findViewById(R.id.collect_btn).performClick();
        // The toolbar dialog closes after the collect request is answered, and then the toast is
        // checked.
        await(() -> !toolbar.isAdded());
        assertEquals("已收藏成功", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.room_collections).performClick();
        FavoriteRoomsActivity favorites = open(main, FavoriteRoomsActivity.class);
        // The favorites list sits inside a container, so listIn searches for the ListView within
        // it.
        ListView list = listIn(favorites.findViewById(R.id.room_list));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("小红的房间", text(rowOf(list, 0), R.id.room_name));

        // A swipe on the first row opens its menu, and tapping the menu's first button removes the
        // room both from the list and from the server's favorites.
        swipeAndTapMenu(list, 0);
        await(() -> list.getAdapter().getCount() == 0);
        assertFalse(server.rooms().favorites.get(me.uid).contains(rid));
    }

    @Test
    public void aVisitedRoomIsInTheHistory() throws Exception {
        createRoom(other, "小红的房间");
        MainActivity main = main();
        // One visit is enough for the room to show in the history: the user enters, goes back and
        // settles.
        enterFromHome(main, 0).onBackPressed();
        settle();

        main.findViewById(R.id.recent_rooms).performClick();
        HistoryRoomsActivity history = open(main, HistoryRoomsActivity.class);
        ListView list = listIn(history.findViewById(R.id.list));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("小红的房间", text(rowOf(list, 0), R.id.room_name));
    }

    @Test
    public void anotherUserEnteringShowsInTheOnlineList() throws Exception {
        long rid = createRoom(other, "小红的房间");
        RoomActivity room = enterFromHome(main(), 0);
        // The other user enters after this user, so its row is index 1 in the online list, and the
        // room screen's count must update by itself.
        enter(other, rid);
        await(() -> text(room, R.id.online_user_count).equals("2 人"));

        ListView users = onlineUsers(room);
        assertEquals(2, users.getAdapter().getCount());
        assertEquals("2 人", text(onlineDialog(room).getView(), R.id.online_count));
        assertEquals("小红", text(rowOf(users, 1), R.id.invite_user_name));
    }

    @Test
    public void theOwnerBansAndKicksAUserFromTheNameCard() throws Exception {
        // This user owns the room here, so the name card offers the ban and kick buttons for the
        // other user in row 1.
        long rid = createRoom(me, "小明的房间");
        RoomActivity room = enterFromHome(main(), 0);
        enter(other, rid);
        await(() -> text(room, R.id.online_user_count).equals("2 人"));

        nameCard(room, 1).getView().findViewById(R.id.name_card_ban_btn).performClick();
        // The ban is checked first on the server, and then on the public screen, whose last line
        // must end with 禁言 and name the banned user.
        await(() -> server.rooms().byId.get(rid).banned.contains(other.uid));
        ListView talk = (ListView) room.findViewById(R.id.public_screen);
        await(() -> lastLine(talk).endsWith("禁言"));
        assertTrue(lastLine(talk).contains("小红"));

        nameCard(room, 1).getView().findViewById(R.id.name_card_kick_btn).performClick();
        await(() -> text(room, R.id.online_user_count).equals("1 人"));
        // Once kicked, the other user's attempt to enter again is answered with code 24.
        assertEquals(24, enterAnswer(other, rid).code);
    }

    @Test
    public void aKickedUsersRoomClosesAndTheyMustWaitToComeBack() throws Exception {
        final long rid = createRoom(other, "小红的房间");
        enter(other, rid);
        MainActivity main = main();
        RoomActivity room = enterFromHome(main, 0);
        // The server identifies this user's membership by a per-member uuid, which the owner's
        // management request needs.
        final String myUuid = server.rooms().byId.get(rid).members.get(me.uid).uuid;
        // The owner, the other user, sends the management request with type 3 from its own
        // session; the test then expects this user's room screen to close with the kick toast.
        answer(new PATCH<ResponseEx>(R.string.api_room_manage_user, rid, myUuid) {{
            as(this, other);
            params.put("type", 3);
        }});
        await(room::isFinishing);
        assertEquals("你被踢出了房间", ShadowToast.getTextOfLatestToast());
        // The room screen finishing and the app-wide room state clearing are separate steps, so
        // the test awaits the room state too.
        await(() -> !Room.isInRoom());

        homeRow(main, 0).findViewById(R.id.home_list_item_wrapper).performClick();
        // The test waits for the toast that contains 分钟, because until then the latest toast is
        // still the earlier kick notice.
        await(() -> ShadowToast.getTextOfLatestToast().contains("分钟"));
        assertEquals("你被踢出了房间, 还要5分钟才能进入房间", ShadowToast.getTextOfLatestToast());
        assertFalse(Room.isInRoom());
    }

    @Test
    public void aUserIsReportedWithAReasonFromTheNameCard() throws Exception {
        long rid = createRoom(other, "小红的房间");
        enter(other, rid);
        RoomActivity room = enterFromHome(main(), 0);

        // Row 0 here belongs to the other user, who entered first; the assertions on the report's
        // uid confirm it.
        nameCard(room, 0).getView().findViewById(R.id.name_card_report_btn).performClick();
        settle();
        ReportDialog report = (ReportDialog) room.getSupportFragmentManager().findFragmentByTag("ReportDialog");
        await(() -> report.mReasonList.getAdapter() != null);
        assertEquals("广告骚扰", report.mReasonList.getAdapter().getItem(1));
        // Tapping position 1, the 广告骚扰 reason, files a report whose type is 2, as asserted on the
        // server's first report.
        report.mReasonList.performItemClick(null, 1, 1);
        await(() -> !server.rooms().reports.isEmpty());
        assertEquals(other.uid, server.rooms().reports.get(0).uid);
        assertEquals(2, server.rooms().reports.get(0).type);
        await(() -> !report.isAdded());
    }

    @Test
    public void theOwnerRenamesAndLocksTheRoom() throws Exception {
        long rid = createRoom(me, "小明的房间");
        RoomActivity room = enterFromHome(main(), 0);
        // The owner reaches the settings screen from the toolbar's edit button.
        toolbarDialog(room).getView().findViewById(R.id.edit_btn).performClick();
        RoomSettingActivity setting = open(room, RoomSettingActivity.class);
        assertEquals("小明的房间", text(setting, R.id.room_setting_name));
        ((EditText) setting.findViewById(R.id.room_setting_name)).setText("小明的新房间");
        ((CheckBox) setting.findViewById(R.id.room_setting_lock)).setChecked(true);

        ((EditText) setting.findViewById(R.id.room_setting_password)).setText("1234");
        // A four-digit password is refused with a toast and the screen stays open; only six digits
        // let the save go through and finish the screen.
        setting.findViewById(R.id.uibase_right_button).performClick();
        assertEquals("请输入6位数字的房间密码", ShadowToast.getTextOfLatestToast());
        ((EditText) setting.findViewById(R.id.room_setting_password)).setText("123456");
        setting.findViewById(R.id.uibase_right_button).performClick();
        await(setting::isFinishing);

        await(() -> text(room, R.id.room_name).equals("小明的新房间"));
        // Once the room is locked, the other user's entry without a password is answered with code
        // 304.
        assertEquals(304, enterAnswer(other, rid).code);
    }

    @Test
    public void theMyRoomButtonEntersTheUsersOwnRoomAndTheServerKeepsItToOne() throws Exception {
        createRoom(me, "小明的房间");
        MainActivity main = main();
        // Lets the home screen's delayed loading run before the test waits for the button label.
        runFor(600);
        await(() -> text(main, R.id.home_ll_my_room).equals("我的房间"));
        // This request is sent without as(), unlike the others, and is refused because the user
        // already owns a room, so a user can own only one room.
        assertEquals(Code.HTTP_EC_ROOM_ALREADY_CREATED, failure(new POST<CreateRoomResponse>(R.string.api_room_create) {{
            params.put("name", "第二个房间");
        }}));

        main.findViewById(R.id.home_ll_my_room).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        RoomActivity room = open(main, RoomActivity.class);
        assertEquals("小明的房间", text(room, R.id.room_name));
        // The host layout of the toolbar shows for the owner; the uncollect test sees it GONE for
        // a guest.
        assertEquals(View.VISIBLE, toolbarDialog(room).mLayoutHost.getVisibility());
    }

    @Test
    public void theOwnerLocksAndUnlocksThePresenterSeat() throws Exception {
        long rid = createRoom(me, "小明的房间");
        RoomActivity room = enterFromHome(main(), 0);
        RoomToolbarDialog toolbar = toolbarDialog(room);

        // The same button toggles the presenter seat; each press is checked by the label and, for
        // the lock, by the server's flag.
        toolbar.getView().findViewById(R.id.resetBtn).performClick();
        await(() -> text(toolbar.getView(), R.id.seat_text).equals("主持位已上锁"));
        assertTrue(server.rooms().byId.get(rid).presenterSeatLocked);
        toolbar.getView().findViewById(R.id.resetBtn).performClick();
        await(() -> text(toolbar.getView(), R.id.seat_text).equals("主持位未上锁"));
    }

    @Test
    public void aCollectedRoomIsUncollectedFromTheRoom() throws Exception {
        long rid = createRoom(other, "小红的房间");
        RoomActivity room = enterFromHome(main(), 0);
        RoomToolbarDialog toolbar = toolbarDialog(room);
        // This user is a guest here, so the owner's host controls are hidden.
        assertEquals(View.GONE, toolbar.mLayoutHost.getVisibility());
        toolbar.getView().findViewById(R.id.collect_btn).performClick();
        await(() -> !toolbar.isAdded());

        // A fresh opening of the toolbar has to show uncollect in place of collect once the server
        // knows the room is collected.
        RoomToolbarDialog again = toolbarDialog(room);
        await(() -> again.mBtnCancelCollectRoom.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.mBtnCollectRoom.getVisibility());
        again.mBtnCancelCollectRoom.performClick();
        await(() -> !again.isAdded());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(server.rooms().favorites.get(me.uid).contains(rid));
    }

    @Test
    public void enteringAnotherRoomLeavesTheFirst() throws Exception {
        long first = createRoom(other, "小红的房间");
        // A third user owns the second room. The home list shows that newer room at index 0 and
        // the first one at index 1, which the membership checks below confirm.
        long second = createRoom(signUp("13800000013"), "小刚的房间");
        MainActivity main = main();
        enterFromHome(main, 1).onBackPressed();
        settle();
        // Going back does not leave the room: the user is still a member of the first room.
        assertTrue(server.rooms().byId.get(first).members.containsKey(me.uid));

        enterFromHome(main, 0);
        assertTrue(Room.isInRoomId(second));
        // Entering the second room removed the user from the first room on the server.
        assertFalse(server.rooms().byId.get(first).members.containsKey(me.uid));
        assertTrue(server.rooms().byId.get(second).members.containsKey(me.uid));
    }

    // -- helpers

    /** Sends the request and returns the code it fails with. */
    static int failure(RequestEx<?> request) throws InterruptedException {
        // The listener is installed before send(), so a failure that comes back at once is still
        // recorded.
        final AtomicReference<Integer> code = new AtomicReference<>();
        request.failListener = (c, msg) -> code.set(c);
        request.send();
        await(() -> code.get() != null);
        return code.get();
    }

    /** The request goes out with the user's own session, as from their device. */
    public static void as(RequestEx<?> request, PhoneSetSuccessResponse user) {
        // These headers carry the user's uid and token, in place of the app's signed-in session.
        request.headers.put("X-App-Uid", user.uid);
        request.headers.put("X-App-Token", user.token);
    }

    static void rename(final PhoneSetSuccessResponse user, final String name) throws InterruptedException {
        answer(new PUT<ResponseEx>(R.string.app_api_user_info, user.uid) {{
            as(this, user);
            params.put("user_name", name);
        }});
    }

    public static long createRoom(final PhoneSetSuccessResponse user, final String name) throws InterruptedException {
        return answer(new POST<CreateRoomResponse>(R.string.api_room_create) {{
            as(this, user);
            params.put("name", name);
            // The same area id that begins the seeyou.location property set in setup.
            params.put("area_id", 330100);
        }}).roomId;
    }

    public static EnterRoomResponse enter(final PhoneSetSuccessResponse user, long rid) throws InterruptedException {
        return answer(new PUT<EnterRoomResponse>(R.string.up_room_enter, rid) {{
            as(this, user);
        }});
    }

    /** The other user, the room's owner, locks it with the password 123456. */
    void lockRoom(long rid) throws InterruptedException {
        answer(new PUT<ResponseEx>(R.string.interface_url_room_info, rid) {{
            as(this, other);
            params.put("lock_status", 1);
            params.put("passwd", "123456");
        }});
    }

    /** Taps the locked room in the home list, which asks for its password. */
    EnterRoomDialog passwordDialog(MainActivity main) throws InterruptedException {
        homeRow(main, 0).findViewById(R.id.home_list_item_wrapper).performClick();
        settle();
        EnterRoomDialog dialog = (EnterRoomDialog) main.getSupportFragmentManager().findFragmentByTag("EnterRoomDialog");
        assertNotNull(dialog);
        return dialog;
    }

    /** The server's answer to the user's entering, whatever its code. */
    static EnterRoomResponse enterAnswer(final PhoneSetSuccessResponse user, long rid) throws InterruptedException {
        return answer(new PUT<EnterRoomResponse>(R.string.up_room_enter, rid) {{
            as(this, user);
            // Lists codes 0, 24 and 304 for the request; the tests compare the returned code with
            // 24 and 304.
            codes = new Integer[]{0, 24, 304};
        }});
    }

    static OnlineUserDialog onlineDialog(RoomActivity room) {
        // Looks the dialog up by its tag, so the result is null while the dialog is not shown.
        return (OnlineUserDialog) room.getSupportFragmentManager().findFragmentByTag("OnlineUserDialog");
    }

    /** Opens the online users and returns the wealth ranking's list once it has loaded. */
    static ListView onlineUsers(RoomActivity room) throws InterruptedException {
        room.findViewById(R.id.user_list_wrapper).performClick();
        settle();
        // listIn searches depth-first, so it returns the first ListView under the pager, the
        // wealth ranking's list; the test then waits until that list has rows.
        final ListView list = listIn(onlineDialog(room).getView().findViewById(R.id.list_pager));
        await(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    /** The name card of the online list's user at the index. */
    static NameCardDialog nameCard(RoomActivity room, int index) throws InterruptedException {
        // The online dialog is opened to reach the row, and then dismissed after the tap, so the
        // name card is the dialog left in front.
        ListView users = onlineUsers(room);
        rowOf(users, index).performClick();
        settle();
        onlineDialog(room).dismiss();
        settle();
        return (NameCardDialog) room.getSupportFragmentManager().findFragmentByTag("NameCardDialog");
    }

    MainActivity main() throws InterruptedException {
        // Recorded so that teardown destroys it even when a test starts the main screen several
        // times.
        ActivityController<MainActivity> main = launchMain();
        activities.add(main);
        return main.get();
    }

    /** The activity the app started last, created and resumed, and destroyed after the test. */
    <A extends Activity> A open(Activity from, Class<A> type) throws InterruptedException {
        // getNextStartedActivity consumes the intent, so each started activity is opened once; the
        // waits elsewhere use peek, which leaves the intent for this call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // setup() creates, starts and resumes the activity with the app's own intent, so its
        // extras reach it as they would on a device.
        ActivityController<A> activity = Robolectric.buildActivity(type, intent).setup();
        activities.add(activity);
        settle();
        return activity.get();
    }

    /** Runs the main thread for the time given, delayed work included. */
    static void runFor(long millis) {
        // Advances the main looper's clock, so posted and delayed runnables due within the time
        // also run, unlike a plain settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The home list's row of the room at the index, once the list has loaded. */
    View homeRow(MainActivity main, int index) throws InterruptedException {
        // The home list loads after a delay. Its header rows come before the rooms, so room index
        // 0 is adapter position getHeaderViewsCount(); with two headers, the test waits for more
        // than 2 items and builds position 2.
        runFor(600);
        final ListView list = listIn(main.findViewById(R.id.home_list_vg));
        await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + index);
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    RoomActivity enterFromHome(MainActivity main, int index) throws InterruptedException {
        homeRow(main, index).findViewById(R.id.home_list_item_wrapper).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        RoomActivity room = open(main, RoomActivity.class);
        // The room screen sets up the guest panels after a delay, so 1100 ms of looper time passes
        // before the tests use them.
        runFor(1100); // the guest panels' delayed setup
        return room;
    }

    static RoomToolbarDialog toolbarDialog(RoomActivity room) throws InterruptedException {
        room.findViewById(R.id.iv_setting).performClick();
        settle();
        // Returns the dialog found by its tag after the settings icon is tapped; the uncollect
        // test calls this twice and gets two separate openings.
        return (RoomToolbarDialog) room.getSupportFragmentManager().findFragmentByTag("RoomToolbarDialog");
    }

    static ListView listIn(View view) {
        // A preorder depth-first search: the view itself first, then each child in order, and null
        // when nothing below is a ListView.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String lastLine(ListView talk) {
        int count = talk.getAdapter().getCount();
        // An empty public screen yields "" rather than an index of -1.
        return count == 0 ? "" : text(rowOf(talk, count - 1), R.id.pub_screen_text);
    }

    static View rowOf(ListView list, int index) {
        // Builds a fresh row through the adapter, with no view to recycle, rather than reading the
        // laid-out child, so the row exists even before layout and clicks reach the listeners that
        // getView attached.
        return list.getAdapter().getView(index, null, list);
    }

    /** Drags the row to the left until its menu shows, then taps the menu's first button. */
    static void swipeAndTapMenu(ListView list, int index) {
        // Unlike rowOf, this uses the laid-out child, because touches are routed by position; the
        // coordinates are in the list's own frame.
        View row = list.getChildAt(index);
        float y = row.getTop() + row.getHeight() / 2f;
        // Starting 5 pixels inside the right edge keeps the touch within the row, and the two
        // moves drag it halfway and then fully to the left.
        float right = row.getRight() - 5;
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        touch(list, MotionEvent.ACTION_MOVE, right / 2, y);
        touch(list, MotionEvent.ACTION_MOVE, 0, y);
        touch(list, MotionEvent.ACTION_UP, 0, y);
        // Lets the delayed work after the swipe run before the tap on the revealed menu, which is
        // made at the same right-hand point.
        runFor(500);
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        touch(list, MotionEvent.ACTION_UP, right, y);
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0, and the event is recycled right after dispatch
        // because obtain() takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static String text(FragmentActivity activity, int id) {
        // Casts the found view to TextView, so the id must name a TextView or a subclass such as
        // EditText or CheckBox; an id that is not found fails with a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
