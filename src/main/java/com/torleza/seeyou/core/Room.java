/*
 * Keeps the single current-room state for the app: the room info, the female and male broadcaster
 * queues and a video id, all on the singleton `instance`, where a null `roomInfo` means "not in a
 * room". Entering and leaving run as chained Promise steps. Server push messages arrive in the
 * `@Push` handlers, which update this state and then re-post a matching event or the message
 * itself through EventMgr. Queue changes are not applied in place here: they are wrapped in
 * runnables and passed to `enqueueOrRun`, which either starts a queue sync request or stacks them
 * on `pendingTasks`. `run()` is a heartbeat that reschedules itself on the main thread for as long
 * as the user stays in a room.
 */
package com.torleza.seeyou.core;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Category;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.annotation.Push;
import com.torleza.seeyou.model.constant.RoomActor;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomInfo;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.event.BeforeLogoutEvent;
import com.torleza.seeyou.model.event.LoginEvent;
import com.torleza.seeyou.model.event.PresenterChangedEvent;
import com.torleza.seeyou.model.event.PresenterQuitEvent;
import com.torleza.seeyou.model.event.PresenterRemovedEvent;
import com.torleza.seeyou.model.event.PresenterSeatLockChangedEvent;
import com.torleza.seeyou.model.event.QueLivingTypeChangedEvent;
import com.torleza.seeyou.model.event.QueLockStatusChangedEvent;
import com.torleza.seeyou.model.event.QuitBroadcastingEvent;
import com.torleza.seeyou.model.event.RoomInfoChangedEvent;
import com.torleza.seeyou.model.event.ScreenChatEvent;
import com.torleza.seeyou.model.event.UserBanChatEvent;
import com.torleza.seeyou.model.event.UserEnterRoomEvent;
import com.torleza.seeyou.model.event.UserKickedFromRoomEvent;
import com.torleza.seeyou.model.event.UserLeavedRoomEvent;
import com.torleza.seeyou.model.event.UserLivingStatusChangedEvent;
import com.torleza.seeyou.model.event.UserSendGiftEvent;
import com.torleza.seeyou.model.event.UserVidChangedEvent;
import com.torleza.seeyou.model.message.InvitationConfirmMsg;
import com.torleza.seeyou.model.message.InvitationConfirmResultMsg;
import com.torleza.seeyou.model.message.PresenterChangedMsg;
import com.torleza.seeyou.model.message.PresenterQuitMsg;
import com.torleza.seeyou.model.message.PresenterRemovedMsg;
import com.torleza.seeyou.model.message.PresenterSeatLockedMsg;
import com.torleza.seeyou.model.message.PresenterSeatUnlockedMsg;
import com.torleza.seeyou.model.message.QueueLivingTypeChangedMsg;
import com.torleza.seeyou.model.message.QueueLockedMsg;
import com.torleza.seeyou.model.message.QueueUnlockedMessage;
import com.torleza.seeyou.model.message.RoomInfoChangedMsg;
import com.torleza.seeyou.model.message.ScreenChatMsg;
import com.torleza.seeyou.model.message.SmileSendNotifyMsg;
import com.torleza.seeyou.model.message.TopListChangedMsg;
import com.torleza.seeyou.model.message.UserBanChatMsg;
import com.torleza.seeyou.model.message.UserCountSyncMsg;
import com.torleza.seeyou.model.message.UserEnterQueueMsg;
import com.torleza.seeyou.model.message.UserEnterRoomMsg;
import com.torleza.seeyou.model.message.UserFansCountChangedMsg;
import com.torleza.seeyou.model.message.UserKickedMsg;
import com.torleza.seeyou.model.message.UserLeaveQueueMsg;
import com.torleza.seeyou.model.message.UserLeaveRoomMsg;
import com.torleza.seeyou.model.message.UserLivingStatusChangedMsg;
import com.torleza.seeyou.model.message.UserQueuePosChangedMsg;
import com.torleza.seeyou.model.message.UserRemovedFromQueueMsg;
import com.torleza.seeyou.model.message.UserSendGiftMsg;
import com.torleza.seeyou.model.message.UserVidChangedMsg;
import com.torleza.seeyou.model.response.EnterRoomResponse;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.utils.primise.Promise;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

