// Stand-in of the app's server: one-to-one chat (conversations, unread messages, delivery by push,
// notify settings and the blacklist).
package standin.server;

import standin.server.Users.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The /im_api paths the app's chat code names. A message is kept in both users' conversations and
 * waits as unread for its receiver until the receiver takes it (unread_messages); it is pushed to
 * the receiver with the receiver's settings for that chat. A message between users where either
 * has blacklisted the other is refused.
 */
public class ImArea implements Area {

    /** The app's model.constant.Code for chat. */
    static final int NOT_IN_BLACKLIST = 400;
    static final int ALREADY_IN_BLACKLIST = 401;
    static final int IN_PEER_BLACKLIST = 402;
    static final int BLACKLIST_HAS_PEER = 405;

    static final int PUSH_NEW_MESSAGE = 1;

    /** Message status as the app stores it: received by, or sent by, the conversation's owner. */
    static final int RECEIVED = 0;
    static final int SENT = 1;

    static final class Message {
        final String seqnum;
        final long from;
        final long to;
        final int type;
        final String content;
        final long date;

        Message(String seqnum, long from, long to, int type, String content, long date) {
            this.seqnum = seqnum;
            this.from = from;
            this.to = to;
            this.type = type;
            this.content = content;
            this.date = date;
        }
    }

    static final class Conversation {
        Message last;
        final List<Message> unread = new ArrayList<>();
    }

    static final class Settings {
        int sound = 1;
        int vibration = 1;
        int notify = 1;
    }

    private Users users;
    private Pusher pusher;
    private final AtomicLong nextSeqnum = new AtomicLong(1);
    /** owner -> peer -> their conversation */
    private final Map<Long, Map<Long, Conversation>> conversations = new HashMap<>();
    private final Map<Long, Settings> settings = new HashMap<>();
    /** owner -> peer -> whether the owner is notified of the peer's messages */
    private final Map<Long, Map<Long, Integer>> chatNotify = new HashMap<>();
    private final Map<Long, Set<Long>> blacklists = new HashMap<>();

    @Override
    public void register(StandInServer server, Router router) {
        users = server.users();
        pusher = server.pusher();
        router.add("POST", "/im_api/im/users/{uid}", this::send);
        router.add("GET", "/im_api/im/user/unread_count", this::sessions);
        router.add("GET", "/im_api/im/user/unread_messages", this::takeUnread);
        router.add("GET", "/im_api/im/user/settings", this::readSettings);
        router.add("PUT", "/im_api/im/user/settings", this::changeSettings);
        router.add("GET", "/im_api/im/user/blacklist", this::blacklist);
        router.add("POST", "/im_api/im/user/blacklist", this::addToBlacklist);
        router.add("DELETE", "/im_api/im/user/blacklist/{uid}", this::removeFromBlacklist);
    }

    /**
     * Keeps the message in both conversations, as unread for the receiver, and pushes it to the
     * receiver; refused (402 or 405, with the time) where either user has blacklisted the other.
     */
    private Object send(Call call) {
        User sender = call.user();
        User receiver = existing(call.pathLong("uid"));
        String content = call.require("content");
        int type = call.intParam("type", 1);
        long now = System.currentTimeMillis();
        Message message;
        synchronized (this) {
            if (blacklisted(sender.uid, receiver.uid)) {
                return Answer.object().with("code", BLACKLIST_HAS_PEER).with("msg", "对方已被拉黑").with("timestamp", now);
            }
            if (blacklisted(receiver.uid, sender.uid)) {
                return Answer.object().with("code", IN_PEER_BLACKLIST).with("msg", "对方拒收").with("timestamp", now);
            }
            message = new Message(String.valueOf(nextSeqnum.getAndIncrement()), sender.uid, receiver.uid, type, content, now);
            conversation(sender.uid, receiver.uid).last = message;
            Conversation received = conversation(receiver.uid, sender.uid);
            received.last = message;
            received.unread.add(message);
        }
        pusher.push(receiver.uid, "im", PUSH_NEW_MESSAGE, Answer.object()
                .with("msg", message(message, receiver.uid))
                .with("my_setting_info", settingsAtDelivery(receiver.uid, sender.uid)));
        return Answer.ok().with("seqnum", message.seqnum).with("timestamp", message.date);
    }

    /** Every conversation of the user, the latest first, with its unread count and last message. */
    private Object sessions(Call call) {
        User user = call.user();
        List<Answer> sessions = new ArrayList<>();
        synchronized (this) {
            List<Map.Entry<Long, Conversation>> own = new ArrayList<>(conversations.getOrDefault(user.uid, new HashMap<>()).entrySet());
            own.sort((a, b) -> Long.compare(b.getValue().last.date, a.getValue().last.date));
            for (Map.Entry<Long, Conversation> e : own) {
                sessions.add(Answer.object()
                        .with("from_uinfo", userInfo(e.getKey()))
                        .with("count", e.getValue().unread.size())
                        .with("last_immsg", message(e.getValue().last, user.uid)));
            }
        }
        return Answer.ok().with("count_infos", sessions);
    }

