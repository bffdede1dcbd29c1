/*
 * Signs users in, through the third-party buttons, a login dialog or a register dialog, and offers
 * static entry points that open this screen only when no session exists. requireLogin asks
 * LoginMgr and either starts this activity or reports the current uid. onCreate binds the views
 * and passes this activity to each button's setup. call casts its argument to a parameter map and
 * runs thirdPartyLogin. That method PATCHes the third-party login API, sends new or unbound
 * accounts to a profile dialog, and otherwise GETs the profile, stores the session in LoginMgr,
 * sets RESULT_OK and finishes.
 */
package com.torleza.seeyou.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.SeeYouApp;
import com.torleza.seeyou.model.response.ThirdLoginResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.PATCH;
import com.torleza.seeyou.ui.common.WebViewActivity;
import com.torleza.seeyou.ui.view.SinaLoginButton;
import com.torleza.seeyou.ui.view.TecentLoginButton;
import com.torleza.seeyou.ui.view.WechatLoginButton;
import com.torleza.seeyou.uibase.ActivityEx;
import com.torleza.seeyou.utils.Call;
import com.torleza.seeyou.utils.primise.Promise;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Starter;
import com.torleza.seeyou.utils.primise.Task;

import java.util.HashMap;

public class Login extends ActivityEx implements Call {
    @BindView(R.id.tencent)
    TecentLoginButton mTecentBtn;
    @BindView(R.id.wechat)
    WechatLoginButton mWechatBtn;
    @BindView(R.id.weibo)
    SinaLoginButton mSinaBtn;

    /**
     * This is set in onCreate and used in onDestroy, and is null before onCreate runs.
     */
    Unbinder unbinder;

    @Override
    public void call(Object key) {
        // An argument that is not a HashMap throws ClassCastException here; the map becomes the
        // PATCH body unchanged.
        thirdPartyLogin((HashMap<String, Object>) key);
    }

    /**
     * Callback for requireLogin, which runs it with the signed-in uid only when a session already
     * exists.
     */
    public interface LoginAlready {
        void onLoggedIn(long uid);
    }

    /**
     * Opens this screen for a result under request code 242: closing it without logging in gives
     * RESULT_CANCELED, a login RESULT_OK.
     */
    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, Login.class), 242);
    }

    /**
     * This opens the login screen when there is no session; when there is one, the empty callback
     * makes the call a no-op.
     */
    public static void startLogin() {
        requireLogin(new LoginAlready() {
            @Override
            public void onLoggedIn(long uid) {

            }
        });
    }

    /**
     * The runnable runs at once only if a session already exists; when the login screen opens
     * instead, nothing here runs it after a later login.
     */
    public static void startLoginThen(final Runnable runnable) {
        requireLogin(new LoginAlready() {
            @Override
            public void onLoggedIn(long uid) {
                runnable.run();
            }
        });
    }

    public static void requireLogin(LoginAlready then) {
        if (!LoginMgr.INSTANCE.isAuthenticated()) {
            // The application context is used so callers need no activity, and starting an
            // activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK. SINGLE_TOP
            // reuses this screen if it is already on top.
            final Context context = SeeYouApp.getAppContext();
            context.startActivity(new Intent(context, Login.class){{
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }});
        }
        else if (then != null) {
            then.onLoggedIn(LoginMgr.INSTANCE.getUid());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);

        mTecentBtn.setup(this, this);
        mWechatBtn.setup(this, this);
        mSinaBtn.setup(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the Tencent and Sina buttons receive activity results from here.
        mTecentBtn.onActivityResult(requestCode, resultCode, data);
        mSinaBtn.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.login)
    void login() {
        UserLoginDialog.show(this);
    }

    @OnClick(R.id.register)
    void register() {
        RegisterDialog.show(this);
    }

    @OnClick(R.id.user_protocol)
    void userProtocol() {
        WebViewActivity.open(this, "http://www.baidu.com", "用户协议&免责声明");
    }

    @OnClick(R.id.close)
    void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // This releases the field and listener bindings made in onCreate; unbinding twice would
        // throw.
        unbinder.unbind();
        super.onDestroy();
    }

    public void thirdPartyLogin(final HashMap<String, Object> thirdParams) {
        // A stage hands its value on only by calling result.accept, so a stage that never accepts
        // ends the chain there.
        Promise.create("第三方登陆回调", new Starter<ThirdLoginResponse>() {
            @Override
            public void start(final Return<ThirdLoginResponse> result) {
                // Only a success callback is set here, and it passes the response to the next
                // stage unchanged.
                new PATCH<ThirdLoginResponse>(R.string.api_login_third_party) {
                    {
                        body = thirdParams;
                        successCallback = new RequestEx.Success<ThirdLoginResponse>() {
                            @Override
                            public void onSuccess(int statusCode, ThirdLoginResponse res) {
                                result.accept(res);
                            }
                        };
                    }
                }.send();
            }
        })
        .then(new Task<ThirdLoginResponse, ThirdLoginResponse>() {
            @Override
            public void run(ThirdLoginResponse response, Return<ThirdLoginResponse> result) {
                // new or unbound accounts complete their profile in the dialog instead
                if (response.isFist == 1 || response.needBindUsername == 1) {
                    // result.accept is not called on this path, so the profile request and the
                    // LoginMgr.login call below are skipped; the dialog receives the uid, token
                    // and third-party info instead.
                    UserInfoDialog.show(Login.this, response.uid, response.token, response.thirdUserInfo);
                }
                else {
                    result.accept(response);
                }
            }
        })
        .then(new Task<ThirdLoginResponse, Void>() {
            @Override
            public void run(final ThirdLoginResponse response, Return<Void> result) {
                new GET<UserInfoResponse>(R.string.api_user_profile, response.uid) {
                    {
                        // The uid and token go in as headers from the login response, because
                        // LoginMgr has not stored the session yet at this point.
                        headers.put("X-App-Uid", response.uid);
                        headers.put("X-App-Token", response.token);
                        successCallback = new RequestEx.Success<UserInfoResponse>() {
                            @Override
                            public void onSuccess(int statusCode, UserInfoResponse userInfo) {
                                onUserInfoLoaded(statusCode, userInfo);
                            }

                            public void onUserInfoLoaded(int statusCode, UserInfoResponse userInfo) {
                                // The session is stored before setResult(RESULT_OK), so the
                                // launching activity sees a logged-in state when it gets the
                                // result after finish.
                                LoginMgr.login(response.uid, response.token, userInfo);
                                setResult(RESULT_OK);
                                finish();
                            }
                        };
                    }
                }.send();
            }
        })
        .execute();
    }
}