@Category("room")
public class Room implements Runnable {

    /**
     * Bound to the main looper, so the heartbeat in run() is always posted to and run on the UI
     * thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Seeded from the clock at class load; used only to pick the random heartbeat delay.
     */
    static Random random = new Random(System.currentTimeMillis());

    /**
     * Built once at class load, and its constructor registers it with EventMgr. The static helpers
     * below all read this one object.
     */
    static Room instance = new Room();
    /**
     * Holds queue runnables while other work is pending. `push` adds to the front, so the most
     * recently stacked task sits at the head.
     */
    static Deque<Runnable> pendingTasks = new LinkedList<>();

    /**
     * `getSimpleName()` gives "Room", so the tag reads "Room.SyncRoomQueue".
     */
    static final String syncTag = Room.class.getSimpleName() + ".SyncRoomQueue";

    /**
     * Null whenever the user is outside a room. `isInRoom` and `requireInstance` both test this
     * field.
     */
    RoomInfo roomInfo;
    /**
     * Starts at 0 and is changed only through `setVid`.
     */
    long vid = 0;


    /**
     * `matchesUuid` compares against this value, so it only matches the initial text until the
     * field is reassigned.
     */
    String uuid = "<undefine>";

    /**
     * 女主播队列
     */
    List<RoomUserInfo> femaleQueueUsers = new ArrayList<>();

    /**
     * 男主播队列
     */
    List<RoomUserInfo> maleQueueUsers = new ArrayList<>();

    /**
     * Package-private; the static `instance` field is the place that creates it.
     */
    Room() {
        EventMgr.INSTANCE.register(this);
    }

    /**
     * Fails fast with a RuntimeException instead of handing out an instance whose roomInfo is
     * null. Callers are expected to check `isInRoom()` first.
     */
    public static Room requireInstance() {
        if (!isInRoom())
            throw new RuntimeException("User is not in room, please judge if user is in room!");

        return instance;
    }

    /**
     * The six steps are chained into one Promise in the order written and started by `execute()`.
     * `rid` and `activity` are passed to each step that takes them.
     */
    public static void enterRoom(FragmentActivity activity, long rid) {
        Promise.create("进入房间流程", new RoomEnterPrecheckStep(rid, activity))
                .then(new RoomExitBeforeEnterStep())
                .then(new RoomEnterStep(rid))
                .then(new RoomEnterResultStep(activity, rid))
                .then(new RoomLoadQueueStep(rid))
                .then(new RoomEnterFinishStep(activity))
                .execute();
    }

    /**
     * `callback` may be null; `exit` passes null when no follow-up is wanted.
     */
    public static void exitRoom(boolean silent, Runnable callback) {
        Promise.create("退出房间", new RoomExitStep(silent)).then(new RoomExitCallbackStep(callback)).execute();
    }

    public static void exit(boolean silent) {
        exitRoom(silent, null);
    }

    /**
     * After a login that finds the user still marked as in a room, sends one heartbeat PUT
     * carrying the current room id.
     */
    @Observer("用户的登陆, 检测当前用户所在房间状态")
    void on(LoginEvent e) {
        if (isInRoom()) {
            new PUT<>(ResponseEx.class, R.string.api_room_heartbeat, new Object[]{roomInfo.roomId}).send();
        }
    }

    /**
     * Always exits silently before logout, even when no room is set.
     */
    @Observer("用户登出, 如果用户还在房间, 则用户退出")
    void on(BeforeLogoutEvent e) {
        Room.exit(true);
    }

