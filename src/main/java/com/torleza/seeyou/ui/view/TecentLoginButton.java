package com.torleza.seeyou.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.torleza.seeyou.utils.Call;

import java.util.HashMap;

import standin.signin.QQSignIn;

/**
 * QQ sign-in button: a click asks the QQ sign-in service, whose answer reaches the host activity's
 * onActivityResult; the host hands it to {@link #onActivityResult}, which passes the params on.
 */
public class TecentLoginButton extends LinearLayout {

    /**
     * Stays null until setup runs; authorize must not be called before that.
     */
    Activity activity;
    Call<HashMap<String, Object>> authCallback;

    public TecentLoginButton(Context context) {
        super(context);
    }

    public TecentLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TecentLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The click listener is set only here, so tapping the button before setup does nothing.
     */
    public void setup(Activity activity, Call<HashMap<String, Object>> authCallback) {
        this.activity = activity;
        this.authCallback = authCallback;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorize();
            }
        });
    }

    public void authorize() {
        QQSignIn.login(activity);
    }

    /**
     * Results of other requests, and a cancelled sign-in, are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result may be forwarded here; a null answer means there is nothing to report.
        final String[] answer = QQSignIn.onActivityResult(requestCode, resultCode, data);
        // answer holds the openid at 0 and the token at 1. Without a callback the answer is
        // dropped, even when sign-in succeeded.
        if (answer != null && authCallback != null) {
            // source 2 is QQ, as the account screen numbers it
            authCallback.call(new HashMap<String, Object>() {{
                put("source", 2);
                put("openid", answer[0]);
                put("access_token", answer[1]);
            }});
        }
    }
}
