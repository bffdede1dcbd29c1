// Stand-in of the app's server: accounts (registration with a phone code, login, third-party
// login, the signed-in user's profile and its change).
package standin.server;

import standin.server.Users.User;

/**
 * The accounts paths of res/values/requests.xml.
 */
public class AccountsArea implements Area {

    /** The purposes of a verification code (its "type"). */
    static final int CODE_REGISTER = 1;
    static final int CODE_BIND_PHONE = 2;

    static final int CURRENCY_COINS = 1;
    static final int CURRENCY_CASH = 3;

    private Users users;

    @Override
    public void register(StandInServer server, Router router) {
        users = server.users();
        router.add("GET", "/api/phone/verify_code", this::sendCode);
        router.add("POST", "/api/phone/register", this::registerByPhone);
        router.add("POST", "/api/login", this::login);
        router.add("PATCH", "/api/login/third_party", this::thirdPartyLogin);
        router.add("GET", "/api/users/{uid}", this::userInfo);
        router.add("PUT", "/api/users/{uid}", this::updateUser);
        router.add("PATCH", "/api/users/{uid}", this::updateUser);
        router.add("PUT", "/api/user", this::updateSelf);
    }

    /** A code for registering or binding goes to a phone no account has; other codes to an account's phone. */
    private Object sendCode(Call call) {
        String phone = call.require("phone_num");
        int type = call.intParam("type", CODE_REGISTER);
        if (!phone.matches("\\d{11}")) {
            throw Failure.bad(Codes.INVALID_ARGS, "请输入正确的手机号码");
        }
        boolean registered = users.byPhone(phone) != null;
        if ((type == CODE_REGISTER || type == CODE_BIND_PHONE) && registered) {
            throw Failure.bad(Codes.USER_ALREADY_REGISTERED, "该手机号码已注册");
        }
        if (type != CODE_REGISTER && type != CODE_BIND_PHONE && !registered) {
            throw Failure.bad(Codes.USER_NOT_EXIST, "该手机号码未注册");
        }
        users.issueCode(phone, type);
        return Answer.ok().with("next_req_interval", 60);
    }

    private Object registerByPhone(Call call) {
        String phone = call.require("phone_num");
        String password = call.require("passwd");
        if (users.byPhone(phone) != null) {
            throw Failure.bad(Codes.USER_ALREADY_REGISTERED, "该手机号码已注册");
        }
        if (!users.takeCode(phone, CODE_REGISTER, call.param("verify_code"))) {
            throw Failure.bad(Codes.INVALID_VERIFY_CODE, "验证码错误");
        }
        if (!password.matches("[0-9A-Za-z]{6,20}")) {
            throw Failure.bad(Codes.INVALID_ARGS, "密码仅支持6-20位的阿拉伯数字、英文字母");
        }
        User user = users.create();
        users.setPhone(user, phone);
        user.password = password;
        String token = users.login(user, Users.SOURCE_PASSWORD);
        return Answer.ok().with("uid", user.uid).with("token", token);
    }

    /** The login name is a phone number or a uid. */
    private Object login(Call call) {
        User user = users.byLoginName(call.require("login_name"));
        if (user == null) {
            throw Failure.bad(Codes.USER_NOT_EXIST, "用户不存在");
        }
        if (user.password == null || !user.password.equals(call.param("passwd"))) {
            throw Failure.bad(Codes.INVALID_PASS, "密码错误");
        }
        String token = users.login(user, Users.SOURCE_PASSWORD);
        return Answer.ok()
                .with("need_bind_username", user.username.isEmpty() ? 1 : 0)
                .with("uid", user.uid)
                .with("token", token)
                .with("token_expire_secs", Users.TOKEN_EXPIRE_SECS);
    }