    /**
     * False when outside any room, because the roomInfo null check runs before the id comparison.
     */
    public static boolean isInRoomId(long rid) {
        return instance.roomInfo != null && instance.roomInfo.roomId == rid;
    }

    public static boolean isInRoom() {
        return instance.roomInfo != null;
    }

    /**
     * An anonymous session never counts as the login user, even if `uid` happens to equal the
     * value `getUid()` returns.
     */
    public static boolean isLoginUser(long uid) {
        if (LoginMgr.INSTANCE.isAnonymous()) {
            return false;
        }

        return uid == LoginMgr.INSTANCE.getUid();
    }

    /**
     * Calls `equals` on the stored uuid, so a null argument simply returns false.
     */
    public static boolean matchesUuid(String uuid) {
        return instance.uuid.equals(uuid);
    }

    /**
     * Only the value 2 selects the female queue; every other value, 0 included, is treated as male
     * everywhere this helper is used.
     */
    public static boolean isFemale(int sex) {
        return sex == 2;
    }

    /**
     * Precondition: the user is in a room; otherwise roomInfo is null here.
     */
    public static int getUserCount() {
        return instance.roomInfo.count;
    }

    /**
     * A task offered while outside a room is silently dropped. With nothing pending, a
     * RoomQueueSyncRequest for the current room is sent carrying `r`. Otherwise `r` goes to the
     * front of `pendingTasks` and waits.
     */
    public static void enqueueOrRun(Runnable r) {
        if (Room.isInRoom()) {
            if (pendingTasks.isEmpty()) {
                new RoomQueueSyncRequest(R.string.api_room_queue, new Object[]{instance.getRoomId()}, r).send();
            } else {
                pendingTasks.push(r);
            }
        }
    }

    public long getRoomId() {
        return roomInfo.roomId;
    }

    /**
     * Returns a new RoomInfo built by its copy constructor, so callers can't reassign fields on
     * the stored object.
     */
    public RoomInfo getRoomInfoCopy() {
        return new RoomInfo(roomInfo);
    }

    public long getVid() {
        return vid;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }

    /**
     * An unauthenticated session is never the owner, so `isOwnerUid` is only reached with a
     * logged-in uid.
     */
    public boolean isOwner() {
        return LoginMgr.INSTANCE.isAuthenticated() ? isOwnerUid(LoginMgr.INSTANCE.getUid()) : false;
    }

    /**
     * Rejects an invalid uid before touching roomInfo; any other uid needs the user to be in a
     * room.
     */
    public boolean isOwnerUid(long uid) {
        if (LoginMgr.isInvalidUid(uid)) return false;

        return roomInfo.ownerUid == uid;
    }

    /**
     * If the user being moved is currently the head of their sex's queue, QuitBroadcastingEvent is
     * posted first. The move itself is only queued through `enqueueOrRun`, so it may run later.
     */
    public void changeQueuePosition(RoomUserInfo ruf, int toPos) {
        RoomUserInfo fu = isFemale(ruf.sex) ? this.getFirstFemaleUser() : this.getFirstMaleUser();

        // 结束之前的直播
        if (null != fu && fu.uid == ruf.uid) {
            EventMgr.INSTANCE.post(new QuitBroadcastingEvent(ruf, true));
        }
        enqueueOrRun(new RoomQueueMoveRunnable(this, toPos, ruf));
    }

    /**
     * `rmByPresenter` tells the removal runnable whether the presenter removed the user (push code
     * 17) or the user left on their own (push code 15).
     */
    public void removeFromQueue(RoomUserInfo ruf, long pos, boolean rmByPresenter) {
        enqueueOrRun(new RoomQueueRemoveRunnable(this, ruf, pos, rmByPresenter));
    }

    public void enqueueUser(RoomUserInfo ruf, int pos) {
        enqueueOrRun(new RoomQueueInsertRunnable(this, ruf, pos));
    }

