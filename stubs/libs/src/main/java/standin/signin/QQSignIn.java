// Stand-in for the QQ sign-in service (Tencent's QQ open SDK with the QQ app behind it), which no
// Maven registry serves and which can't run here: the account it hands back comes from settings.
package standin.signin;

import android.app.Activity;
import android.content.Intent;

/**
 * {@link #login} opens the sign-in screen for a result; {@link #onActivityResult} reads its answer:
 * the openid and access token in the Java system properties {@value #OPENID_PROPERTY} and
 * {@value #TOKEN_PROPERTY} (unset = the user cancelled).
 */
public final class QQSignIn {

    public static final String OPENID_PROPERTY = "seeyou.qq.openid";
    public static final String TOKEN_PROPERTY = "seeyou.qq.token";
    public static final int REQUEST_LOGIN = 11101;

    private QQSignIn() {
    }

    public static void login(Activity activity) {
        activity.startActivityForResult(SignInActivity.request(activity, OPENID_PROPERTY, TOKEN_PROPERTY), REQUEST_LOGIN);
    }

    /** {openid, access token} of a sign-in, or null when the result is another request's or a cancel. */
    public static String[] onActivityResult(int requestCode, int resultCode, Intent data) {
        return SignInActivity.answer(REQUEST_LOGIN, requestCode, resultCode, data);
    }
}
