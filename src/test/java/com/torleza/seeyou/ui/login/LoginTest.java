/*
 * Drives the login screen end to end under Robolectric. Each test makes or names accounts through
 * direct requests, opens MainActivity, takes the Login screen it starts, and works its dialogs by
 * filling fields and clicking. Helpers find a dialog by the tag of its class's simple name, build
 * the activity the app last started from its recorded intent, and play a started-for-result
 * activity through so its result reaches the caller. Every controller a test opens is kept in
 * opened, and closeAll tears those down along with the session and the sign-in system properties,
 * so one test leaves nothing behind for the next.
 */
package com.torleza.seeyou.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.model.response.ThirdLoginResponse;
import com.torleza.seeyou.network.request.PATCH;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.ui.common.PopupDialog;
import com.torleza.seeyou.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.signin.QQSignIn;
import standin.signin.WeiboSignIn;

/** Login, registration and third-party sign-in, from the login screen MainActivity opens. */
public class LoginTest extends AppTest {

    /**
     * The number most tests sign up and type; it has 11 digits, which the registration test sets
     * against a 10-digit one.
     */
    static final String PHONE = "13800000001";

    /**
     * Controllers in the order they were opened; closeAll walks the list backwards.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes this test's screens and session, so that the next test starts anonymous and alone. */
    @After
    public void closeAll() {
        // Destroying in reverse means a screen opened from another goes before the screen that
        // opened it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Logs out only when signed in, since a test may end anonymous, as the wrong-password and
        // cancel tests do.
        if (LoginMgr.INSTANCE.isAuthenticated()) {
            LoginMgr.INSTANCE.logout();
        }
        // These properties are read by the third-party sign-in activities, so a value left set
        // would carry into the next test's sign-in.
        System.clearProperty(com.tencent.mm.plugin.base.stub.WXEntryActivity.CODE_PROPERTY);
        System.clearProperty(QQSignIn.OPENID_PROPERTY);
        System.clearProperty(QQSignIn.TOKEN_PROPERTY);
        System.clearProperty(WeiboSignIn.UID_PROPERTY);
        System.clearProperty(WeiboSignIn.TOKEN_PROPERTY);
    }

    /** Gives the account its nickname, as UserInfoDialog does. */
    static void nick(final long uid, final String token, final String nick) throws InterruptedException {
        // Sets user_name through a PATCH with the uid in the URL and the uid and token as headers,
        // so it acts as that account without signing this device in.
        answer(new PATCH<ResponseEx>(R.string.url_update_user_info, uid) {{
            body.put("user_name", nick);
            headers.put("X-App-Uid", uid);
            headers.put("X-App-Token", token);
        }});
    }

    ActivityController<MainActivity> main() throws InterruptedException {
        ActivityController<MainActivity> main = launchMain();
        opened.add(main);
        return main;
    }

    /** The activity the app started last, created and resumed as the framework would. */
    <A extends Activity> A open(Activity from, Class<A> type) throws InterruptedException {
        // Takes the oldest started intent not yet taken from this activity, and fails the test
        // when there is none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // setup() takes the activity through create, start and resume with the app's own intent;
        // the controller is recorded so closeAll destroys it.
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        settle();
        return screen.get();
    }

    /** The login screen that MainActivity opens for an anonymous user. */
    Login loginScreen(ActivityController<MainActivity> main) throws InterruptedException {
        return open(main.get(), Login.class);
    }