    /**
     * Role order: presenter, then female queue head, then male queue head, then AUDIENCE for everyone
     * else, anonymous users included. A user holding two positions gets the first that matches.
     */
    public int getMyRole() {
        // An anonymous session skips every check and falls through to AUDIENCE.
        if (!LoginMgr.INSTANCE.isAnonymous()) {
            final long uid = LoginMgr.INSTANCE.getUid();

            if (roomInfo.presenter != null) {
                if (roomInfo.presenter.uid == uid) {
                    return RoomActor.PRESENTER;
                }
            }

            // Only index 0 of each queue counts, so a user waiting further back is still AUDIENCE.
            if (!femaleQueueUsers.isEmpty()) {
                // 用户排在女队列第一位, 即他是女主播
                if (femaleQueueUsers.get(0).uid == uid) {
                    return RoomActor.GIRL;
                }
            }

            if (!maleQueueUsers.isEmpty()) {
                // 用户排在男队列第一位, 即他是男主播
                if (maleQueueUsers.get(0).uid == uid) {
                    return RoomActor.BOY;
                }
            }
        }

        return RoomActor.AUDIENCE;
    }

    /**
     * Applies the same precedence as `getMyRole`, but to any uid and with no login check.
     */
    public int getRoleOf(long uid) {
        if (roomInfo.presenter != null && roomInfo.presenter.uid == uid) {
            return RoomActor.PRESENTER;
        }

        if (!femaleQueueUsers.isEmpty()) {
            // 用户排在女队列第一位, 即他是女主播
            if (femaleQueueUsers.get(0).uid == uid) {
                return RoomActor.GIRL;
            }
        }

        if (!maleQueueUsers.isEmpty()) {
            // 用户排在男队列第一位, 即他是男主播
            if (maleQueueUsers.get(0).uid == uid) {
                return RoomActor.BOY;
            }
        }

        return RoomActor.AUDIENCE;
    }

    public boolean isPresenter(long uid) {
        return roomInfo.presenter != null && roomInfo.presenter.uid == uid;
    }

    /**
     * Only queue heads have a living status here; the presenter seat is not checked. Anyone else,
     * an anonymous user included, gets the checked IllegalRoomStateException.
     */
    public int getMyLivingStatus() throws IllegalRoomStateException {
        if (!LoginMgr.INSTANCE.isAnonymous()) {
            // Boxed Long; the comparisons below unbox it to compare it with the long uid fields.
            Long uid = LoginMgr.INSTANCE.getUid();

            if (!femaleQueueUsers.isEmpty()) {
                // 用户排在女队列第一位, 即他是女主播
                if (femaleQueueUsers.get(0).uid == uid) {
                    return femaleQueueUsers.get(0).livingStatus;
                }
            }

            if (!maleQueueUsers.isEmpty()) {
                // 用户排在男队列第一位, 即他是男主播
                if (maleQueueUsers.get(0).uid == uid) {
                    return maleQueueUsers.get(0).livingStatus;
                }
            }
        }

        throw new IllegalRoomStateException("you are not broadcaster");
    }

    /**
     * Same lookup as `getMyLivingStatus`, for any uid. It throws when that uid heads neither
     * queue.
     */
    public int getLivingStatusOf(long uid) throws IllegalRoomStateException {
        if (!femaleQueueUsers.isEmpty()) {
            // 用户排在女队列第一位, 即他是女主播
            if (femaleQueueUsers.get(0).uid == uid) {
                return femaleQueueUsers.get(0).livingStatus;
            }
        }

        if (!maleQueueUsers.isEmpty()) {
            // 用户排在男队列第一位, 即他是男主播
            if (maleQueueUsers.get(0).uid == uid) {
                return maleQueueUsers.get(0).livingStatus;
            }
        }

        throw new IllegalRoomStateException("you are not broadcaster");
    }

