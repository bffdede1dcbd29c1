// Stand-in for the sign-in screens of the QQ app and of Weibo (the pages a user signs in on),
// which can't run here: the account they would hand back comes from two settings instead.
package standin.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Finishes at once with RESULT_OK and the account id and access token read from the Java system
 * properties named by the extras {@link #EXTRA_ID_PROPERTY} and {@link #EXTRA_TOKEN_PROPERTY};
 * when either property is unset it finishes with RESULT_CANCELED, as when the user cancels.
 */
public class SignInActivity extends Activity {

    static final String EXTRA_ID_PROPERTY = "id_property";
    static final String EXTRA_TOKEN_PROPERTY = "token_property";
    static final String EXTRA_ID = "id";
    static final String EXTRA_TOKEN = "token";

    static Intent request(Activity activity, String idProperty, String tokenProperty) {
        return new Intent(activity, SignInActivity.class)
                .putExtra(EXTRA_ID_PROPERTY, idProperty)
                .putExtra(EXTRA_TOKEN_PROPERTY, tokenProperty);
    }

    /** The id and token of an answer to requestCode, or null for another request or a cancel. */
    static String[] answer(int expectedCode, int requestCode, int resultCode, Intent data) {
        if (requestCode != expectedCode || resultCode != RESULT_OK || data == null) {
            return null;
        }
        return new String[]{data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_TOKEN)};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = System.getProperty(getIntent().getStringExtra(EXTRA_ID_PROPERTY));
        String token = System.getProperty(getIntent().getStringExtra(EXTRA_TOKEN_PROPERTY));
        if (id == null || token == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID, id).putExtra(EXTRA_TOKEN, token));
        }
        finish();
    }
}
