/*
 * Runs the room screen as a live user against the server. Each test signs in as 小明 with a bound
 * push service and often has 小红 create or present the room, then clicks through RoomActivity while
 * 小红 and any extra users send requests under their own session. Results are checked both on screen
 * (panels, seats, toasts, the public screen) and in the server's room and user records, with
 * runFor moving the app's timers for countdowns and timeouts. Every activity a test opens is kept,
 * so teardown can destroy it before the push service stops.
 */
package com.torleza.seeyou.ui.room;

import static com.torleza.seeyou.ui.room.RoomsTest.as;
import static com.torleza.seeyou.ui.room.RoomsTest.createRoom;
import static com.torleza.seeyou.ui.room.RoomsTest.enter;
import static com.torleza.seeyou.ui.room.RoomsTest.failure;
import static com.torleza.seeyou.ui.room.RoomsTest.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torleza.push.XDPushService;
import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.ScreenChatContext;
import com.torleza.seeyou.model.response.RoomQuePosResponse;
import com.torleza.seeyou.model.response.RoomQueueJoinResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.network.request.DELETE;
import com.torleza.seeyou.network.request.PATCH;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.view.AvatarQueLayout;
import com.torleza.seeyou.utils.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.Rooms;

/**
 * Live in a room through the room screen: the presenter seat, the guest queues, invitations, the
 * public screen and gifts. The other user acts through the server's API with their own session,
 * as their own device would; their pushes reach the signed-in user through the push service.
 */
public class LiveTest extends AppTest {

    /**
     * The signed-in user, 小明 with gender 1, whose screen the tests drive.
     */
    PhoneSetSuccessResponse me;
    /**
     * 小红 with gender 2; her actions are requests sent with as(this, other).
     */
    PhoneSetSuccessResponse other;
    /**
     * Bound before sign-up and destroyed last in teardown.
     */
    ServiceController<XDPushService> pushService;
    /**
     * enterRoom adds the main controller and then the room controller; teardown takes each through
     * pause, stop and destroy.
     */
    final List<ActivityController<?>> activities = new ArrayList<>();