    public int getQueueLivingType(boolean female) {
        return female ? roomInfo.femaleQueueLivingType : roomInfo.maleQueueLivingType;
    }

    public boolean isQueueLocked(boolean female) {
        // A flag value of 1 means locked; any other stored value reads as unlocked.
        return female ? (roomInfo.femaleQueueLocked == 1) : (roomInfo.maleQueueLocked == 1);
    }

    public boolean isQueueFull(boolean female) {
        // Tests for exactly 9 entries. For example, a female queue of 9 users returns true for
        // `female == true`, and one of 8 returns false.
        return female ? femaleQueueUsers.size() == 9 : maleQueueUsers.size() == 9;
    }

    /**
     * Scans every position in both queues, not just the heads; the presenter seat is not checked.
     */
    public boolean isUserInQueue(long uid) {
        for (RoomUserInfo ruf : femaleQueueUsers) {
            if (ruf.uid == uid) return true;
        }

        for (RoomUserInfo ruf : maleQueueUsers) {
            if (ruf.uid == uid) return true;
        }

        return false;
    }

    /**
     * Lookup order is presenter, then any female queue position, then any male queue position; the
     * first match is returned as a fresh RoomUserInfo, and null means the uid was found nowhere.
     */
    public RoomUserInfo findUser(long uid) {

        // 主持人位的用户
        if (roomInfo.presenter != null) {
            if (roomInfo.presenter.uid == uid) {
                return new RoomUserInfo(roomInfo.presenter);
            }
        }

        // 女队列中的用户
        for (RoomUserInfo ruf : femaleQueueUsers) {
            if (ruf.uid == uid) {
                return new RoomUserInfo(ruf);
            }
        }

        // 男队列中的用户
        for (RoomUserInfo ruf : maleQueueUsers) {
            if (ruf.uid == uid) {
                return new RoomUserInfo(ruf);
            }
        }

        return null;
    }

    /**
     * Unlike `findUser`, only the presenter and the two queue heads are matched, since only they
     * hold a video id to look up.
     */
    public RoomUserInfo findUserByVideoId(long vid) {

        // 主持人位的用户
        if (roomInfo.presenter != null) {
            if (roomInfo.presenter.videoId == vid) {
                return new RoomUserInfo(roomInfo.presenter);
            }
        }

        // 女队列第一位的用户
        if (!femaleQueueUsers.isEmpty()) {
            if (femaleQueueUsers.get(0).videoId == vid) {
                return new RoomUserInfo(femaleQueueUsers.get(0));
            }
        }

        // 男队列第一位的用户
        if (!maleQueueUsers.isEmpty()) {
            if (maleQueueUsers.get(0).videoId == vid) {
                return new RoomUserInfo(maleQueueUsers.get(0));
            }
        }

        return null;
    }

    public boolean isPresenterSeatLocked() {
        return 1 == roomInfo.presenterSeatLocked;
    }

    /**
     * The stored field is chosen through `isFemale`, so any sex other than 2 updates the male
     * queue type. The event is posted with the original `sex` value.
     */
    public void setQueueLivingType(int sex, int type) {
        if (isFemale(sex)) {
            roomInfo.femaleQueueLivingType = type;
        } else {
            roomInfo.maleQueueLivingType = type;
        }

        EventMgr.INSTANCE.post(new QueLivingTypeChangedEvent(sex, type));
    }

    /**
     * Each of these getters returns a new RoomUserInfo, or null when the seat or queue is empty.
     */
    public RoomUserInfo getPresenter() {
        return roomInfo.presenter != null ? new RoomUserInfo(roomInfo.presenter) : null;
    }

    public RoomUserInfo getFirstFemaleUser() {
        return !femaleQueueUsers.isEmpty() ? new RoomUserInfo(femaleQueueUsers.get(0)) : null;
    }

    public RoomUserInfo getFirstMaleUser() {
        return !maleQueueUsers.isEmpty() ? new RoomUserInfo(maleQueueUsers.get(0)) : null;
    }