    static <D extends DialogFragment> D dialog(FragmentActivity activity, Class<D> type) {
        // Class.cast passes null through, so this yields null when no such dialog is shown, which
        // the tests use to assert that a dialog is absent.
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /**
     * Opens the password login dialog and fills both fields but leaves the click to the caller, so
     * a test can first check whether the login button is enabled.
     */
    static UserLoginDialog typeLogin(Login login, String name, String password) throws InterruptedException {
        login.findViewById(R.id.login).performClick();
        settle();
        UserLoginDialog dialog = dialog(login, UserLoginDialog.class);
        dialog.mUserNameInput.setText(name);
        dialog.mPasswordInput.setText(password);
        return dialog;
    }

    /** Runs the activity that from started for a result and hands the result back, as the framework does. */
    static void runForResult(Activity from) throws Exception {
        Intent request = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", request);
        // The class is read from the request's component, so any explicit intent works; the
        // started activity is expected to have set its result by the end of setup.
        Activity started = Robolectric.buildActivity(
                Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request).setup().get();
        // Hands the started activity's result code and data to the caller as if it had finished,
        // then settles so the caller's result handling runs.
        shadowOf(from).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        settle();
    }

    /** Opens registration and asks a code for the phone; the verify dialog once it was sent. */
    static VerifyRegisterDialog askCode(Login login, String phone) throws InterruptedException {
        login.findViewById(R.id.register).performClick();
        settle();
        RegisterDialog register = dialog(login, RegisterDialog.class);
        register.mPhoneInput.setText(phone);
        register.mBtnNext.performClick();
        // The verify dialog appears only after the code request comes back, hence a wait on a
        // condition rather than a single settle.
        await(() -> dialog(login, VerifyRegisterDialog.class) != null);
        return dialog(login, VerifyRegisterDialog.class);
    }

    @Test
    public void logInWithPhoneAndPassword() throws InterruptedException {
        PhoneSetSuccessResponse account = signUp(PHONE);
        nick(account.uid, account.token, "Alice");
        ActivityController<MainActivity> main = main();
        Login login = loginScreen(main);
        typeLogin(login, PHONE, PASSWORD).mBtnLogin.performClick();
        // The login screen finishing is the sign that the login went through.
        await(login::isFinishing);

        assertEquals(account.uid, LoginMgr.INSTANCE.getUid());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Robolectric does not pass Login's result back to MainActivity by itself, so the test
        // delivers RESULT_OK to it by hand.
        shadowOf(main.get()).receiveResult(new Intent(main.get(), Login.class), Activity.RESULT_OK, null);
        settle();
        assertFalse(main.get().isFinishing());
        assertEquals("Alice", ((TextView) main.get().findViewById(R.id.txt_user_nickname)).getText().toString());
        // the Me tab was made signed out, and shows the star sign and the city after the login
        for (int id : new int[]{R.id.txt_constellation, R.id.ic_location, R.id.txt_location}) {
            assertEquals(View.VISIBLE, main.get().findViewById(id).getVisibility());
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws InterruptedException {
        signUp(PHONE);
        Login login = loginScreen(main());
        typeLogin(login, PHONE, "wrong666").mBtnLogin.performClick();
        // The expected toast is the server's refusal text for a bad password.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(LoginMgr.INSTANCE.isAuthenticated());
        assertFalse(login.isFinishing());
    }

    @Test
    public void shortPasswordKeepsLoginOffAndSendsNothing() throws InterruptedException {
        signUp(PHONE);
        Login login = loginScreen(main());
        // Five characters, one short of the six the password rule asks for, so the button starts
        // disabled.
        UserLoginDialog dialog = typeLogin(login, PHONE, PASSWORD.substring(0, 5));
        assertFalse(dialog.mBtnLogin.isEnabled());

        // a click that got through anyway is refused by the password rule before any request
        dialog.mBtnLogin.performClick();
        settle();
        // Exactly one toast shows that the local password check refused the click and nothing
        // added a second toast after it.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("密码仅支持6-20位的阿拉伯数字、英文字母，区分大小写", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginMgr.INSTANCE.isAuthenticated());

        // Six characters reach the minimum, and the button enables on the text change alone, with
        // no click.
        dialog.mPasswordInput.setText(PASSWORD.substring(0, 6));
        assertTrue(dialog.mBtnLogin.isEnabled());
    }

    @Test
    public void registerThroughTheCodeThenNicknameAndGender() throws InterruptedException {
        Login login = loginScreen(main());
        VerifyRegisterDialog verify = askCode(login, PHONE);
        // The code is taken from the test server for this phone, so the test types the code that
        // was really issued.
        verify.mVCodeInput.setText(server.lastCode(PHONE));
        verify.mPasswordInput.setText(PASSWORD);
        verify.mBtnNext.performClick();
        await(() -> dialog(login, UserInfoDialog.class) != null);

        UserInfoDialog info = dialog(login, UserInfoDialog.class);
        info.mNickInput.setText("Bella");
        // mGender[1] is the second choice, which the server is expected to store as gender 2.
        info.mGender[1].performClick();
        settle();
        info.mBtnNext.performClick();
        await(() -> dialog(login, GetPhotoDialog.class) != null);

        assertEquals("Bella", server.users().byPhone(PHONE).username);
        assertEquals(2, server.users().byPhone(PHONE).gender);
    }

    @Test
    public void thirdPartyLoginOfANewAccountAsksForItsProfile() throws Exception {
        // The Weibo sign-in played by runForResult reads these properties; no account has this uid
        // yet, so the profile dialog is expected instead of a sign-in.
        System.setProperty(WeiboSignIn.UID_PROPERTY, "weibo-1");
        System.setProperty(WeiboSignIn.TOKEN_PROPERTY, "weibo-token");
        Login login = loginScreen(main());
        login.findViewById(R.id.weibo).performClick();
        runForResult(login);
        await(() -> dialog(login, UserInfoDialog.class) != null);

        // A new third-party account is not signed in until its profile is given.
        assertFalse(LoginMgr.INSTANCE.isAuthenticated());
        assertFalse(login.isFinishing());
    }

    @Test
    public void thirdPartyLoginOfAKnownAccountSignsIn() throws Exception {
        // Creates the account for this code before the app sees it, so the app's sign-in finds a
        // known account, which is then given a nickname.
        final ThirdLoginResponse known = answer(new PATCH<ThirdLoginResponse>(R.string.api_login_third_party) {{
            body.put("source", 1);
            body.put("code", "wx-code-1");
        }});
        nick(known.uid, known.token, "Cara");
        // Installing a package under this name makes WeChat count as installed; without it, as in
        // the login-issue test, the click shows a toast and starts nothing.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // the stand-in's own certificate, not WeChat's: the SDK's check of the WeChat app fails
        wechat.signatures = new Signature[]{new Signature("5354414e442d494e")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        System.setProperty(com.tencent.mm.plugin.base.stub.WXEntryActivity.CODE_PROPERTY, "wx-code-1");

        Login login = loginScreen(main());
        login.findViewById(R.id.wechat).performClick();
        // Opened in the order the app starts them: the SDK's entry activity first, then the app's
        // own WXEntryActivity.
        open(login, com.tencent.mm.plugin.base.stub.WXEntryActivity.class);
        open(login, WXEntryActivity.class);
        await(login::isFinishing);

        assertEquals(known.uid, LoginMgr.INSTANCE.getUid());
        assertEquals("Cara", LoginMgr.INSTANCE.getUserInfo().userBaseInfo.userName);
    }

    @Test
    public void loginIssueOffersTheOtherSignInsWhereACancelChangesNothing() throws Exception {
        Login login = loginScreen(main());
        typeLogin(login, PHONE, PASSWORD).getView().findViewById(R.id.login_issue).performClick();
        settle();
        ListView choices = (ListView) dialog(login, PopupDialog.class).getView().findViewById(R.id.list_choices);
        // Five rows are expected, written as 1 + 4; the QQ choice sits at position 2.
        assertEquals(1 + 4, choices.getAdapter().getCount());

        // QQ, cancelled in its sign-in screen
        choices.getAdapter().getView(2, null, choices).findViewById(R.id.btn_choice).performClick();
        runForResult(login);
        assertNull(dialog(login, UserInfoDialog.class));
        assertFalse(LoginMgr.INSTANCE.isAuthenticated());

        // WeChat, not installed
        login.findViewById(R.id.wechat).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registrationAsksACodeOnlyForAPhoneNumberNoAccountHas() throws InterruptedException {
        signUp(PHONE);
        Login login = loginScreen(main());
        login.findViewById(R.id.register).performClick();
        settle();
        RegisterDialog register = dialog(login, RegisterDialog.class);
        // Ten digits, one short of a full 11-digit number, keep Next disabled.
        register.mPhoneInput.setText("1380000000");
        assertFalse(register.mBtnNext.isEnabled());

        register.mPhoneInput.setText(PHONE);
        assertTrue(register.mBtnNext.isEnabled());
        register.mBtnNext.performClick();
        // The number was signed up above, so asking a code for it ends in a toast and no verify
        // dialog.
        await(() -> "该手机号码已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(dialog(login, VerifyRegisterDialog.class));
    }

    @Test
    public void codeCanBeAskedAgainOnceTheCountdownIsOver() throws InterruptedException {
        Login login = loginScreen(main());
        VerifyRegisterDialog verify = askCode(login, PHONE);
        String first = server.lastCode(PHONE);
        // Right after a code is sent, the resend button is disabled and counts down from 60
        // seconds.
        assertFalse(verify.mGetVCode.isEnabled());
        assertEquals("60秒后重新获取", verify.mGetVCode.getText().toString());

        // Advancing the main looper's clock by 60 seconds runs the countdown out, and the button
        // enables again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(verify.mGetVCode.isEnabled());
        assertEquals("获取验证码", verify.mGetVCode.getText().toString());

        verify.getView().findViewById(R.id.get_vcode).performClick();
        await(() -> !verify.mGetVCode.isEnabled());
        // The first code is typed after a second one was asked for, so the test expects it to be
        // refused.
        verify.mVCodeInput.setText(first);
        // Next stays disabled until a password is typed as well.
        assertFalse(verify.mBtnNext.isEnabled());
        verify.mPasswordInput.setText(PASSWORD);
        assertTrue(verify.mBtnNext.isEnabled());
        verify.mBtnNext.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordLoginWithoutNicknameAsksForOneOfTwoCharactersNoOtherUserHas() throws InterruptedException {
        PhoneSetSuccessResponse other = signUp("13800000002");
        nick(other.uid, other.token, "Dora");
        // This account gets no nickname, so password login stops at the profile dialog instead of
        // signing in.
        signUp(PHONE);
        Login login = loginScreen(main());
        typeLogin(login, PHONE, PASSWORD).mBtnLogin.performClick();
        await(() -> dialog(login, UserInfoDialog.class) != null);
        assertFalse(LoginMgr.INSTANCE.isAuthenticated());

        UserInfoDialog info = dialog(login, UserInfoDialog.class);
        // One character is below the two the nickname needs.
        info.mNickInput.setText("D");
        assertFalse(info.mBtnNext.isEnabled());
        // Long enough but already held by the other account, so the server refuses it and the
        // stored name stays empty.
        info.mNickInput.setText("Dora");
        assertTrue(info.mBtnNext.isEnabled());
        info.mBtnNext.performClick();
        await(() -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(dialog(login, GetPhotoDialog.class));
        assertEquals("", server.users().byPhone(PHONE).username);
    }
}