    /**
     * The third party's user is its source with the id it gives (QQ's openid, Weibo's weibo_uid,
     * WeChat's code); the first login makes an account for it.
     */
    private Object thirdPartyLogin(Call call) {
        String source = call.require("source");
        String id = call.has("openid") ? call.param("openid") : call.has("weibo_uid") ? call.param("weibo_uid") : call.require("code");
        String identity = source + ":" + id;
        User user = users.byThirdParty(identity);
        boolean first = user == null;
        if (first) {
            user = users.create();
            users.bindThirdParty(identity, user);
        }
        String token = users.login(user, Users.SOURCE_THIRD_PARTY);
        Answer answer = Answer.ok()
                .with("uid", user.uid)
                .with("token", token)
                .with("token_expire_secs", Users.TOKEN_EXPIRE_SECS)
                .with("need_bind_username", user.username.isEmpty() ? 1 : 0)
                .with("is_first", first ? 1 : 0);
        if (call.has("nickname") || call.has("header_url")) {
            answer.with("third_user_info", Answer.object()
                    .with("user_name", call.param("nickname"))
                    .with("gender", call.intParam("gender", 0))
                    .with("header_url", call.param("header_url")));
        }
        return answer;
    }

    /** Anyone may read a profile; a request that names a session must name a valid one. */
    private Object userInfo(Call call) {
        call.userOrNull();
        User user = users.byUid(call.pathLong("uid"));
        if (user == null) {
            throw new Failure(404, Codes.USER_NOT_EXIST, "用户不存在");
        }
        return info(user);
    }

    /** Only the signed-in user's own profile can be changed. */
    private Object updateUser(Call call) {
        User user = call.user();
        if (user.uid != call.pathLong("uid")) {
            throw new Failure(403, Codes.ILLEGAL_LOGIN, "不能修改其他用户的资料");
        }
        update(user, call);
        return Answer.ok();
    }

    private Object updateSelf(Call call) {
        User user = call.user();
        update(user, call);
        return Answer.ok();
    }

    private void update(User user, Call call) {
        if (call.has("user_name")) {
            String name = call.param("user_name").trim();
            if (name.isEmpty()) {
                throw Failure.bad(Codes.USER_NAME_FORMAT_ERROR, "昵称不能为空");
            }
            User other = users.byName(name);
            if (other != null && other != user) {
                throw Failure.bad(Codes.USER_NAME_EXIST, "该昵称已被使用");
            }
            user.username = name;
        }
        if (call.has("gender")) {
            user.gender = call.intParam("gender", user.gender);
        }
        if (call.has("description")) {
            user.description = call.param("description");
        }
        if (call.has("birthday")) {
            user.birthday = call.param("birthday");
        }
        if (call.has("locate_code")) {
            user.locateCode = call.param("locate_code");
        }
        if (call.has("locate")) {
            user.locate = call.param("locate");
        }
        if (call.has("album")) {
            user.album = call.param("album");
        }
        if (call.has("header_url")) {
            user.headerUrl = call.param("header_url");
        }
        if (call.has("longitude") && call.has("latitude")) {
            user.longitude = call.doubleParam("longitude", 0);
            user.latitude = call.doubleParam("latitude", 0);
        }
    }

    /** A user's profile in the shape of the app's UserInfoResponse. */
    static Answer info(User user) {
        return Answer.ok()
                .with("user_base_info", Answer.object()
                        .with("header_url", user.headerUrl)
                        .with("username", user.username)
                        .with("gender", user.gender)
                        .with("description", user.description)
                        .with("birthday", user.birthday)
                        .with("locate_code", user.locateCode)
                        .with("locate", user.locate)
                        .with("album", user.album)
                        .with("register_time", user.registerTime))
                .with("golden_coins", Answer.object().with("currency", CURRENCY_COINS).with("amount", user.coins))
                .with("income", Answer.object().with("currency", CURRENCY_CASH).with("amount", user.income))
                .with("wealth", user.wealth)
                .with("glamour_value", user.glamour);
    }
}