    /**
     * The unmodifiable view wraps the live list, so callers see later queue changes but can't
     * mutate it.
     */
    public List<RoomUserInfo> getQueueUsers(boolean female) {
        return Collections.unmodifiableList(female ? femaleQueueUsers : maleQueueUsers);
    }

    @Push(code = 1, value = "用户进入房间")
    void on(UserEnterRoomMsg msg) {
        // 收到用户进入房间的消息后, 更新房间人数统计
        roomInfo.count = msg.count;
        // The room count is taken from the message before the event is posted, so listeners that
        // read `getUserCount()` already see the new value.
        EventMgr.INSTANCE.post(new UserEnterRoomEvent(msg.uinfo));
    }

    @Push(code = 2, value = "用户退出房间")
    void on(UserLeaveRoomMsg msg) {
        roomInfo.count = msg.count;

        // A leaving presenter is cleared from the seat at once. Queue members are removed through
        // `enqueueOrRun` instead.
        if (RoomActor.someone(msg.uinfo.uid).is(RoomActor.PRESENTER)) {
            roomInfo.presenter = null;
            EventMgr.INSTANCE.post(new PresenterQuitEvent(msg.uinfo));
        } else {
            List<RoomUserInfo> us;

            // The queue is picked by the leaver's sex; only the first matching index is passed on,
            // and a user not found in that queue queues nothing.
            if (isFemale(msg.uinfo.sex)) {
                us = femaleQueueUsers;
            } else {
                us = maleQueueUsers;
            }

            for (int i = 0; i < us.size(); i++) {
                if (us.get(i).uid == msg.uinfo.uid) {
                    enqueueOrRun(new RoomUserLeaveRunnable(this, msg, i));

                    break;
                }
            }
        }

        // Posted in both branches and straight away, without waiting for any queued removal.
        EventMgr.INSTANCE.post(new UserLeavedRoomEvent(msg.uinfo));
    }

    @Push(code = 3, value = "房间信息变更")
    void on(RoomInfoChangedMsg msg) {
        roomInfo.name = msg.rinfo.name;
        // The message's `cityId` is stored as `areaId`, and the boolean `locked` flag becomes 1 or
        // 0 in `lockStatus`.
        roomInfo.areaId = msg.rinfo.cityId;
        roomInfo.logoURL = msg.rinfo.logoURL;
        roomInfo.lockStatus = (msg.rinfo.locked ? 1 : 0);
        EventMgr.INSTANCE.post(new RoomInfoChangedEvent(msg.rinfo));
    }

    @Push(code = 4, value = "主持人变更")
    void on(PresenterChangedMsg msg) {
        // The message's user object is stored as it is, not copied, so it becomes the live
        // presenter record.
        roomInfo.presenter = msg.uinfo;
        EventMgr.INSTANCE.post(new PresenterChangedEvent(msg.uinfo));
    }

    @Push(code = 6, value = "主持位被锁定")
    void on(PresenterSeatLockedMsg msg) {
        roomInfo.presenterSeatLocked = 1;
        EventMgr.INSTANCE.post(new PresenterSeatLockChangedEvent(true, msg.operator));
    }

    @Push(code = 7, value = "主持位被解除锁定")
    void on(PresenterSeatUnlockedMsg msg) {
        roomInfo.presenterSeatLocked = 0;
        EventMgr.INSTANCE.post(new PresenterSeatLockChangedEvent(false, msg.operator));
    }

    @Push(code = 8, value = "退出主持")
    void on(PresenterQuitMsg msg) {
        // Ignores a quit for anyone who is not the current presenter, and then no event is posted.
        if (roomInfo.presenter != null && roomInfo.presenter.uid == msg.user.uid) {
            roomInfo.presenter = null;
            EventMgr.INSTANCE.post(new PresenterQuitEvent(msg.user));
        }
    }

