// Stand-in of the app's server: its rooms, kept in memory, shared by the areas that act in rooms.
package standin.server;

import standin.server.Users.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The rooms (by id), who is in each, the signed-in users' favourite and visited rooms, and the
 * reports. Only signed-in users are kept in a room: an anonymous visitor can't tell the server
 * when it leaves. Callers synchronize on this object while they read or change it.
 */
public class Rooms {

    /** A signed-in user in a room; the live fields are the live area's. */
    public static class Member {
        public final String uuid = UUID.randomUUID().toString().replace("-", "");
        public final User user;
        public int livingStatus;
        public long videoId;
        /** coins given in this room, and charm received in it */
        public long consumeGolds;
        public long userCp;

        Member(User user) {
            this.user = user;
        }
    }

    public static class Room {
        public final long id;
        public final long ownerUid;
        public String name;
        public int areaId;
        public String logoUrl = "";
        public boolean locked;
        public String password;
        public Member presenter;
        public boolean presenterSeatLocked;
        /** what the queues' live guests may send: 1 audio and video (the live area's other types) */
        public int maleQueueLivingType = 1;
        public int femaleQueueLivingType = 1;
        public boolean maleQueueLocked;
        public boolean femaleQueueLocked;
        public final List<Member> femaleQueue = new ArrayList<>();
        public final List<Member> maleQueue = new ArrayList<>();
        /** uid -> member, in the order they entered */
        public final Map<Long, Member> members = new LinkedHashMap<>();
        /** uid -> when (ms) a kick out of this room ends */
        public final Map<Long, Long> kickedUntil = new HashMap<>();
        /** users banned from talking in this room */
        public final Set<Long> banned = new HashSet<>();

        Room(long id, long ownerUid) {
            this.id = id;
            this.ownerUid = ownerUid;
        }

        public Member memberByUuid(String uuid) {
            for (Member m : members.values()) {
                if (m.uuid.equals(uuid)) {
                    return m;
                }
            }
            return null;
        }
    }

    /** A report of a user, with its reason. */
    public static class Report {
        public final long reporterUid;
        public final long uid;
        public final int type;

        Report(long reporterUid, long uid, int type) {
            this.reporterUid = reporterUid;
            this.uid = uid;
            this.type = type;
        }
    }

    private long nextId = 100001;
    public final Map<Long, Room> byId = new LinkedHashMap<>();
    /** uid -> favourite room ids, in the order they were added */
    public final Map<Long, Set<Long>> favorites = new HashMap<>();
    /** uid -> visited room ids, the latest first */
    public final Map<Long, LinkedList<Long>> history = new HashMap<>();
    public final List<Report> reports = new ArrayList<>();

    private final Pusher pusher;

    Rooms(Pusher pusher) {
        this.pusher = pusher;
    }

    public synchronized Room create(User owner) {
        Room room = new Room(nextId++, owner.uid);
        byId.put(room.id, room);
        return room;
    }

    /** The room the user owns, or null. */
    public synchronized Room ownedBy(long uid) {
        for (Room room : byId.values()) {
            if (room.ownerUid == uid) {
                return room;
            }
        }
        return null;
    }

    /** The room the user is in, or null. */
    public synchronized Room roomOf(long uid) {
        for (Room room : byId.values()) {
            if (room.members.containsKey(uid)) {
                return room;
            }
        }
        return null;
    }

    /** The room; a missing one is refused. */
    public synchronized Room require(long id) {
        Room room = byId.get(id);
        if (room == null) {
            throw new Failure(404, Codes.ROOM_NOT_EXISTS, "房间不存在");
        }
        return room;
    }

    /** Adds the user to the room and tells the others. */
    public synchronized Member enter(Room room, User user) {
        Member member = new Member(user);
        room.members.put(user.uid, member);
        LinkedList<Long> visited = history.computeIfAbsent(user.uid, k -> new LinkedList<>());
        visited.remove(room.id);
        visited.addFirst(room.id);
        push(room, user.uid, 1, roomMessage(room).with("uinfo", userInfo(member)).with("cur_user_count", room.members.size()));
        return member;
    }

    /** Takes the member out of the room, its seat and queues, and tells the others. */
    public synchronized void leave(Room room, Member member) {
        room.members.remove(member.user.uid);
        if (room.presenter == member) {
            room.presenter = null;
        }
        room.femaleQueue.remove(member);
        room.maleQueue.remove(member);
        push(room, member.user.uid, 2, roomMessage(room).with("uinfo", userInfo(member)).with("cur_user_count", room.members.size()));
    }

    /** Pushes the message to everyone in the room but the user except (0: to everyone). */
    public synchronized void push(Room room, long except, int code, Object message) {
        for (long uid : new ArrayList<>(room.members.keySet())) {
            if (uid != except) {
                pusher.push(uid, "room", code, message);
            }
        }
    }

    /** The user's member of the room; a user not in it is refused. */
    public static Member member(Room room, User user) {
        Member member = room.members.get(user.uid);
        if (member == null) {
            throw Failure.bad(Codes.USER_NOT_IN_ROOM, "你不在此房间中");
        }
        return member;
    }

    /** A room message's common part. */
    public static Answer roomMessage(Room room) {
        return Answer.object().with("room_id", room.id);
    }

    /** The room in the shape of the app's RoomInfo. */
    public static Answer roomInfo(Room room) {
        return Answer.object()
                .with("id", room.id)
                .with("name", room.name)
                .with("area_id", room.areaId)
                .with("owner_uid", room.ownerUid)
                .with("lock_status", room.locked ? 1 : 0)
                .with("logo_url", room.logoUrl)
                .with("presenter", room.presenter == null ? null : userInfo(room.presenter))
                .with("count", room.members.size())
                .with("male_queue_living_type", room.maleQueueLivingType)
                .with("female_queue_living_type", room.femaleQueueLivingType)
                .with("presenter_seat_locked", room.presenterSeatLocked ? 1 : 0)
                .with("female_queue_locked", room.femaleQueueLocked ? 1 : 0)
                .with("male_queue_locked", room.maleQueueLocked ? 1 : 0);
    }

    /** A member in the shape of the app's RoomUserInfo. */
    public static Answer userInfo(Member member) {
        return userInfo(member.user)
                .with("uuid", member.uuid)
                .with("living_status", member.livingStatus)
                .with("consume_golds", member.consumeGolds)
                .with("usercp", member.userCp)
                .with("video_id", member.videoId);
    }

    /** A user who may be in no room, in the shape of the app's RoomUserInfo. */
    public static Answer userInfo(User user) {
        return Answer.object()
                .with("uid", user.uid)
                .with("nick", user.username)
                .with("logo_url", user.headerUrl)
                .with("sex", user.gender)
                .with("birthday", user.birthday);
    }
}
