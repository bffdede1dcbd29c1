// Stand-in of the app's server: rooms (create, list, enter and leave, settings and locks, who is
// in each, kicks and bans, favourites, history) and reports of users.
package standin.server;

import standin.server.Rooms.Member;
import standin.server.Rooms.Room;
import standin.server.Users.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * The room paths of res/values/requests.xml. Room events go to the users in the room as pushes
 * of the category "room" (codes as core.Room's @Push methods take them).
 */
public class RoomsArea implements Area {

    /** How long a kicked user stays out of the room. */
    static final long KICK_SECS = 300;

    /** The report reasons (type, name). */
    static final Object[][] REPORT_TYPES = {
            {1, "色情低俗"}, {2, "广告骚扰"}, {3, "政治敏感"}, {4, "人身攻击"}, {5, "其他"}};

    /** api_room_manage_user's types; api_room_seat_lock's types. */
    static final int MANAGE_KICK = 3;
    static final int MANAGE_BAN = 4;
    static final int SEAT_LOCK = 2;
    static final int SEAT_UNLOCK = 3;

    private Users users;
    private Rooms rooms;

    @Override
    public void register(StandInServer server, Router router) {
        users = server.users();
        rooms = server.rooms();
        router.add("GET", "/api/rooms", this::list);
        router.add("POST", "/api/rooms", this::create);
        router.add("GET", "/api/user/room", this::ownRoom);
        router.add("GET", "/api/rooms/{roomId}", this::roomInfo);
        router.add("PUT", "/api/rooms/{roomId}", this::change);
        router.add("POST", "/api/rooms/{roomId}/share", this::share);
        router.add("PUT", "/api/rooms/{roomId}/enter", this::enter);
        router.add("DELETE", "/api/rooms/{roomId}/enter", this::leave);
        router.add("PUT", "/api/rooms/{roomId}/heartbeat", this::heartbeat);
        router.add("PUT", "/api/rooms/visits", this::visits);
        router.add("GET", "/api/rooms/{roomId}/queue", this::queues);
        router.add("PATCH", "/api/rooms/{roomId}/seat", this::lockSeat);
        router.add("DELETE", "/api/rooms/{roomId}/presenter/{uid}", this::removePresenter);
        router.add("GET", "/api/rooms/{roomId}/users", this::users);
        router.add("PATCH", "/api/rooms/{roomId}/users/{uuid}", this::manage);
        router.add("GET", "/api/rooms/favorites", this::favorites);
        router.add("POST", "/api/rooms/favorites", this::collect);
        router.add("DELETE", "/api/rooms/favorites/{roomId}", this::uncollect);
        router.add("GET", "/api/rooms/history", this::history);
        router.add("DELETE", "/api/rooms/history/{roomId}", this::forget);
        router.add("GET", "/api/report/types", this::reportTypes);
        router.add("POST", "/api/reports", this::report);
    }

    /** The rooms with the most users first, the newest first among equals; a page from offset. */
    private Object list(Call call) {
        int offset = call.intParam("offset", 0);
        int count = call.intParam("count", 30);
        boolean located = call.has("longitude") && call.has("latitude");
        double longitude = call.doubleParam("longitude", 0);
        double latitude = call.doubleParam("latitude", 0);
        List<Answer> infos = new ArrayList<>();
        synchronized (rooms) {
            List<Room> all = new ArrayList<>(rooms.byId.values());
            all.sort(Comparator.comparingInt((Room r) -> -r.members.size()).thenComparingLong(r -> -r.id));
            for (Room room : all.subList(Math.min(offset, all.size()), Math.min(offset + count, all.size()))) {
                List<Answer> users = new ArrayList<>();
                for (Member m : room.members.values()) {
                    if (users.size() < 4) {
                        users.add(Rooms.userInfo(m));
                    }
                }
                User owner = this.users.byUid(room.ownerUid);
                double distance = located && owner.latitude != null
                        ? km(latitude, longitude, owner.latitude, owner.longitude) : 0;
                infos.add(Answer.object().with("rinfo", Rooms.roomInfo(room)).with("uinfos", users).with("distance", distance));
            }
        }
        return Answer.ok().with("Infos", infos).with("offset", offset + infos.size());
    }

    /** A signed-in user makes one room, named, in an area. */
    private Object create(Call call) {
        User user = call.user();
        String name = call.require("name").trim();
        synchronized (rooms) {
            if (rooms.ownedBy(user.uid) != null) {
                throw Failure.bad(Codes.ROOM_ALREADY_CREATED, "你已经创建过房间");
            }
            Room room = rooms.create(user);
            room.name = name;
            room.areaId = call.intParam("area_id", 0);
            return Answer.ok().with("room_id", room.id);
        }
    }

    private Object ownRoom(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Room room = rooms.ownedBy(user.uid);
            return Answer.ok().with("rinfo", room == null ? null : Rooms.roomInfo(room));
        }
    }

    private Object roomInfo(Call call) {
        synchronized (rooms) {
            return Answer.ok().with("info", Rooms.roomInfo(rooms.require(call.pathLong("roomId"))));
        }
    }

    /**
     * The owner changes the room's name, area and lock; a lock needs a password unless the room
     * has one. The users in the room are told.
     */
    private Object change(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            if (room.ownerUid != user.uid) {
                throw new Failure(403, Codes.NOT_ALLOW_ROOM_OPERATION, "只有房主可以修改房间");
            }
            String name = call.has("name") ? call.param("name").trim() : room.name;
            if (name.isEmpty()) {
                throw Failure.bad(Codes.INVALID_ARGS, "房间名称不能为空");
            }
            boolean locked = call.has("lock_status") ? call.intParam("lock_status", 0) == 1 : room.locked;
            String password = call.has("passwd") && !call.param("passwd").isEmpty() ? call.param("passwd") : room.password;
            if (locked && password == null) {
                throw Failure.bad(Codes.INVALID_ARGS, "请设置房间密码");
            }
            room.name = name;
            room.areaId = call.intParam("area_id", room.areaId);
            room.locked = locked;
            room.password = password;
            rooms.push(room, 0, 3, Rooms.roomMessage(room).with("rinfo", Answer.object()
                    .with("logo_url", room.logoUrl)
                    .with("name", room.name)
                    .with("city_id", room.areaId)
                    .with("locked", room.locked)));
            return Answer.ok();
        }
    }

    private Object share(Call call) {
        synchronized (rooms) {
            rooms.require(call.pathLong("roomId"));
        }
        return Answer.ok();
    }

    /**
     * A kicked user is answered 24 with the seconds left; a locked room wants its password (304,
     * then 305 for a wrong one) from all but its owner and the users already in it. Entering
     * leaves the room the user was in. An anonymous visitor is answered but not kept.
     */
    private Object enter(Call call) {
        User user = call.userOrNull();
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member member = user == null ? null : room.members.get(user.uid);
            if (member == null) {
                Long until = user == null ? null : room.kickedUntil.get(user.uid);
                long left = until == null ? 0 : (until - System.currentTimeMillis() + 999) / 1000;
                if (left > 0) {
                    return Answer.object().with("code", Codes.ROOM_KICKED).with("msg", "你被踢出了房间").with("kicked_remain_secs", left);
                }
                if (room.locked && (user == null || user.uid != room.ownerUid)) {
                    if (!call.has("passwd")) {
                        return Answer.object().with("code", Codes.NEED_ROOM_PASSWD).with("msg", "房间已上锁，请输入密码");
                    }
                    if (!call.param("passwd").equals(room.password)) {
                        throw Failure.bad(Codes.INVALID_ROOM_PASSWD, "房间密码错误");
                    }
                }
                if (user != null) {
                    Room before = rooms.roomOf(user.uid);
                    if (before != null) {
                        rooms.leave(before, before.members.get(user.uid));
                    }
                    member = rooms.enter(room, user);
                } else {
                    member = new Member(null);
                }
            }
            return Answer.ok().with("uuid", member.uuid).with("rinfo", Rooms.roomInfo(room));
        }
    }

    private Object leave(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member member = Rooms.member(room, user);
            rooms.leave(room, member);
            return Answer.ok();
        }
    }

    /** A user in the room renews the stay. */
    private Object heartbeat(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member member = Rooms.member(room, user);
            return Answer.ok().with("uuid", member.uuid).with("rinfo", Rooms.roomInfo(room));
        }
    }

    /** An anonymous visit names rooms that exist. */
    private Object visits(Call call) {
        synchronized (rooms) {
            for (long id : ids(call.require("room_ids"))) {
                rooms.require(id);
            }
        }
        return Answer.ok();
    }

    private Object queues(Call call) {
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            return Answer.ok().with("info", Answer.object()
                    .with("female_user_infos", infos(room.femaleQueue))
                    .with("male_user_infos", infos(room.maleQueue)));
        }
    }

    /** The owner locks (2) or unlocks (3) the presenter seat; everyone in the room is told. */
    private Object lockSeat(Call call) {
        User user = call.user();
        int type = call.intParam("type", 0);
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member operator = owner(room, user);
            if (type != SEAT_LOCK && type != SEAT_UNLOCK) {
                throw Failure.bad(Codes.INVALID_ARGS, "bad type: " + type);
            }
            room.presenterSeatLocked = type == SEAT_LOCK;
            rooms.push(room, 0, room.presenterSeatLocked ? 6 : 7, Rooms.roomMessage(room).with("op_uinfo", Rooms.userInfo(operator)));
            return Answer.ok();
        }
    }

    /** The owner takes the presenter off the seat; everyone in the room is told. */
    private Object removePresenter(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member operator = owner(room, user);
            if (room.presenter == null || room.presenter.user.uid != call.pathLong("uid")) {
                throw Failure.bad(Codes.ROOM_NOT_HAVE_PRESENTER, "该用户不是主持人");
            }
            Member presenter = room.presenter;
            room.presenter = null;
            rooms.push(room, 0, 25, Rooms.roomMessage(room)
                    .with("uinfo", Rooms.userInfo(presenter)).with("op_uinfo", Rooms.userInfo(operator)));
            return Answer.ok();
        }
    }

    /**
     * The users in the room by the coins they gave (order_type 1) or their charm (2), of one sex when
     * sex is given, less the uids in excludes; a page.
     */
    private Object users(Call call) {
        int orderType = call.intParam("order_type", 1);
        int offset = call.intParam("offset", 0);
        int count = call.intParam("count", 20);
        synchronized (rooms) {
            List<Member> members = ranked(rooms.require(call.pathLong("roomId")), orderType);
            // the invite list's filters: one sex (2 female, 1 male), less the uids in excludes
            List<Long> excludes = call.has("excludes") ? ids(call.param("excludes")) : new ArrayList<>();
            members.removeIf(m -> excludes.contains(m.user.uid)
                    || call.has("sex") && (call.intParam("sex", 0) == 2) != (m.user.gender == 2));
            List<Member> page = members.subList(Math.min(offset, members.size()), Math.min(offset + count, members.size()));
            return Answer.ok().with("infos", infos(page)).with("offset", offset + page.size());
        }
    }

    /** The room's users by the coins they gave (order_type 1) or their charm (2). */
    static List<Member> ranked(Room room, int orderType) {
        List<Member> members = new ArrayList<>(room.members.values());
        members.sort(Comparator.comparingLong(m -> -(orderType == 2 ? m.userCp : m.consumeGolds)));
        return members;
    }

    /**
     * The owner or the presenter kicks (3) a user out of the room for a while, or bans (4) their
     * talk; everyone in the room is told, the kicked user too.
     */
    private Object manage(Call call) {
        User user = call.user();
        int type = call.intParam("type", 0);
        synchronized (rooms) {
            Room room = rooms.require(call.pathLong("roomId"));
            Member operator = room.members.get(user.uid);
            if (operator == null || (room.ownerUid != user.uid && room.presenter != operator)) {
                throw new Failure(403, Codes.NOT_ALLOW_ROOM_OPERATION, "你没有管理房间的权限");
            }
            Member target = room.memberByUuid(call.path("uuid"));
            if (target == null) {
                throw Failure.bad(Codes.DEST_USER_NOT_IN_ROOM, "该用户不在房间中");
            }
            if (target.user.uid == room.ownerUid || target == operator) {
                throw new Failure(403, Codes.NOT_ALLOW_ROOM_OPERATION, "不能对该用户进行此操作");
            }
            Answer message = Rooms.roomMessage(room).with("uinfo", Rooms.userInfo(target)).with("op_uinfo", Rooms.userInfo(operator));
            if (type == MANAGE_KICK) {
                rooms.push(room, 0, 11, message);
                room.kickedUntil.put(target.user.uid, System.currentTimeMillis() + KICK_SECS * 1000);
                rooms.leave(room, target);
            } else if (type == MANAGE_BAN) {
                room.banned.add(target.user.uid);
                rooms.push(room, 0, 12, message);
            } else {
                throw Failure.bad(Codes.INVALID_ARGS, "bad type: " + type);
            }
            return Answer.ok();
        }
    }

    /**
     * The signed-in user's favourite rooms; with room_ids, one entry a named room: the room when
     * it is a favourite, else null.
     */
    private Object favorites(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Set<Long> own = rooms.favorites.computeIfAbsent(user.uid, k -> new LinkedHashSet<>());
            List<Answer> infos = new ArrayList<>();
            if (call.has("room_ids")) {
                for (long id : ids(call.param("room_ids"))) {
                    Room room = rooms.byId.get(id);
                    infos.add(room != null && own.contains(id) ? Rooms.roomInfo(room) : null);
                }
            } else {
                infos.addAll(infosOf(own));
            }
            return Answer.ok().with("room_infos", infos);
        }
    }

    private Object collect(Call call) {
        User user = call.user();
        synchronized (rooms) {
            for (long id : ids(call.require("room_ids"))) {
                rooms.require(id);
                rooms.favorites.computeIfAbsent(user.uid, k -> new LinkedHashSet<>()).add(id);
            }
            return Answer.ok();
        }
    }

    private Object uncollect(Call call) {
        User user = call.user();
        synchronized (rooms) {
            Set<Long> own = rooms.favorites.get(user.uid);
            if (own == null || !own.remove(call.pathLong("roomId"))) {
                throw Failure.bad(Codes.ROOM_FAVORITE_NOT_EXIST, "该房间不在收藏中");
            }
            return Answer.ok();
        }
    }

    /** The rooms the signed-in user entered, the latest first. */
    private Object history(Call call) {
        User user = call.user();
        synchronized (rooms) {
            return Answer.ok().with("room_infos", infosOf(rooms.history.getOrDefault(user.uid, new LinkedList<>())));
        }
    }

    /** The infos of the rooms among the ids that still stand, in the ids' order. */
    private List<Answer> infosOf(Iterable<Long> ids) {
        List<Answer> infos = new ArrayList<>();
        for (long id : ids) {
            Room room = rooms.byId.get(id);
            if (room != null) {
                infos.add(Rooms.roomInfo(room));
            }
        }
        return infos;
    }

    private Object forget(Call call) {
        User user = call.user();
        synchronized (rooms) {
            LinkedList<Long> visited = rooms.history.get(user.uid);
            if (visited == null || !visited.remove((Long) call.pathLong("roomId"))) {
                throw Failure.bad(Codes.RECENT_ROOM_NOT_EXIST, "该房间不在最近访问中");
            }
            return Answer.ok();
        }
    }

    private Object reportTypes(Call call) {
        List<Answer> data = new ArrayList<>();
        for (Object[] type : REPORT_TYPES) {
            data.add(Answer.object().with("type", type[0]).with("name", type[1]));
        }
        return Answer.ok().with("data", data);
    }

    /** A signed-in user reports another user with one of the reasons. */
    private Object report(Call call) {
        User user = call.user();
        long uid = call.longParam("uid", 0);
        int type = call.intParam("type", 0);
        if (users.byUid(uid) == null) {
            throw Failure.bad(Codes.USER_NOT_EXIST, "用户不存在");
        }
        if (uid == user.uid || type < 1 || type > REPORT_TYPES.length) {
            throw Failure.bad(Codes.INVALID_ARGS, "举报参数错误");
        }
        synchronized (rooms) {
            rooms.reports.add(new Rooms.Report(user.uid, uid, type));
        }
        return Answer.ok();
    }

    /** The room's owner, who must be in it, as a member. */
    private static Member owner(Room room, User user) {
        Member member = room.members.get(user.uid);
        if (room.ownerUid != user.uid || member == null) {
            throw new Failure(403, Codes.NOT_ALLOW_ROOM_OPERATION, "只有房主可以进行此操作");
        }
        return member;
    }

    private static List<Answer> infos(List<Member> members) {
        List<Answer> infos = new ArrayList<>();
        for (Member m : members) {
            infos.add(Rooms.userInfo(m));
        }
        return infos;
    }

    /** Room ids separated by commas. */
    private static List<Long> ids(String text) {
        List<Long> ids = new ArrayList<>();
        for (String id : Arrays.asList(text.split(","))) {
            try {
                ids.add(Long.parseLong(id.trim()));
            } catch (NumberFormatException e) {
                throw Failure.bad(Codes.INVALID_ARGS, "bad room id: " + id);
            }
        }
        return ids;
    }

    /** The great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
