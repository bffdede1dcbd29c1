// Stand-in of the app's server: live in a room (the presenter seat, the guest queues with their
// locks and living types, invitations, living status and video ids, the public screen, magic faces
// and gifts).
package standin.server;

import standin.server.Rooms.Member;
import standin.server.Rooms.Room;
import standin.server.Users.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The live paths of res/values/requests.xml, acting on the rooms' state (server.rooms()). Every
 * change goes to the users in the room as a push of the category "room", the user who made it
 * included where the app waits for it to show the change (codes as core.Room's @Push methods take
 * them). A user's queue is the one of their sex (2 female, any other male); its head is the guest
 * who is live. Gifts are paid through the wallet (server.finance()).
 */
public class LiveArea implements Area {

    static final int ROOM_PRESENTER_ALREADY_EXISTS = 306;
    static final int ROOM_PRESENT_SEAT_LOCKED = 307;
    static final int USER_NOT_ROOM_LIVING = 310;
    static final int USER_NOT_HAVE_ROOM_INVITATION = 311;
    static final int USER_ROOM_INVITATION_TIMEOUT = 312;
    static final int ROOM_GUEST_QUEUE_IS_FULLY = 313;
    static final int INVALID_ROOM_OPERATION = 314;
    static final int ROOM_GUEST_QUEUE_IS_LOCKED = 315;
    static final int USER_NOT_IN_ROOM_GUEST_QUEUE = 316;
    static final int USER_ALREADY_IN_ROOM_GUEST_QUEUE = 318;
    static final int INVALID_ROOM_GUEST_QUEUE_POS = 319;
    static final int WAIT_GUEST_QUEUE_INVITATION_CONFIRM = 320;

    /** A queue holds 9 users at most (the app counts exactly 9 as full). */
    static final int QUEUE_MAX = 9;
    /** An invitation lapses when unanswered this long (setting "seeyou.invite.secs"). */
    static final String INVITE_SECS_PROPERTY = "seeyou.invite.secs";
    static final long INVITE_SECS = 15;

    /** api_room_living_status's types; api_room_queue_lock's types. */
    static final int LIVING_STATUS = 1;
    static final int LIVING_INVITATION_ANSWER = 2;
    static final int LIVING_VIDEO_ID = 3;
    static final int QUEUE_LOCK = 2;
    static final int QUEUE_UNLOCK = 3;
    static final int SEX_FEMALE = 2;

    /** The gifts (id, name, price in thousandths of a coin). */
    static final Object[][] GIFTS = {
            {1, "鲜花", 1000L}, {2, "飞吻", 10000L}, {3, "心动", 50000L}, {4, "钻戒", 200000L}, {5, "跑车", 1000000L}};

    /** An invitation to a queue: the position offered (-1: the end) and when it lapses. */
    private static final class Invitation {
        final Member inviter;
        final int toPos;
        final long until;

        Invitation(Member inviter, int toPos, long until) {
            this.inviter = inviter;
            this.toPos = toPos;
            this.until = until;
        }
    }

    /** A run of gifts one sender sends under one client group id: its server id and count so far. */
    private static final class GiftGroup {
        final String serverId = UUID.randomUUID().toString().replace("-", "");
        long count;
    }

    private Rooms rooms;
    private Pusher pusher;
    private FinanceArea finance;
    /** room id + "/" + invitee uid -> the open invitation */
    private final Map<String, Invitation> invitations = new HashMap<>();
    /** sender uid + "/" + client group id -> the group */
    private final Map<String, GiftGroup> giftGroups = new HashMap<>();

    @Override
    public void register(StandInServer server, Router router) {
        rooms = server.rooms();
        pusher = server.pusher();
        finance = server.finance();
        router.add("POST", "/api/rooms/{roomId}/presenter", this::becomePresenter);
        router.add("DELETE", "/api/rooms/{roomId}/presenter", this::quitPresenter);
        router.add("PUT", "/api/rooms/{roomId}/queue", this::queue);
        router.add("DELETE", "/api/rooms/{roomId}/queue/{uid}", this::leaveQueue);
        router.add("PATCH", "/api/rooms/{roomId}/queue/lock", this::lockQueue);
        router.add("PATCH", "/api/rooms/{roomId}/queue/living_type", this::livingType);
        router.add("PATCH", "/api/rooms/{roomId}/living", this::living);
        router.add("POST", "/api/rooms/{roomId}/messages", this::message);
        router.add("PUT", "/api/rooms/{roomId}/smilies", this::smilie);
        router.add("GET", "/api/gifts", this::gifts);
        router.add("POST", "/api/rooms/{roomId}/gifts/{uid}", this::sendGift);
    }

