// Stand-in for the Weibo sign-in service (Sina's Weibo SDK with the Weibo app behind it), which no
// Maven registry serves and which can't run here: the account it hands back comes from settings.
package standin.signin;

import android.app.Activity;
import android.content.Intent;

/**
 * {@link #authorize} opens the sign-in screen for a result; {@link #onActivityResult} reads its
 * answer: the Weibo uid and access token in the Java system properties {@value #UID_PROPERTY} and
 * {@value #TOKEN_PROPERTY} (unset = the user cancelled).
 */
public final class WeiboSignIn {

    public static final String UID_PROPERTY = "seeyou.weibo.uid";
    public static final String TOKEN_PROPERTY = "seeyou.weibo.token";
    public static final int REQUEST_AUTHORIZE = 32973;

    private WeiboSignIn() {
    }

    public static void authorize(Activity activity) {
        activity.startActivityForResult(SignInActivity.request(activity, UID_PROPERTY, TOKEN_PROPERTY), REQUEST_AUTHORIZE);
    }

    /** {uid, access token} of a sign-in, or null when the result is another request's or a cancel. */
    public static String[] onActivityResult(int requestCode, int resultCode, Intent data) {
        return SignInActivity.answer(REQUEST_AUTHORIZE, requestCode, resultCode, data);
    }
}