    @Push(code = 9, value = "用户直播状态发生变更")
    void on(UserLivingStatusChangedMsg msg) {
        List<RoomUserInfo> q;

        if (isFemale(msg.info.sex)) {
            q = femaleQueueUsers;
        } else {
            q = maleQueueUsers;
        }

        // Only a queue head's status is updated; a change for any other user is dropped with no
        // event.
        if (!q.isEmpty() && q.get(0).uid == msg.info.uid) {
            q.get(0).livingStatus = msg.info.livingStatus;
            EventMgr.INSTANCE.post(new UserLivingStatusChangedEvent(msg.info));
        }
    }

    @Push(code = 10, value = "邀请结果通知")
    void on(InvitationConfirmResultMsg msg) {
        EventMgr.INSTANCE.post(msg);
    }

    @Push(code = 11, value = "用户被踢出房间")
    void on(UserKickedMsg msg) {
        // When the login user is kicked, only the event is posted here and the queues stay
        // untouched.
        final boolean self = Room.isLoginUser(msg.user.uid);

        if (self) {
            EventMgr.INSTANCE.post(new UserKickedFromRoomEvent(msg.operator, msg.user));
        } else {
            List<RoomUserInfo> q;
            if (Room.isFemale(msg.user.sex)) {
                q = femaleQueueUsers;
            } else {
                q = maleQueueUsers;
            }
            // A kicked user found in the queue is handed, with their index, to a queued runnable
            // and the method returns. The event below is posted only for a kicked user who is not
            // in that queue.
            for (int i = 0; i < q.size(); i++) {
                if (q.get(i).uid == msg.user.uid) {
                    enqueueOrRun(new RoomUserKickedRunnable(this, msg, i));
                    return;
                }
            }

            EventMgr.INSTANCE.post(new UserKickedFromRoomEvent(msg.operator, msg.user));
        }
    }

    @Push(code = 12, value = "用户被禁言")
    void on(UserBanChatMsg msg) {
        EventMgr.INSTANCE.post(new UserBanChatEvent(msg.operator, msg.user));
    }

    @Push(code = 14, value = "用户加入队列")
    void on(UserEnterQueueMsg msg) {
        // Push handlers for codes 14 to 18 only delegate to the queue methods above, so they share
        // the `enqueueOrRun` path.
        enqueueUser(msg.info, msg.position);
    }

    @Push(code = 15, value = "用户退出队列")
    void on(UserLeaveQueueMsg msg) {
        removeFromQueue(msg.info, msg.pos, false);
    }

    @Push(code = 16, value = "用户在队列的位置发生变化")
    void on(UserQueuePosChangedMsg msg) {
        changeQueuePosition(msg.info, msg.pos);
    }

    @Push(code = 17, value = "队列中的用户被主持人移除")
    void on(UserRemovedFromQueueMsg msg) {
        removeFromQueue(msg.info, msg.pos, true);
    }

    @Push(code = 18, value = "队列直播类型发生变更")
    void on(QueueLivingTypeChangedMsg msg) {
        setQueueLivingType(msg.sex, msg.livingType);
    }

    @Push(code = 19, value = "队列被锁定")
    void on(QueueLockedMsg msg) {
        // The lock and unlock handlers set the flag as 1 or 0 on whichever queue `isFemale` picks,
        // then post the new state.
        boolean female = isFemale(msg.sex);

        if (female) {
            roomInfo.femaleQueueLocked = 1;
        } else {
            roomInfo.maleQueueLocked = 1;
        }

        EventMgr.INSTANCE.post(new QueLockStatusChangedEvent(female, true));
    }

    @Push(code = 20, value = "队列被解除锁定")
    void on(QueueUnlockedMessage msg) {
        boolean female = isFemale(msg.sex);

        if (female) {
            roomInfo.femaleQueueLocked = 0;
        } else {
            roomInfo.maleQueueLocked = 0;
        }

        EventMgr.INSTANCE.post(new QueLockStatusChangedEvent(female, false));
    }

