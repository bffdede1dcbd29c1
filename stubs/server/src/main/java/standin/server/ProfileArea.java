// Stand-in of the app's server: follows (fans and following), their counts, relations and lists,
// the glamour list, the distance between users, and the image store the qiniu SDK uploads to.
package standin.server;

import standin.server.Users.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The fans paths of res/values/requests.xml, the location paths the app names itself, the upload
 * token path, and the upload path of the image store ("/", as the qiniu SDK posts to its upload
 * host, which the app's setting "seeyou.upload" points at this server).
 */
public class ProfileArea implements Area {

    /** The app's Code.HTTP_EC_FANS_ALREADY_FOLLOWED and the one after it. */
    static final int FANS_ALREADY_FOLLOWED = 200;
    static final int FANS_NOT_FOLLOWED = 201;

    /** The counts of api_fans_count ("types"), as FansResponse reads them. */
    static final int TYPE_FANS = 1;
    static final int TYPE_FOLLOWING = 2;

    /** relation_with_inquirer: the inquirer follows the user, or doesn't. */
    static final int RELATION_FANS = 1;
    static final int RELATION_PASSERS = 2;

    /** The push the app's Room reads as UserFansCountChangedMsg. */
    static final int PUSH_FANS_COUNT_CHANGED = 30;

    static final long TOKEN_SECS = 3600;
    static final String BUCKET = "seeyou";

    private Users users;
    private Pusher pusher;
    /** uid -> the uids it follows, the latest first */
    private final Map<Long, List<Long>> following = new HashMap<>();
    /** upload token -> the key it allows */
    private final Map<String, String> tokens = new HashMap<>();
    /** key -> the file kept under it */
    private final Map<String, byte[]> files = new HashMap<>();

    @Override
    public void register(StandInServer server, Router router) {
        users = server.users();
        pusher = server.pusher();
        router.add("PUT", "/api/fans/{uid}", this::follow);
        router.add("DELETE", "/api/fans/{uid}", this::unfollow);
        router.add("GET", "/api/fans/{uid}/count", this::count);
        router.add("GET", "/api/fans/{uid}/relations", this::relations);
        router.add("GET", "/api/fans/{uid}/following", this::followingList);
        router.add("GET", "/api/users/{uid}/glamour/users", this::glamourList);
        router.add("GET", "/location_api/users/distance/{uid}", this::distance);
        router.add("GET", "/location_api/users/distance", this::distances);
        router.add("POST", "/api/qiniu/token", this::uploadToken);
        router.add("POST", "/", this::upload);
    }

    /** The signed-in user follows the user; the followed user hears of the new count. */
    private Object follow(Call call) {
        User fan = call.user();
        User user = existing(call.pathLong("uid"));
        long count;
        synchronized (this) {
            if (fan == user) {
                throw Failure.bad(Codes.INVALID_ARGS, "不能关注自己");
            }
            List<Long> followed = following.computeIfAbsent(fan.uid, k -> new ArrayList<>());
            if (followed.contains(user.uid)) {
                throw Failure.bad(FANS_ALREADY_FOLLOWED, "已经关注过了");
            }
            followed.add(0, user.uid);
            count = fansCount(user.uid);
        }
        pushCount(user, count);
        return Answer.ok();
    }

    private Object unfollow(Call call) {
        User fan = call.user();
        User user = existing(call.pathLong("uid"));
        long count;
        synchronized (this) {
            List<Long> followed = following.get(fan.uid);
            if (followed == null || !followed.remove(user.uid)) {
                throw Failure.bad(FANS_NOT_FOLLOWED, "还没有关注");
            }
            count = fansCount(user.uid);
        }
        pushCount(user, count);
        return Answer.ok();
    }

    private void pushCount(User user, long count) {
        pusher.push(user.uid, "room", PUSH_FANS_COUNT_CHANGED, Answer.object()
                .with("fans_count", count)
                .with("from_uinfo", Answer.object()
                        .with("uid", user.uid)
                        .with("nick", user.username)
                        .with("logo_url", user.headerUrl)
                        .with("sex", user.gender)
                        .with("birthday", user.birthday)));
    }

    /** The counts the "types" name (both when it names none). */
    private synchronized Object count(Call call) {
        long uid = existing(call.pathLong("uid")).uid;
        String types = call.param("types");
        List<Answer> data = new ArrayList<>();
        for (String type : (types == null || types.isEmpty() ? TYPE_FANS + "," + TYPE_FOLLOWING : types).split(",")) {
            int t = Integer.parseInt(type.trim());
            if (t == TYPE_FANS) {
                data.add(Answer.object().with("type", t).with("count", fansCount(uid)));
            } else if (t == TYPE_FOLLOWING) {
                data.add(Answer.object().with("type", t).with("count", followed(uid).size()));
            }
        }
        return Answer.ok().with("data", data);
    }

    /** Whether the user in the path follows each of the users in "uids". */
    private synchronized Object relations(Call call) {
        long uid = call.pathLong("uid");
        List<Answer> data = new ArrayList<>();
        for (String other : call.require("uids").split(",")) {
            long otherUid = Long.parseLong(other.trim());
            data.add(Answer.object().with("uid", otherUid).with("relation_with_inquirer", relation(uid, otherUid)));
        }
        return Answer.ok().with("data", data);
    }

    /** A page of the users the user follows, with the signed-in user's relation to each. */
    private Object followingList(Call call) {
        User inquirer = call.userOrNull();
        long uid = existing(call.pathLong("uid")).uid;
        int offset = call.intParam("offset", 0);
        int limit = call.intParam("limit", 10);
        List<Answer> data = new ArrayList<>();
        synchronized (this) {
            List<Long> followed = followed(uid);
            for (int i = offset; i < followed.size() && i < offset + limit; i++) {
                User user = users.byUid(followed.get(i));
                data.add(Answer.object()
                        .with("uid", user.uid)
                        .with("relation_with_inquirer", relation(inquirer, user.uid))
                        .with("user_name", user.username)
                        .with("gender", user.gender)
                        .with("header_url", user.headerUrl)
                        .with("wealth", user.wealth)
                        .with("glamour_value", user.glamour));
            }
        }
        return Answer.ok().with("data", data).with("next_offset", offset + data.size());
    }

    /** A page of the users who gave the user glamour, the most first. */
    private Object glamourList(Call call) {
        User inquirer = call.userOrNull();
        User owner = existing(call.pathLong("uid"));
        int offset = call.intParam("offset", 0);
        int limit = call.intParam("limit", 10);
        List<Map.Entry<Long, Long>> givers;
        synchronized (owner.glamourFrom) {
            givers = new ArrayList<>(owner.glamourFrom.entrySet());
        }
        givers.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Answer> data = new ArrayList<>();
        synchronized (this) {
            for (int i = offset; i < givers.size() && i < offset + limit; i++) {
                User user = users.byUid(givers.get(i).getKey());
                data.add(Answer.object()
                        .with("uid", user.uid)
                        .with("relation_with_inquirer", relation(inquirer, user.uid))
                        .with("user_name", user.username)
                        .with("header_url", user.headerUrl)
                        .with("score", givers.get(i).getValue()));
            }
        }
        return Answer.ok().with("data", data).with("next_offset", offset + data.size());
    }

    /**
     * The distance in km from the place in "longitude" and "latitude" (else the signed-in user's
     * last place) to the user's last place; empty while either is unknown.
     */
    private Object distance(Call call) {
        double[] from = origin(call);
        User user = existing(call.pathLong("uid"));
        String distance = from == null || user.longitude == null ? ""
                : String.format(Locale.US, "%.3f", km(from[0], from[1], user.longitude, user.latitude));
        return Answer.ok().with("distance", distance);
    }

    /** The distances to the users in "to_uids" whose places are known. */
    private Object distances(Call call) {
        double[] from = origin(call);
        List<Answer> infos = new ArrayList<>();
        for (String uid : call.require("to_uids").split(",")) {
            User user = users.byUid(Long.parseLong(uid.trim()));
            if (from != null && user != null && user.longitude != null) {
                infos.add(Answer.object().with("uid", user.uid)
                        .with("distance", km(from[0], from[1], user.longitude, user.latitude)));
            }
        }
        return Answer.ok().with("distance_infos", infos);
    }

    private static double[] origin(Call call) {
        if (call.has("longitude") && call.has("latitude")) {
            return new double[]{call.doubleParam("longitude", 0), call.doubleParam("latitude", 0)};
        }
        User me = call.userOrNull();
        return me == null || me.longitude == null ? null : new double[]{me.longitude, me.latitude};
    }

    /** The great-circle distance in km. */
    private static double km(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * An upload token for the file name, in the form the qiniu SDK reads (access key, signature,
     * and the URL-safe Base64 of a policy naming the bucket:key scope and a deadline).
     */
    private Object uploadToken(Call call) {
        call.userOrNull();
        String key = call.require("file_name");
        String policy = String.format(Locale.US, "{\"scope\":\"%s:%s\",\"deadline\":%d}",
                BUCKET, key, System.currentTimeMillis() / 1000 + TOKEN_SECS);
        // The middle part is a random hex string, unlike qiniu, whose tokens carry the URL-safe
        // Base64 HMAC-SHA1 of the encoded policy under the secret key. This server never checks
        // that part: upload only looks the whole token up in tokens.
        String token = "standin:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        synchronized (this) {
            tokens.put(token, key);
        }
        return Answer.ok().with("qiniu_token", token);
    }

    /**
     * The SDK's form upload (multipart: token, key, file): a token this server gave for that key
     * keeps the file under the key, answered as the image store answers.
     */
    private Object upload(Call call) {
        Map<String, byte[]> parts = multipart(call);
        String token = text(parts.get("token"));
        String key = text(parts.get("key"));
        byte[] file = parts.get("file");
        synchronized (this) {
            // Qiniu's upload host checks the token's signature and deadline. This stub takes only
            // a token it issued for exactly this key and never reads the deadline, so a token
            // stays good for as long as the server runs.
            if (token == null || key == null || !key.equals(tokens.get(token))) {
                throw new Failure(401, Codes.INVALID_ARGS, "bad token").with("error", "bad token");
            }
            if (file == null || file.length == 0) {
                throw Failure.bad(Codes.INVALID_ARGS, "no file").with("error", "no file");
            }
            files.put(key, file);
        }
        // The hash here is the hex of Java's Arrays.hashCode of the bytes. Qiniu answers with its
        // etag of the content instead, so this value never matches a hash computed the qiniu way.
        return Answer.object().with("key", key).with("hash", Integer.toHexString(Arrays.hashCode(file)));
    }

    private User existing(long uid) {
        User user = users.byUid(uid);
        if (user == null) {
            throw new Failure(404, Codes.USER_NOT_EXIST, "用户不存在");
        }
        return user;
    }

    private List<Long> followed(long uid) {
        List<Long> followed = following.get(uid);
        return followed == null ? new ArrayList<>() : followed;
    }

    private long fansCount(long uid) {
        long count = 0;
        for (List<Long> followed : following.values()) {
            if (followed.contains(uid)) {
                count++;
            }
        }
        return count;
    }

    private int relation(long uid, long otherUid) {
        return followed(uid).contains(otherUid) ? RELATION_FANS : RELATION_PASSERS;
    }

    private int relation(User inquirer, long otherUid) {
        return inquirer == null ? RELATION_PASSERS : relation(inquirer.uid, otherUid);
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by their names. */
    private static Map<String, byte[]> multipart(Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(call.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            throw Failure.bad(Codes.INVALID_ARGS, "not a multipart body").with("error", "not a multipart body");
        }
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.raw();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                byte[] content = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                parts.put(headers.substring(name + 6, headers.indexOf('"', name + 6)), content);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