    @Before
    public void signInWithPushes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        pushService = bindablePushService();
        startStorage();
        me = signUp("13800000021");
        other = signUp("13800000022");
        // Gender decides the queue: the join tests show gender 1 landing in the male queue and
        // boys' panel, and gender 2 in the female queue and girls' panel.
        profile(me, "小明", 1);
        profile(other, "小红", 2);
        signIn(me);
    }

    @After
    public void signOutAndStopPushService() throws Exception {
        // Signs out before the activities are destroyed, then stops the push service and clears
        // the invite wait that one test sets.
        signOut();
        for (ActivityController<?> activity : activities) {
            activity.pause().stop().destroy();
        }
        pushService.destroy();
        System.clearProperty("seeyou.invite.secs");
    }

    @Test
    public void aUserBecomesPresenterInAnEmptyRoomAndSeesTheirOwnVideo() throws Exception {
        long rid = createRoom(other, "小红的房间");
        RoomActivity room = enterRoom();

        room.findViewById(R.id.to_be_presenter_button).performClick();
        settle();
        BePresenterDialog dialog = (BePresenterDialog) room.getSupportFragmentManager().findFragmentByTag("BePresenterDialog");
        assertNotNull(dialog);
        // The dialog shows a camera preview before the seat is taken.
        assertTrue(dialog.mPreviewContainer.getChildAt(0) instanceof SurfaceView);
        dialog.getView().findViewById(R.id.execute).performClick();
        // The screen is checked only after the server records the presenter.
        await(() -> server.rooms().byId.get(rid).presenter != null);
        settle();

        assertEquals(me.uid, server.rooms().byId.get(rid).presenter.user.uid);
        ViewGroup video = (ViewGroup) room.findViewById(R.id.presenter_video);
        assertEquals(1, video.getChildCount());
        assertTrue(video.getChildAt(0) instanceof SurfaceView);
        // Role 4 is what the room reports once the seat is taken; becomePresenter waits on the
        // same value.
        assertEquals(4, Room.requireInstance().getMyRole());
    }


    @Test
    public void aGirlJoiningTheGirlsQueueShowsInTheQueueOnTheOtherUsersScreen() throws Exception {
        long rid = createRoom(me, "小明的房间");
        RoomActivity room = enterRoom();
        // She enters under her own session and then joins her queue; the class comment's push path
        // carries the join to 小明's screen.
        enter(other, rid);
        answer(new PUT<RoomQueueJoinResponse>(R.string.up_room_que, rid) {{
            as(this, other);
        }});

        View girls = room.findViewById(R.id.girl_panel);
        await(() -> ((ViewGroup) girls.findViewById(R.id.queue_avatar_layout)).getChildCount() == 1);
        // The count label reads 1人 for one girl, and the boys' panel stays empty.
        assertEquals("1人", text(girls, R.id.guest_que_total_count));
        assertEquals(0, ((ViewGroup) room.findViewById(R.id.boy_panel).findViewById(R.id.queue_avatar_layout)).getChildCount());
        assertEquals(other.uid, server.rooms().byId.get(rid).femaleQueue.get(0).user.uid);

        // the queue taken off the screen and put back twice, as a view that is shown again
        AvatarQueLayout queue = (AvatarQueLayout) girls.findViewById(R.id.queue_avatar_layout);
        ViewGroup holder = (ViewGroup) queue.getParent();
        int at = holder.indexOfChild(queue);
        // Detaches and re-attaches the same queue view at its index twice; the test then only
        // needs setEditMode to complete without throwing.
        for (int i = 0; i < 2; i++) {
            holder.removeViewAt(at);
            holder.addView(queue, at);
        }
        queue.setEditMode(true);
    }

    @Test
    public void thePresenterLocksTheGirlsQueueAndAJoinIsRefused() throws Exception {
        long rid = createRoom(me, "小明的房间");
        RoomActivity room = enterRoom();
        becomePresenter(room);
        enter(other, rid);

        // The presenter opens the girls' panel by its handle and locks it, and the test waits for
        // the lock button to turn selected.
        View girls = openPanel(room, R.id.girl_panel);
        girls.findViewById(R.id.guest_que_lock_btn).performClick();
        await(() -> girls.findViewById(R.id.guest_que_lock_btn).isSelected());
        assertEquals("队列已锁定", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rooms().byId.get(rid).femaleQueueLocked);
        // Her join is refused with code 315 while the queue is locked, and nothing is added.
        assertEquals(315, failure(new PUT<RoomQueueJoinResponse>(R.string.up_room_que, rid) {{
            as(this, other);
        }}));
        assertTrue(server.rooms().byId.get(rid).femaleQueue.isEmpty());
    }

    @Test
    public void anAcceptedInvitationBringsTheUserLive() throws Exception {
        final long rid = createRoom(me, "小明的房间");
        RoomActivity room = enterRoom();
        becomePresenter(room);
        enter(other, rid);
        // vid 7001 is the video id her seat shows later, checked below.
        living(other, rid, "type", 3, "vid", 7001); // her device joined the room's video as audience

        inviteFromPanel(room, R.id.girl_panel, "小红");
        assertEquals("已发出邀请信息", ShadowToast.getTextOfLatestToast());
        // type 2 with confirm 1 accepts the invitation, after which she shows in the girls' queue.
        living(other, rid, "type", 2, "confirm", 1);
        View girls = room.findViewById(R.id.girl_panel);
        await(() -> ((ViewGroup) girls.findViewById(R.id.queue_avatar_layout)).getChildCount() == 1);
        // her device counts down, then goes live with audio and video
        living(other, rid, "type", 1, "status", 1);
        living(other, rid, "type", 1, "status", 2);

        ViewGroup video = (ViewGroup) room.findViewById(R.id.girl_vl).findViewById(R.id.guest_video_vg);
        await(() -> video.getChildCount() == 1);
        assertTrue(video.getChildAt(0) instanceof SurfaceView);
        // The first female user carries the vid 7001 she sent on joining the video.
        assertEquals(7001, Room.requireInstance().getFirstFemaleUser().videoId);
        Rooms.Member guest = server.rooms().byId.get(rid).femaleQueue.get(0);
        assertEquals(other.uid, guest.user.uid);
        // livingStatus 2 follows her reports of status 1 and then status 2.
        assertEquals(2, guest.livingStatus);
    }

    @Test
    public void anUnansweredInvitationTimesOut() throws Exception {
        System.setProperty("seeyou.invite.secs", "1"); // the server's wait, in real time; the app waits 15 s
        final long rid = createRoom(me, "小明的房间");
        RoomActivity room = enterRoom();
        becomePresenter(room);
        enter(other, rid);

        inviteFromPanel(room, R.id.girl_panel, "小红");
        // Moving the app's clock 15 s makes it report the invitation as refused.
        runFor(15000);
        assertEquals("用户小红拒绝了成为交友嘉宾的邀请", ShadowToast.getTextOfLatestToast());
        // Sleeps past the server's 1 s, so her late acceptance is refused with 312, unlike the 311
        // for an invitation already declined.
        Thread.sleep(1100);
        assertEquals(312, failure(livingRequest(other, rid, "type", 2, "confirm", 1)));
        assertTrue(server.rooms().byId.get(rid).femaleQueue.isEmpty());
    }

    @Test
    public void aPublicScreenMessageShowsOnBothScreens() throws Exception {
        final long rid = createRoom(other, "小红的房间");
        enter(other, rid);
        RoomActivity room = enterRoom();

        // Opening the bar and sending hides it again, and the line reads name, colon, text.
        room.findViewById(R.id.open_pub_talk_btn).performClick();
        settle();
        ((EditText) room.findViewById(R.id.pub_talk_input)).setText("你好");
        room.findViewById(R.id.pub_talk_send).performClick();
        ListView talk = (ListView) room.findViewById(R.id.public_screen);
        await(() -> RoomsTest.lastLine(talk).equals("小明: 你好"));
        assertEquals(View.GONE, room.findViewById(R.id.pub_talk_bar).getVisibility());

        // 小红's message is posted with a chat-type client context and reaches 小明's public screen as
        // 小红: 欢迎.
        answer(new POST<ResponseEx>(R.string.api_room_send_msg, rid) {{
            as(this, other);
            params.put("msg", "欢迎");
            params.put("client_context", JSON.toJson(new ScreenChatContext(ScreenChatContext._SCC_TYPE_CHAT)));
        }});
        await(() -> RoomsTest.lastLine(talk).equals("小红: 欢迎"));
    }

    @Test
    public void aGiftLowersTheBalanceRaisesTheReceiversGlamourAndShowsOnThePublicScreen() throws Exception {
        final long rid = roomPresentedByOther();
        // 60 coins as a paid recharge books them (the app's own recharge button is closed by its code)
        server.finance().recharge(server.users().byUid(me.uid), 1);
        RoomActivity room = enterRoom();

        View basket = openGiftBasket(room);
        // The basket shows server coins divided by 1000: 60 here, 59000 on the server after one
        // flower, and 56 for 56000 at the end of the continue-send test.
        assertEquals("60", text(basket, R.id.basket_balance_tv));
        pickGift(basket, "鲜花");
        basket.findViewById(R.id.send_button).performClick();
        // One flower takes 1000 coins from the sender and adds 1000 glamour to the receiver.
        await(() -> server.users().byUid(me.uid).coins == 59000);
        assertEquals(1000, server.users().byUid(other.uid).glamour);
        ListView talk = (ListView) room.findViewById(R.id.public_screen);
        await(() -> RoomsTest.lastLine(talk).startsWith("小明 送出了 鲜花"));
    }

    @Test
    public void aGiftTheBalanceCantPayShowsTheServersRefusalAndTheBalanceStays() throws Exception {
        final long rid = roomPresentedByOther();
        server.finance().recharge(server.users().byUid(me.uid), 1);
        RoomActivity room = enterRoom();
        View basket = openGiftBasket(room);
        // meanwhile 50 of the 60 coins go on the user's other device
        answer(new POST<ResponseEx>(R.string.api_room_send_gift, rid, other.uid) {{
            as(this, me);
            body.put("gift_id", 3);
            body.put("gift_count", 1);
        }});

        // 心动 is refused with 余额不足 against the 10000 left, and neither balance moves.
        pickGift(basket, "心动");
        basket.findViewById(R.id.send_button).performClick();
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10000, server.users().byUid(me.uid).coins);
        assertEquals(50000, server.users().byUid(other.uid).glamour);
    }


    @Test
    public void aMoveByThePresenterRedrawsAnotherMembersPanelAndTellsTheMovedUser() throws Exception {
        final long rid = roomPresentedByOther();
        RoomActivity room = enterRoom();
        PhoneSetSuccessResponse first = signUp("13800000023");
        PhoneSetSuccessResponse last = signUp("13800000024");
        profile(first, "大伟", 1);
        profile(last, "阿杰", 1);
        enter(first, rid);
        enter(last, rid);
        // first, then 小明, then last, so 小明 sits at index 1 and his own avatar's corner number is
        // the selected one.
        for (final PhoneSetSuccessResponse guest : new PhoneSetSuccessResponse[]{first, me, last}) {
            answer(new PUT<RoomQueueJoinResponse>(R.string.up_room_que, rid) {{
                as(this, guest);
            }});
        }
        ViewGroup boys = (ViewGroup) room.findViewById(R.id.boy_panel).findViewById(R.id.queue_avatar_layout);
        await(() -> boys.getChildCount() == 3);
        assertTrue(boys.getChildAt(1).findViewById(R.id.corner_num_vg).isSelected());

        // from_pos 1 to to_pos 2 counts from zero: the toast names seat 3, and the selected corner
        // moves from child 1 to child 2.
        answer(new PUT<ResponseEx>(R.string.url_room_que_move, rid) {{
            as(this, other);
            params.put("uid", me.uid);
            params.put("from_pos", 1);
            params.put("to_pos", 2);
        }});
        await(() -> "你已被移动至3号嘉宾位".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(boys.getChildAt(1).findViewById(R.id.corner_num_vg).isSelected());
        assertTrue(boys.getChildAt(2).findViewById(R.id.corner_num_vg).isSelected());
    }

    @Test
    public void aGiftThatChangesTheRankingReloadsTheOpenRankingPage() throws Exception {
        final long rid = createRoom(other, "小红的房间");
        enter(other, rid);
        final PhoneSetSuccessResponse giver = signUp("13800000023");
        profile(giver, "大伟", 1);
        server.finance().recharge(server.users().byUid(giver.uid), 1);
        RoomActivity room = enterRoom();
        enter(giver, rid);
        final ListView ranking = RoomsTest.onlineUsers(room);
        // Three users are online, 小红, 小明 and 大伟, and 小红 comes first before any gift.
        await(() -> ranking.getAdapter().getCount() == 3);
        assertEquals("小红", text(RoomsTest.rowOf(ranking, 0), R.id.invite_user_name));

        // 大伟's gift to 小红 puts him first, which the open page shows only if it reloads.
        answer(new POST<ResponseEx>(R.string.api_room_send_gift, rid, other.uid) {{
            as(this, giver);
            body.put("gift_id", 1);
            body.put("gift_count", 1);
        }});
        await(() -> "大伟".equals(text(RoomsTest.rowOf(ranking, 0), R.id.invite_user_name)));
    }

    @Test
    public void thePresenterStepsDownFromTheToolbar() throws Exception {
        long rid = createRoom(other, "小红的房间");
        RoomActivity room = enterRoom();
        becomePresenter(room);

        // The card control opens a confirmation; confirm clicks its positive button.
        room.findViewById(R.id.btn_card_control).performClick();
        settle();
        confirm(room);
        await(() -> server.rooms().byId.get(rid).presenter == null);
        await(() -> "你已下麦".equals(ShadowToast.getTextOfLatestToast()));
        // After stepping down, the presenter video is empty, the become-presenter button is back
        // and the join button reads 参加.
        assertEquals(0, ((ViewGroup) room.findViewById(R.id.presenter_video)).getChildCount());
        assertEquals(View.VISIBLE, room.findViewById(R.id.to_be_presenter_button_vg).getVisibility());
        assertEquals("参加", text(room.findViewById(R.id.join_que_btn), R.id.join_que_btn_tv));
    }

    @Test
    public void thePresenterSeatIsTakenOnlyWhileFreeAndUnlocked() throws Exception {
        final long rid = createRoom(other, "小红的房间");
        enter(other, rid);
        // type 2 locks the seat. The toolbar's toggle sends 2 while the seat is unlocked and 3
        // while it is locked.
        answer(new PATCH<ResponseEx>(R.string.api_room_seat_lock, rid) {{
            as(this, other);
            params.put("type", 2);
        }});
        RoomActivity room = enterRoom();

        room.findViewById(R.id.to_be_presenter_button).performClick();
        settle();
        // The click is refused on screen with no dialog, and a direct request from 小明 gets 307.
        assertEquals("主持位已被房主上锁，暂时无法成为主持", ShadowToast.getTextOfLatestToast());
        assertNull(room.getSupportFragmentManager().findFragmentByTag("BePresenterDialog"));
        assertEquals(307, failure(presenterRequest(me, rid)));
        // the owner takes the locked seat; then it is taken
        answer(presenterRequest(other, rid));
        assertEquals(306, failure(presenterRequest(me, rid)));
        await(() -> Room.requireInstance().getPresenter() != null);
        // The become-presenter button hides once the room has a presenter.
        assertEquals(View.GONE, room.findViewById(R.id.to_be_presenter_button_vg).getVisibility());
    }

    @Test
    public void theJoinButtonPutsTheUserInTheirQueueAndTakesThemOut() throws Exception {
        long rid = createRoom(other, "小红的房间");
        RoomActivity room = enterRoom();
        View join = room.findViewById(R.id.join_que_btn);

        join.performClick();
        // With gender 1 the join puts 小明 first in the male queue, and the label turns to 离开.
        await(() -> "你已加入嘉宾队列第1位".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> text(join, R.id.join_que_btn_tv).equals("离开"));
        assertEquals(me.uid, server.rooms().byId.get(rid).maleQueue.get(0).user.uid);
        assertEquals(1, ((ViewGroup) room.findViewById(R.id.boy_panel).findViewById(R.id.queue_avatar_layout)).getChildCount());

        settle();
        join.performClick();
        // A second click on the same button leaves the queue, and the label returns to 参加.
        await(() -> text(join, R.id.join_que_btn_tv).equals("参加"));
        assertTrue(server.rooms().byId.get(rid).maleQueue.isEmpty());
    }

    @Test
    public void aLockedQueueRefusesTheJoinButton() throws Exception {
        final long rid = roomPresentedByOther();
        // type 2 with sex 1 locks the male queue before 小明 enters.
        answer(new PATCH<ResponseEx>(R.string.url_room_que_lock, rid) {{
            as(this, other);
            params.put("type", 2);
            params.put("sex", 1);
        }});
        RoomActivity room = enterRoom();

        room.findViewById(R.id.join_que_btn).performClick();
        await(() -> "嘉宾队列已被主持人锁定，暂时无法加入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.rooms().byId.get(rid).maleQueue.isEmpty());
        // Sent without as(...), unlike the owner's request above; with 小红 presenting, the unlock
        // with type 3 is refused with 321.
        assertEquals(321, failure(new PATCH<ResponseEx>(R.string.url_room_que_lock, rid) {{
            params.put("type", 3);
            params.put("sex", 1);
        }}));
    }

    @Test
    public void anInvitedUserWhoAcceptsGoesLiveAfterTheCountdownAndLosesVideoWhenThePresenterTakesItAway() throws Exception {
        final long rid = roomPresentedByOther();
        RoomActivity room = enterRoom();
        // A move to to_pos 0 with no from_pos shows 小明 an invitation dialog.
        answer(new PUT<RoomQuePosResponse>(R.string.url_room_que_move, rid) {{
            as(this, other);
            params.put("uid", me.uid);
            params.put("to_pos", 0);
        }});

        await(() -> room.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment") != null);
        CommonDialogFragment invitation = (CommonDialogFragment) room.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment");
        assertTrue(text(invitation.getView(), R.id.uibase_dialog_message).startsWith("主持人邀请你成为当前直播嘉宾"));
        confirm(room);
        View seat = room.findViewById(R.id.boy_vl);
        await(() -> seat.findViewById(R.id.preparing_vg).getVisibility() == View.VISIBLE);
        // The countdown starts at 5, and runFor(5000) below ends it.
        assertEquals("5", text(seat, R.id.countdown_tv));

        runFor(5000);
        ViewGroup video = (ViewGroup) seat.findViewById(R.id.guest_video_vg);
        await(() -> video.getChildCount() == 1);
        assertTrue(video.getChildAt(0) instanceof SurfaceView);
        assertEquals(View.GONE, seat.findViewById(R.id.preparing_vg).getVisibility());
        // livingStatus 2 once he is live with video.
        assertEquals(2, server.rooms().byId.get(rid).maleQueue.get(0).livingStatus);

        // the presenter takes video away from the boys' seat: the guest goes on with audio only
        answer(new PATCH<ResponseEx>(R.string.api_room_queue_living_type, rid) {{
            as(this, other);
            params.put("type", 1);
            params.put("sex", 1);
            params.put("living_type", 2);
        }});
        // living_type 2 on the boys' seat (sex 1) takes video away: livingStatus becomes 3 and the
        // video view empties.
        await(() -> server.rooms().byId.get(rid).maleQueue.get(0).livingStatus == 3);
        await(() -> video.getChildCount() == 0);
        assertEquals("主持人关闭了该位置的视频权限，无法开启视频", ShadowToast.getTextOfLatestToast());
        // the enlarged own seat's toolbar: microphone on, video off and not to be switched on
        assertEquals(View.VISIBLE, seat.findViewById(R.id.self_toolbar).getVisibility());
        assertTrue(seat.findViewById(R.id.self_microphone_button).isSelected());
        assertFalse(seat.findViewById(R.id.self_video_button).isSelected());
        assertEquals(View.GONE, seat.findViewById(R.id.self_switch_camera_button).getVisibility());
    }

    @Test
    public void aDeclinedInvitationIsToldAtOnceAndCannotBeAnsweredAgain() throws Exception {
        final long rid = createRoom(me, "小明的房间");
        RoomActivity room = enterRoom();
        becomePresenter(room);
        enter(other, rid);

        inviteFromPanel(room, R.id.girl_panel, "小红");
        // confirm 0 declines, and the refusal toast shows at once.
        living(other, rid, "type", 2, "confirm", 0);
        await(() -> "用户小红拒绝了成为交友嘉宾的邀请".equals(ShadowToast.getTextOfLatestToast()));
        int toasts = ShadowToast.shownToastCount();
        // Fifteen seconds later no further toast has shown, so no timeout report follows a
        // decline; a late acceptance then gets 311.
        runFor(15000);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(311, failure(livingRequest(other, rid, "type", 2, "confirm", 1)));
        assertTrue(server.rooms().byId.get(rid).femaleQueue.isEmpty());
    }

    @Test
    public void aGuestRemovedByThePresenterIsToldAndGetsTheJoinButtonBack() throws Exception {
        final long rid = roomPresentedByOther();
        RoomActivity room = enterRoom();
        View join = room.findViewById(R.id.join_que_btn);
        join.performClick();
        await(() -> text(join, R.id.join_que_btn_tv).equals("离开"));

        // The presenter removes 小明 by uid; a toast tells him, and the label returns to 参加.
        answer(new DELETE<ResponseEx>(R.string.url_room_remove_mic, rid, me.uid) {{
            as(this, other);
        }});
        await(() -> "你已被主持人从队列中移除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("参加", text(join, R.id.join_que_btn_tv));
        assertTrue(server.rooms().byId.get(rid).maleQueue.isEmpty());
    }

    @Test
    public void continueSendClicksGoOutTogetherAndTheBasketClosesAfterFiveQuietSeconds() throws Exception {
        final long rid = roomPresentedByOther();
        server.finance().recharge(server.users().byUid(me.uid), 1);
        RoomActivity room = enterRoom();
        View basket = openGiftBasket(room);
        pickGift(basket, "鲜花");
        // The first send goes alone: one flower takes 60000 to 59000.
        basket.findViewById(R.id.send_button).performClick();
        await(() -> server.users().byUid(me.uid).coins == 59000);

        View more = basket.findViewById(R.id.continue_send_btn);
        // Three quick clicks within 500 ms reach the server as three more flowers, 59000 to 56000,
        // and the total reads 4个.
        more.performClick();
        more.performClick();
        more.performClick();
        runFor(500);
        await(() -> server.users().byUid(me.uid).coins == 56000);
        await(() -> text(basket, R.id.total_sent_tv).equals("4个"));
        // consumeGolds counts all 4 flowers.
        assertEquals(4, server.rooms().byId.get(rid).members.get(me.uid).consumeGolds);
        // 4.5 s after the last click the basket is still open; at 5.5 s it has closed.
        runFor(4000);
        assertEquals(View.VISIBLE, basket.getVisibility());
        runFor(1000);
        assertEquals(View.GONE, basket.getVisibility());
        assertEquals("56", text(basket, R.id.basket_balance_tv));
    }


    @Test
    public void aMagicFacePlaysOnTheSendersSeatOneAtATime() throws Exception {
        createRoom(other, "小红的房间");
        RoomActivity room = enterRoom();
        room.findViewById(R.id.open_emoji_btn).performClick();
        settle();
        // A plain audience member is refused magic faces.
        assertEquals("只有直播嘉宾和主持人才能使用魔法表情", ShadowToast.getTextOfLatestToast());
        becomePresenter(room);

        room.findViewById(R.id.open_emoji_btn).performClick();
        settle();
        ViewGroup faces = (ViewGroup) ((ViewGroup) room.findViewById(R.id.emoji_root)).getChildAt(0);
        faces.getChildAt(0).performClick();
        View seat = room.findViewById(R.id.presenter);
        // The first face plays as an animation on the presenter seat's background.
        await(() -> seat.getBackground() instanceof AnimationDrawable);
        room.findViewById(R.id.open_emoji_btn).performClick();
        settle();
        // A second open while the face plays is refused, and after 5 s the background is cleared.
        assertEquals("魔法表情正在播放，请稍后再试", ShadowToast.getTextOfLatestToast());
        runFor(5000);
        assertNull(seat.getBackground());
    }

    // -- helpers

    static void profile(final PhoneSetSuccessResponse user, final String name, final int gender) throws InterruptedException {
        // Sets name and gender as that user, under that user's own session.
        answer(new PUT<ResponseEx>(R.string.app_api_user_info, user.uid) {{
            as(this, user);
            params.put("user_name", name);
            params.put("gender", gender);
        }});
    }

    /** The user sends api_room_living_status with the params given as name, value pairs. */
    static void living(final PhoneSetSuccessResponse user, long rid, final Object... pairs) throws InterruptedException {
        answer(livingRequest(user, rid, pairs));
    }

    /**
     * pairs is read two at a time as name then value, so ("type", 2, "confirm", 1) sets type=2 and
     * confirm=1. The request is returned unsent, so tests can pass it to failure as well as to
     * answer.
     */
    static PATCH<ResponseEx> livingRequest(final PhoneSetSuccessResponse user, long rid, final Object... pairs) {
        return new PATCH<ResponseEx>(R.string.api_room_living_status, rid) {{
            as(this, user);
            for (int i = 0; i < pairs.length; i += 2) {
                params.put((String) pairs[i], pairs[i + 1]);
            }
        }};
    }

    /** The other user's room, with them in its presenter seat. */
    long roomPresentedByOther() throws InterruptedException {
        // 小红 creates, enters and presents the room, so tests start with the seat taken.
        long rid = createRoom(other, "小红的房间");
        enter(other, rid);
        answer(presenterRequest(other, rid));
        return rid;
    }

    static POST<ResponseEx> presenterRequest(final PhoneSetSuccessResponse user, long rid) {
        return new POST<ResponseEx>(R.string.api_room_presenter, rid) {{
            as(this, user);
        }};
    }

    /** Clicks the positive button of the confirmation dialog the screen shows. */
    static void confirm(RoomActivity room) throws InterruptedException {
        // Only the dialog under the tag CommonDialogFragment is answered.
        CommonDialogFragment dialog = (CommonDialogFragment) room.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment");
        dialog.getView().findViewById(R.id.uibase_dialog_positive).performClick();
        settle();
    }

    /** Takes the empty presenter seat through the room screen. */
    void becomePresenter(RoomActivity room) throws InterruptedException {
        room.findViewById(R.id.to_be_presenter_button).performClick();
        settle();
        BePresenterDialog dialog = (BePresenterDialog) room.getSupportFragmentManager().findFragmentByTag("BePresenterDialog");
        dialog.getView().findViewById(R.id.execute).performClick();
        // Returns only once the room reports role 4 for this user, then settles.
        await(() -> Room.requireInstance().getMyRole() == 4);
        settle();
    }

    /** Drags the queue panel open by its handle. */
    static View openPanel(RoomActivity room, int panelId) throws InterruptedException {
        View panel = room.findViewById(panelId);
        // The girls' panel opens from its right handle, any other panel from its left.
        View handle = panel.findViewById(panelId == R.id.girl_panel ? R.id.guest_que_open_right_vg : R.id.guest_que_open_left_vg);
        // A down and an up at the same point, then 300 ms of app time, before the panel is
        // returned.
        RoomsTest.touch(handle, MotionEvent.ACTION_DOWN, 1, 1);
        RoomsTest.touch(handle, MotionEvent.ACTION_UP, 1, 1);
        runFor(300);
        return panel;
    }

    /** The presenter invites the user from the queue panel's invite list. */
    static void inviteFromPanel(RoomActivity room, int panelId, String nick) throws InterruptedException {
        openPanel(room, panelId).findViewById(R.id.guest_que_invite_btn).performClick();
        settle();
        InviteUserDialog dialog = (InviteUserDialog) room.getSupportFragmentManager().findFragmentByTag("InviteUserDialog");
        final ListView list = RoomsTest.listIn(dialog.getView().findViewById(R.id.invite_pager));
        // Waits for the invite list to fill; its first row must be the expected user.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = RoomsTest.rowOf(list, 0);
        assertEquals(nick, text(row, R.id.invite_user_name));
        row.performClick();
        // Choosing a user closes the invite dialog, and the test waits until it is no longer
        // added.
        await(() -> !dialog.isAdded());
        settle();
    }

    static View openGiftBasket(RoomActivity room) throws InterruptedException {
        room.findViewById(R.id.open_gift_btn).performClick();
        final View basket = room.findViewById(R.id.gift_basket);
        // The basket counts as open once the balance text is set and a 鲜花 cell is present.
        await(() -> !text(basket, R.id.basket_balance_tv).isEmpty() && find(basket, R.id.gift_cell_name, "鲜花") != null);
        return basket;
    }

    static void pickGift(View basket, String name) throws InterruptedException {
        ((View) find(basket, R.id.gift_cell_name, name).getParent()).performClick();
        settle();
    }

    /** The TextView of the id showing the text, in the view's tree. */
    static TextView find(View view, int id, String text) {
        // Depth-first, with each view checked before its children; the first match wins, and null
        // means no match.
        if (view.getId() == id && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Enters the first room of the home list. */
    RoomActivity enterRoom() throws InterruptedException {
        ActivityController<MainActivity> main = launchMain();
        activities.add(main);
        // Runs 600 ms of app time before reading the home list.
        runFor(600);
        MainActivity activity = main.get();
        android.widget.ListView list = RoomsTest.listIn(activity.findViewById(R.id.home_list_vg));
        await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        // Clicks the first row after the headers, then waits for the intent the main screen
        // starts.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.home_list_item_wrapper).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // RoomActivity is built and set up from that started intent, and its controller is kept
        // for teardown.
        ActivityController<RoomActivity> room = Robolectric.buildActivity(RoomActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        activities.add(room);
        settle();
        runFor(1100); // the guest panels' delayed setup
        return room.get();
    }
}