    @Push(code = 21, value = "公屏消息")
    void on(ScreenChatMsg msg) {
        EventMgr.INSTANCE.post(new ScreenChatEvent(msg.from, msg.msg, msg.clientContext));
    }

    @Push(code = 22, value = "用户列表排行榜发生变更")
    void on(TopListChangedMsg msg) {
        EventMgr.INSTANCE.post(msg);
    }

    @Push(code = 24, value = "邀请通知")
    void on(InvitationConfirmMsg msg) {
        EventMgr.INSTANCE.post(msg);
    }

    @Push(code = 25, value = "主持人被移除")
    void on(PresenterRemovedMsg msg) {
        // The seat is cleared only when RoomActor reports this user as the presenter; otherwise
        // nothing changes and no event is posted.
        if (RoomActor.someone(msg.uinfo.uid).is(RoomActor.PRESENTER)) {
            // 从主持人位置移除并发送事件
            roomInfo.presenter = null;
            EventMgr.INSTANCE.post(new PresenterRemovedEvent(msg.uinfo, msg.operator));
        }
    }

    @Push(code = 26, value = "用户送礼物消息")
    void on(UserSendGiftMsg msg) {
        EventMgr.INSTANCE.post(new UserSendGiftEvent(msg.data));
    }

    @Push(code = 27, value = "用户第三方直播ID发生变更")
    void on(UserVidChangedMsg msg) {
        // The first of the presenter, the female head and the male head whose uid matches gets its
        // videoId changed in place. If none matches, the method returns without posting an event.
        RoomUserInfo ruf = null;

        if (roomInfo.presenter != null && roomInfo.presenter.uid == msg.user.uid) {
            ruf = roomInfo.presenter;
            ruf.videoId = msg.user.videoId;
        } else if (!femaleQueueUsers.isEmpty() && femaleQueueUsers.get(0).uid == msg.user.uid) {
            ruf = femaleQueueUsers.get(0);
            ruf.videoId = msg.user.videoId;
        } else if (!maleQueueUsers.isEmpty() && maleQueueUsers.get(0).uid == msg.user.uid) {
            ruf = maleQueueUsers.get(0);
            ruf.videoId = msg.user.videoId;
        } else {
            return;
        }

        EventMgr.INSTANCE.post(new UserVidChangedEvent(msg.user));
    }

    @Push(code = 28, value = "房间用户在线数量同步提醒")
    void on(UserCountSyncMsg msg) {
        // Stores the new count and then re-posts the message itself, not a wrapped event.
        roomInfo.count = msg.count;
        EventMgr.INSTANCE.post(msg);
    }

    @Push(code = 29, value = "表情发送提醒")
    void on(SmileSendNotifyMsg msg) {
        EventMgr.INSTANCE.post(msg);
    }

    @Push(code = 30, value = "用户粉丝数变更")
    void on(UserFansCountChangedMsg msg) {
        EventMgr.INSTANCE.post(msg);
    }

    @Override
    public void run() {
        // The heartbeat keeps running only while a room is set; once roomInfo is null, run()
        // neither sends nor reschedules, which ends the loop.
        if (isInRoom()) {
            // 随机间隔 0.5 ~ 1.5 小时后再次执行
            mainHandler.postDelayed(this, (long) ((random.nextFloat() + 0.5) * 3.6E06));

            new PUT<>(EnterRoomResponse.class, R.string.api_room_heartbeat, new Object[]{getRoomId()}).send();
        }
    }

    /**
     * Extends Throwable directly, so callers of the living-status methods must catch or declare
     * it. As an inner class it is bound to a Room instance.
     */
    public class IllegalRoomStateException extends Throwable {
        IllegalRoomStateException(String message) {
            super(message);
        }
    }
}
