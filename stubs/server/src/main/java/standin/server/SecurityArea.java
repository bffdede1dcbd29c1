// Stand-in of the app's server: account security (the bound accounts, the password changed with
// the old one or through a phone code, the phone bound and unbound with its code).
package standin.server;

import standin.server.Users.User;

/**
 * The security paths of res/values/requests.xml, on the signed-in user's own account only.
 */
public class SecurityArea implements Area {

    /** The purposes of a verification code (its "type") that these paths take. */
    static final int CODE_BIND_PHONE = 2;
    static final int CODE_UNBIND_PHONE = 4;
    static final int CODE_RESET_PASSWORD = 5;

    /** The account type of a phone in /accounts/{type}. */
    static final int ACCOUNT_PHONE = 4;

    private Users users;

    @Override
    public void register(StandInServer server, Router router) {
        users = server.users();
        router.add("GET", "/api/users/{uid}/accounts", this::accounts);
        router.add("POST", "/api/users/{uid}/password", this::alterPassword);
        router.add("POST", "/api/users/{uid}/password/reset", this::resetPassword);
        router.add("POST", "/api/users/{uid}/accounts/{type}", this::bindPhone);
        router.add("DELETE", "/api/users/{uid}/accounts/{type}", this::unbindPhone);
    }

    /** The signed-in user, who must be the user the path names. */
    private User self(Call call) {
        User user = call.user();
        if (user.uid != call.pathLong("uid")) {
            throw new Failure(403, Codes.ILLEGAL_LOGIN, "不能修改其他用户的帐号");
        }
        return user;
    }

    /** The account's password and phone, in the shape of UserAccountResponse. */
    private Object accounts(Call call) {
        User user = self(call);
        return Answer.ok()
                .with("phone_num", user.phone)
                .with("bind_phone_timestamp", user.phone == null ? 0 : user.phoneTime)
                .with("has_login_passwd", user.password == null ? 0 : 1);
    }

    private Object alterPassword(Call call) {
        User user = self(call);
        if (user.password == null || !user.password.equals(call.param("old_passwd"))) {
            throw Failure.bad(Codes.INVALID_PASS, "原密码错误");
        }
        user.password = newPassword(call);
        return Answer.ok();
    }

    /** A new password with the code sent to the account's phone. */
    private Object resetPassword(Call call) {
        User user = self(call);
        if (user.phone == null || !users.takeCode(user.phone, CODE_RESET_PASSWORD, call.param("verify_code"))) {
            throw Failure.bad(Codes.INVALID_VERIFY_CODE, "验证码错误");
        }
        user.password = newPassword(call);
        return Answer.ok();
    }

    /** Binds a phone no account has with the code sent to it, and sets the password given with it. */
    private Object bindPhone(Call call) {
        User user = self(call);
        phoneType(call);
        String phone = call.require("phone_num");
        if (users.byPhone(phone) != null) {
            throw Failure.bad(Codes.USER_ALREADY_REGISTERED, "该手机号码已注册");
        }
        if (!users.takeCode(phone, CODE_BIND_PHONE, call.param("verify_code"))) {
            throw Failure.bad(Codes.INVALID_VERIFY_CODE, "验证码错误");
        }
        String password = call.has("passwd") ? newPassword(call) : user.password;
        users.setPhone(user, phone);
        user.password = password;
        return Answer.ok();
    }

    /** Unbinds the account's phone with the code sent to it. */
    private Object unbindPhone(Call call) {
        User user = self(call);
        phoneType(call);
        if (user.phone == null) {
            throw Failure.bad(Codes.INVALID_ARGS, "当前账号未绑定手机");
        }
        if (!users.takeCode(user.phone, CODE_UNBIND_PHONE, call.param("verify_code"))) {
            throw Failure.bad(Codes.INVALID_VERIFY_CODE, "验证码错误");
        }
        users.setPhone(user, null);
        return Answer.ok();
    }

    /** Only the phone is bound here; third-party accounts are bound by their sign-in. */
    private static void phoneType(Call call) {
        if (call.pathLong("type") != ACCOUNT_PHONE) {
            throw Failure.bad(Codes.INVALID_ARGS, "unsupported account type: " + call.path("type"));
        }
    }

    private static String newPassword(Call call) {
        String password = call.require("passwd");
        if (!password.matches("[0-9A-Za-z]{6,20}")) {
            throw Failure.bad(Codes.INVALID_ARGS, "密码仅支持6-20位的阿拉伯数字、英文字母");
        }
        return password;
    }
}
