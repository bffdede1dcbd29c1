// Stand-in of the app's server: its accounts, kept in memory.
package standin.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Accounts (by uid, phone, name and third-party identity), their sessions and the verification
 * codes sent to phones. A new login replaces the account's session; a replaced or expired token
 * is refused with the answer the app reads as "signed out" (code 7).
 */
public class Users {

    public static final long TOKEN_EXPIRE_SECS = 30L * 24 * 3600;

    /** Why a token is refused. */
    public static final int REASON_EXPIRED = 1;
    public static final int REASON_LOGIN_ELSEWHERE = 2;

    /** How a session was opened. */
    public static final int SOURCE_PASSWORD = 1;
    public static final int SOURCE_THIRD_PARTY = 2;

    public static class User {
        public final long uid;
        public String phone;
        /** When the phone was bound, in seconds. */
        public long phoneTime;
        public String password;
        public String username = "";
        public int gender;
        public String description = "";
        public String birthday = "";
        public String locateCode;
        public String locate = "";
        public String album = "";
        public String headerUrl = "";
        public final String registerTime;
        public Double longitude;
        public Double latitude;
        public long coins;
        public long income;
        public long wealth;
        public long glamour;

        String token;
        long loginTime;
        int loginSource;

        User(long uid) {
            this.uid = uid;
            this.registerTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        }
    }

    private final Random random = new Random();
    private long nextUid = 10001;
    private final Map<Long, User> byUid = new HashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byThirdParty = new HashMap<>();
    /** phone + "/" + type -> code */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** tokens replaced by a later login -> their account */
    private final Map<String, User> replaced = new HashMap<>();

    /** Makes a new code for the phone and the purpose (type); it replaces the one before. */
    public synchronized String issueCode(String phone, int type) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        lastCodes.put(phone, code);
        return code;
    }

    /** The code last sent to the phone, for any purpose, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Whether code is the one sent to the phone for type; a right code is used up. */
    public synchronized boolean takeCode(String phone, int type, String code) {
        if (code == null || !code.equals(codes.get(phone + "/" + type))) {
            return false;
        }
        codes.remove(phone + "/" + type);
        return true;
    }

    public synchronized User create() {
        User user = new User(nextUid++);
        byUid.put(user.uid, user);
        return user;
    }

    public synchronized void setPhone(User user, String phone) {
        if (user.phone != null) {
            byPhone.remove(user.phone);
        }
        user.phone = phone;
        user.phoneTime = System.currentTimeMillis() / 1000;
        if (phone != null) {
            byPhone.put(phone, user);
        }
    }

    public synchronized User byUid(long uid) {
        return byUid.get(uid);
    }

    public synchronized User byPhone(String phone) {
        return byPhone.get(phone);
    }

    /** The account a login name names: a phone number or a uid. */
    public synchronized User byLoginName(String name) {
        User user = byPhone.get(name);
        if (user == null && name.matches("\\d{1,18}")) {
            user = byUid.get(Long.parseLong(name));
        }
        return user;
    }

    public synchronized User byName(String username) {
        for (User user : byUid.values()) {
            if (user.username.equals(username)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byThirdParty(String identity) {
        return byThirdParty.get(identity);
    }

    public synchronized void bindThirdParty(String identity, User user) {
        byThirdParty.put(identity, user);
    }

    /** Opens a new session for the account, replacing its last one; returns its token. */
    public synchronized String login(User user, int source) {
        if (user.token != null) {
            replaced.put(user.token, user);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        user.loginTime = System.currentTimeMillis();
        user.loginSource = source;
        return user.token;
    }

    /** The uid of the token's live session, null for any other token. */
    public synchronized Long uidOfToken(String token) {
        for (User user : byUid.values()) {
            if (token.equals(user.token)) {
                return user.uid;
            }
        }
        return null;
    }

    /** The account whose session the uid and token are; refuses any other pair. */
    public synchronized User session(String uid, String token) {
        User user = uid.matches("\\d{1,18}") ? byUid.get(Long.parseLong(uid)) : null;
        if (user != null && token.equals(user.token)) {
            if (System.currentTimeMillis() - user.loginTime <= TOKEN_EXPIRE_SECS * 1000) {
                return user;
            }
            throw invalid("登录已过期，请重新登录", REASON_EXPIRED, user);
        }
        User elsewhere = replaced.get(token);
        if (elsewhere != null && elsewhere == user) {
            throw invalid("你的帐号已在其他地方登录", REASON_LOGIN_ELSEWHERE, user);
        }
        throw invalid("登录已失效，请重新登录", REASON_EXPIRED, null);
    }

    private static Failure invalid(String msg, int reason, User user) {
        return new Failure(401, Codes.INVALID_TOKEN, msg)
                .with("reason", reason)
                .with("login_timestamp", user == null ? 0 : user.loginTime / 1000)
                .with("login_source", user == null ? 0 : user.loginSource);
    }
}