    /** Hands over the unread messages from from_uid, oldest first, once: they are read after. */
    private Object takeUnread(Call call) {
        User user = call.user();
        long from = call.longParam("from_uid", 0);
        List<Answer> messages = new ArrayList<>();
        synchronized (this) {
            Conversation conversation = conversations.getOrDefault(user.uid, new HashMap<>()).get(from);
            if (conversation != null) {
                for (Message m : conversation.unread) {
                    messages.add(message(m, user.uid));
                }
                conversation.unread.clear();
            }
        }
        return Answer.ok().with("im_msgs", messages);
    }

    /** The global settings, or with to_uid the notify flag of that chat beside the global sound and vibration. */
    private synchronized Object readSettings(Call call) {
        User user = call.user();
        Settings own = settings(user.uid);
        int notify = call.has("to_uid") ? chatNotify(user.uid, call.longParam("to_uid", 0)) : own.notify;
        return Answer.ok().with("info", Answer.object()
                .with("allow_sound_flag", own.sound)
                .with("allow_vibration_flag", own.vibration)
                .with("new_msg_notify_flag", notify));
    }

    /** With to_uid changes that chat's notify flag, else the global flags the request names. */
    private synchronized Object changeSettings(Call call) {
        User user = call.user();
        if (call.has("to_uid")) {
            existing(call.longParam("to_uid", 0));
            chatNotify.computeIfAbsent(user.uid, k -> new HashMap<>())
                    .put(call.longParam("to_uid", 0), flag(call, "new_msg_notify_flag", 1));
            return Answer.ok();
        }
        Settings own = settings(user.uid);
        own.sound = flag(call, "allow_sound_flag", own.sound);
        own.vibration = flag(call, "allow_vibration_flag", own.vibration);
        own.notify = flag(call, "new_msg_notify_flag", own.notify);
        return Answer.ok();
    }

    /**
     * The user's blacklist; with peer_uids (comma separated) one entry per uid asked, null for one
     * not on it.
     */
    private synchronized Object blacklist(Call call) {
        User user = call.user();
        Set<Long> own = blacklists.getOrDefault(user.uid, new LinkedHashSet<>());
        List<Answer> list = new ArrayList<>();
        if (call.has("peer_uids")) {
            for (String uid : call.param("peer_uids").split(",")) {
                long peer = Long.parseLong(uid.trim());
                list.add(own.contains(peer) ? userInfo(peer) : null);
            }
        } else {
            for (long peer : own) {
                list.add(userInfo(peer));
            }
        }
        return Answer.ok().with("blacklist", list);
    }

    private synchronized Object addToBlacklist(Call call) {
        User user = call.user();
        User peer = existing(call.longParam("peer_uid", 0));
        if (peer.uid == user.uid) {
            throw Failure.bad(Codes.INVALID_ARGS, "不能拉黑自己");
        }
        if (!blacklists.computeIfAbsent(user.uid, k -> new LinkedHashSet<>()).add(peer.uid)) {
            throw Failure.bad(ALREADY_IN_BLACKLIST, "已经在黑名单中");
        }
        return Answer.ok();
    }

    private synchronized Object removeFromBlacklist(Call call) {
        User user = call.user();
        if (!blacklists.getOrDefault(user.uid, new LinkedHashSet<>()).remove(call.pathLong("uid"))) {
            throw Failure.bad(NOT_IN_BLACKLIST, "不在黑名单中");
        }
        return Answer.ok();
    }

    private boolean blacklisted(long owner, long peer) {
        return blacklists.getOrDefault(owner, new LinkedHashSet<>()).contains(peer);
    }

    private Conversation conversation(long owner, long peer) {
        return conversations.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(peer, k -> new Conversation());
    }

    private Settings settings(long uid) {
        return settings.computeIfAbsent(uid, k -> new Settings());
    }

    private int chatNotify(long owner, long peer) {
        return chatNotify.getOrDefault(owner, new HashMap<>()).getOrDefault(peer, 1);
    }

    /** The receiver's settings for the sender's chat: no sound nor vibration where notifying is off. */
    private synchronized Answer settingsAtDelivery(long receiver, long sender) {
        Settings own = settings(receiver);
        int notify = own.notify == 1 && chatNotify(receiver, sender) == 1 ? 1 : 0;
        return Answer.object()
                .with("allow_sound_flag", notify == 1 ? own.sound : 0)
                .with("allow_vibration_flag", notify == 1 ? own.vibration : 0)
                .with("new_msg_notify_flag", notify);
    }

    private static int flag(Call call, String name, int otherwise) {
        return call.intParam(name, otherwise) == 1 ? 1 : 0;
    }

    private User existing(long uid) {
        User user = users.byUid(uid);
        if (user == null) {
            throw new Failure(404, Codes.USER_NOT_EXIST, "用户不存在");
        }
        return user;
    }

    /** The message in the shape of the app's IMMessage, as its owner sees it: from_uinfo is the peer. */
    private Answer message(Message m, long owner) {
        boolean sent = m.from == owner;
        return Answer.object()
                .with("seqnum", m.seqnum)
                .with("type", m.type)
                .with("status", sent ? SENT : RECEIVED)
                .with("content", m.content)
                .with("date", m.date)
                .with("from_uinfo", userInfo(sent ? m.to : m.from));
    }

    /** The user in the shape of the app's IMUserInfo. */
    private Answer userInfo(long uid) {
        User user = users.byUid(uid);
        return Answer.object()
                .with("uid", uid)
                .with("nick", user.username)
                .with("logo_url", user.headerUrl)
                .with("sex", user.gender)
                .with("birthday", user.birthday);
    }
}