    /**
     * A user in the room takes the empty presenter seat; a locked seat is only the owner's, and a
     * queued guest must leave the queue first. Everyone is told, the new presenter too.
     */
    private Object becomePresenter(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member member = Rooms.member(room, user);
            if (room.presenter == member) {
                return Answer.ok().with("uinfo", Rooms.userInfo(member));
            }
            if (room.presenter != null) {
                throw Failure.bad(ROOM_PRESENTER_ALREADY_EXISTS, "房间已经有主持人");
            }
            if (room.presenterSeatLocked && room.ownerUid != user.uid) {
                throw Failure.bad(ROOM_PRESENT_SEAT_LOCKED, "主持位已被房主上锁，暂时无法成为主持");
            }
            if (room.femaleQueue.contains(member) || room.maleQueue.contains(member)) {
                throw Failure.bad(INVALID_ROOM_OPERATION, "队列中嘉宾必须先离开队列才能成为主持");
            }
            room.presenter = member;
            rooms.push(room, 0, 4, Rooms.roomMessage(room).with("uinfo", Rooms.userInfo(member)));
            return Answer.ok().with("uinfo", Rooms.userInfo(member));
        }
    }

    /** The presenter leaves the seat; everyone is told. */
    private Object quitPresenter(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member member = Rooms.member(room, user);
            if (room.presenter != member) {
                throw Failure.bad(Codes.ROOM_NOT_HAVE_PRESENTER, "你不是主持人");
            }
            room.presenter = null;
            rooms.push(room, 0, 8, Rooms.roomMessage(room).with("uinfo", Rooms.userInfo(member)));
            return Answer.ok();
        }
    }

    /**
     * Without uid (or with the user's own): the user joins their queue at its end. With another
     * user's uid the presenter moves that user (from_pos to to_pos), or, without from_pos,
     * invites them to their queue at to_pos (the end without it); an invitation still open is
     * answered 320.
     */
    private Object queue(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member member = Rooms.member(room, user);
            long uid = call.longParam("uid", user.uid);
            if (uid == user.uid) {
                return join(room, member);
            }
            presenter(room, member);
            Member target = room.members.get(uid);
            if (target == null) {
                throw Failure.bad(Codes.DEST_USER_NOT_IN_ROOM, "该用户不在房间中");
            }
            if (call.has("from_pos")) {
                return move(room, target, call.intParam("from_pos", -1), call.intParam("to_pos", -1));
            }
            return invite(room, member, target, call.intParam("to_pos", -1));
        }
    }

    private Answer join(Room room, Member member) {
        List<Member> queue = queueOf(room, member);
        if (room.presenter == member) {
            throw Failure.bad(INVALID_ROOM_OPERATION, "主持人不能加入嘉宾队列");
        }
        if (queue.contains(member)) {
            throw Failure.bad(USER_ALREADY_IN_ROOM_GUEST_QUEUE, "你已经在嘉宾队列中");
        }
        if (isFemale(member) ? room.femaleQueueLocked : room.maleQueueLocked) {
            throw Failure.bad(ROOM_GUEST_QUEUE_IS_LOCKED, "嘉宾队列已被主持人锁定，暂时无法加入");
        }
        return Answer.ok().with("pos", enqueue(room, member, -1));
    }

    private Answer move(Room room, Member target, int from, int to) {
        List<Member> queue = queueOf(room, target);
        if (!queue.contains(target)) {
            throw Failure.bad(USER_NOT_IN_ROOM_GUEST_QUEUE, "该用户不在嘉宾队列中");
        }
        if (queue.indexOf(target) != from || to < 0 || to >= queue.size()) {
            throw Failure.bad(INVALID_ROOM_GUEST_QUEUE_POS, "无效的队列位置");
        }
        Member head = queue.get(0);
        queue.remove(target);
        queue.add(to, target);
        if (queue.get(0) != head) {
            head.livingStatus = 0;
            queue.get(0).livingStatus = 0;
        }
        rooms.push(room, 0, 16, Rooms.roomMessage(room).with("uinfo", Rooms.userInfo(target)).with("pos", to));
        return Answer.ok().with("pos", to);
    }

    private Answer invite(Room room, Member inviter, Member target, int toPos) {
        List<Member> queue = queueOf(room, target);
        if (room.presenter == target || queue.contains(target) && queue.indexOf(target) == 0) {
            throw Failure.bad(INVALID_ROOM_OPERATION, "该用户正在直播");
        }
        if (toPos > queue.size()) {
            throw Failure.bad(INVALID_ROOM_GUEST_QUEUE_POS, "无效的队列位置");
        }
        String key = room.id + "/" + target.user.uid;
        Invitation open = invitations.get(key);
        if (open != null && open.until > System.currentTimeMillis()) {
            return Answer.object().with("code", WAIT_GUEST_QUEUE_INVITATION_CONFIRM).with("msg", "等待排麦邀请确认")
                    .with("pos", open.toPos);
        }
        long secs = Long.getLong(INVITE_SECS_PROPERTY, INVITE_SECS);
        invitations.put(key, new Invitation(inviter, toPos, System.currentTimeMillis() + secs * 1000));
        pusher.push(target.user.uid, "room", 24, Rooms.roomMessage(room)
                .with("invite_uinfo", Rooms.userInfo(inviter)).with("uinfo", Rooms.userInfo(target)).with("to_pos", toPos < 0 ? queue.size() : toPos));
        return Answer.ok().with("pos", toPos);
    }

    /**
     * The user leaves the queue, or the presenter removes them; everyone is told (15, or 17 for a
     * removal).
     */
    private Object leaveQueue(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member member = Rooms.member(room, user);
            long uid = call.pathLong("uid");
            Member target = uid == user.uid ? member : room.members.get(uid);
            if (target != member) {
                presenter(room, member);
            }
            List<Member> queue = target == null ? null : queueOf(room, target);
            if (queue == null || !queue.contains(target)) {
                throw Failure.bad(USER_NOT_IN_ROOM_GUEST_QUEUE, "该用户不在嘉宾队列中");
            }
            int pos = queue.indexOf(target);
            queue.remove(target);
            target.livingStatus = 0;
            rooms.push(room, 0, target == member ? 15 : 17,
                    Rooms.roomMessage(room).with("uinfo", Rooms.userInfo(target)).with("pos", pos));
            return Answer.ok();
        }
    }

    /** The presenter (or the owner) locks (2) or unlocks (3) the queue of a sex; everyone is told. */
    private Object lockQueue(Call call) {
        User user = call.user();
        int type = call.intParam("type", 0);
        int sex = call.intParam("sex", 0);
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member member = Rooms.member(room, user);
            if (room.ownerUid != user.uid) {
                presenter(room, member);
            }
            if (type != QUEUE_LOCK && type != QUEUE_UNLOCK) {
                throw Failure.bad(Codes.INVALID_ARGS, "bad type: " + type);
            }
            if (sex == SEX_FEMALE) {
                room.femaleQueueLocked = type == QUEUE_LOCK;
            } else {
                room.maleQueueLocked = type == QUEUE_LOCK;
            }
            rooms.push(room, 0, type == QUEUE_LOCK ? 19 : 20, Rooms.roomMessage(room).with("sex", sex));
            return Answer.ok();
        }
    }

    /**
     * The presenter sets what the guests of a sex's queue may send: 1 audio and video, 2 audio
     * only, 3 video only, 4 neither; everyone is told.
     */
    private Object livingType(Call call) {
        User user = call.user();
        int sex = call.intParam("sex", 0);
        int livingType = call.intParam("living_type", 0);
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            presenter(room, Rooms.member(room, user));
            if (livingType < 1 || livingType > 4) {
                throw Failure.bad(Codes.INVALID_ARGS, "bad living_type: " + livingType);
            }
            if (sex == SEX_FEMALE) {
                room.femaleQueueLivingType = livingType;
            } else {
                room.maleQueueLivingType = livingType;
            }
            rooms.push(room, 0, 18, Rooms.roomMessage(room).with("sex", sex).with("living_type", livingType));
            return Answer.ok();
        }
    }

    /**
     * The signed-in user's living status as the live guest (type 1: status), answer to an
     * invitation (type 2: confirm 1 or 0) or video id (type 3: vid).
     */
    private Object living(Call call) {
        User user = call.user();
        int type = call.intParam("type", 0);
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member member = Rooms.member(room, user);
            if (type == LIVING_STATUS) {
                List<Member> queue = queueOf(room, member);
                if (queue.isEmpty() || queue.get(0) != member) {
                    throw Failure.bad(USER_NOT_ROOM_LIVING, "你不是当前直播嘉宾");
                }
                int status = call.intParam("status", -1);
                if (status < 0 || status > 5) {
                    throw Failure.bad(Codes.INVALID_ARGS, "bad status: " + status);
                }
                member.livingStatus = status;
                rooms.push(room, 0, 9, Rooms.roomMessage(room).with("uinfo", Rooms.userInfo(member)));
            } else if (type == LIVING_INVITATION_ANSWER) {
                answer(room, member, call.intParam("confirm", 0) == 1);
            } else if (type == LIVING_VIDEO_ID) {
                member.videoId = call.longParam("vid", 0);
                List<Member> queue = queueOf(room, member);
                if (room.presenter == member || !queue.isEmpty() && queue.get(0) == member) {
                    rooms.push(room, member.user.uid, 27, Rooms.roomMessage(room).with("uinfo", Rooms.userInfo(member)));
                }
            } else {
                throw Failure.bad(Codes.INVALID_ARGS, "bad type: " + type);
            }
            return Answer.ok();
        }
    }

    /**
     * An accepted invitation puts the user at the offered position of their queue (a locked queue
     * too: the presenter asked); the inviter is told the answer either way.
     */
    private void answer(Room room, Member member, boolean confirm) {
        Invitation invitation = invitations.remove(room.id + "/" + member.user.uid);
        if (invitation == null) {
            throw Failure.bad(USER_NOT_HAVE_ROOM_INVITATION, "你没有收到该房间的邀请");
        }
        if (invitation.until <= System.currentTimeMillis()) {
            throw Failure.bad(USER_ROOM_INVITATION_TIMEOUT, "邀请已经过期");
        }
        int pos = invitation.toPos;
        if (confirm) {
            if (room.presenter == member) {
                throw Failure.bad(INVALID_ROOM_OPERATION, "主持人不能加入嘉宾队列");
            }
            List<Member> queue = queueOf(room, member);
            int from = queue.indexOf(member);
            if (queue.remove(member)) {
                rooms.push(room, 0, 15, Rooms.roomMessage(room).with("uinfo", Rooms.userInfo(member)).with("pos", from));
            }
            pos = enqueue(room, member, Math.min(pos, queue.size()));
        }
        Answer result = Rooms.roomMessage(room).with("invite_uinfo", Rooms.userInfo(invitation.inviter))
                .with("uinfo", Rooms.userInfo(member)).with("to_pos", pos).with("confirm", confirm ? 1 : 0);
        pusher.push(invitation.inviter.user.uid, "room", 10, result);
    }

    /**
     * Puts the member into their queue at pos (-1: the end) and tells everyone; a full queue
     * refuses. Returns the position.
     */
    private int enqueue(Room room, Member member, int pos) {
        List<Member> queue = queueOf(room, member);
        if (queue.size() >= QUEUE_MAX) {
            throw Failure.bad(ROOM_GUEST_QUEUE_IS_FULLY, "嘉宾队列已满");
        }
        if (pos < 0) {
            pos = queue.size();
        }
        if (pos == 0 && !queue.isEmpty()) {
            queue.get(0).livingStatus = 0;
        }
        member.livingStatus = 0;
        queue.add(pos, member);
        rooms.push(room, 0, 14, Rooms.roomMessage(room).with("uinfo", Rooms.userInfo(member)).with("pos", pos));
        return pos;
    }

    /** A message on the room's public screen; everyone sees it, the sender too. */
    private Object message(Call call) {
        User user = call.user();
        String msg = call.require("msg");
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member member = Rooms.member(room, user);
            if (room.banned.contains(user.uid)) {
                throw new Failure(403, Codes.NOT_ALLOW_ROOM_OPERATION, "你已被禁言");
            }
            rooms.push(room, 0, 21, Rooms.roomMessage(room).with("from_uinfo", Rooms.userInfo(member))
                    .with("msg", msg).with("client_context", call.param("client_context")));
            return Answer.ok();
        }
    }

    /** A magic face from the presenter or a live guest; everyone sees it, the sender too. */
    private Object smilie(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member member = Rooms.member(room, user);
            List<Member> queue = queueOf(room, member);
            if (room.presenter != member && (queue.isEmpty() || queue.get(0) != member)) {
                throw new Failure(403, Codes.NOT_ALLOW_ROOM_OPERATION, "只有直播嘉宾和主持人才能使用魔法表情");
            }
            rooms.push(room, 0, 29, Rooms.roomMessage(room).with("from_uinfo", Rooms.userInfo(member))
                    .with("smilie_id", call.intParam("smilie_id", 0)).with("smilie_type", call.intParam("smilie_type", 0))
                    .with("client_context", call.param("client_context")));
            return Answer.ok();
        }
    }

    private Object gifts(Call call) {
        List<Answer> data = new ArrayList<>();
        for (Object[] gift : GIFTS) {
            data.add(Answer.object().with("gift_id", gift[0]).with("gift_name", gift[1]).with("gift_icon", "")
                    .with("gift_price", Answer.object().with("currency", AccountsArea.CURRENCY_COINS).with("amount", gift[2])));
        }
        return Answer.ok().with("data", data);
    }

    /**
     * A user in the room sends gift_count of a gift to another user in it, paid from their coins
     * (refused with 100 when they lack them); everyone sees the gift, with the count sent so far
     * under the sender's client_group_id, and the room is told when the gift changes its ranking.
     */
    private Object sendGift(Call call) {
        User user = call.user();
        int giftId = call.intParam("gift_id", 0);
        int count = call.intParam("gift_count", 0);
        Object[] gift = null;
        for (Object[] g : GIFTS) {
            if ((int) g[0] == giftId) {
                gift = g;
            }
        }
        if (gift == null || count < 1) {
            throw Failure.bad(Codes.INVALID_ARGS, "bad gift: " + giftId + " x " + count);
        }
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member sender = Rooms.member(room, user);
            Member receiver = room.members.get(call.pathLong("uid"));
            if (receiver == null || receiver == sender) {
                throw Failure.bad(Codes.DEST_USER_NOT_IN_ROOM, "该用户不在房间中");
            }
            long price = (long) gift[2];
            List<Member> wealth = RoomsArea.ranked(room, 1), charm = RoomsArea.ranked(room, 2);
            finance.gift(user, receiver.user, room.id, room.name, giftId, (String) gift[1], "", count, price);
            sender.consumeGolds += price * count / 1000;
            receiver.userCp += price * count / 1000;
            GiftGroup group = giftGroups.computeIfAbsent(user.uid + "/" + call.param("client_group_id"), k -> new GiftGroup());
            group.count += count;
            Answer info = Answer.object().with("gift_id", giftId).with("all_group_gift_count", group.count)
                    .with("server_group_id", group.serverId).with("client_group_id", call.param("client_group_id"))
                    .with("send_uinfo", Rooms.userInfo(sender)).with("to_uinfo", Rooms.userInfo(receiver));
            List<Answer> data = new ArrayList<>();
            data.add(info);
            rooms.push(room, 0, 26, Rooms.roomMessage(room).with("data", data));
            if (!RoomsArea.ranked(room, 1).equals(wealth) || !RoomsArea.ranked(room, 2).equals(charm)) {
                // the stand-in keeps one ranking per room, told as the weekly one (0)
                rooms.push(room, 0, 22, Rooms.roomMessage(room).with("top_type", 0));
            }
            return Answer.ok();
        }
    }

    /** Refuses all but the room's presenter. */
    private static void presenter(Room room, Member member) {
        if (room.presenter != member) {
            throw new Failure(403, Codes.NOT_ALLOW_ROOM_OPERATION, "只有主持人可以进行此操作");
        }
    }

    private static boolean isFemale(Member member) {
        return member.user.gender == SEX_FEMALE;
    }

    private static List<Member> queueOf(Room room, Member member) {
        return isFemale(member) ? room.femaleQueue : room.maleQueue;
    }
}
