/*
 * Covers the Me tab's settings and session handling. Feedback and settings open as fragments
 * tagged by their class names, log-out goes through a confirm popup, and the user protocol opens
 * in the web screen. Other tests sign the same account in again through a direct request, which
 * replaces this device's token, and then expect the refused token to open UnAuthDialog.
 * Robolectric only records started activities, so helpers rebuild UnAuthDialog from the recorded
 * intent and drain the queue of started intents between checks.
 */
package com.torleza.seeyou.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.constant.Code;
import com.torleza.seeyou.model.response.LoginResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.ui.common.PopupDialog;
import com.torleza.seeyou.ui.common.UnAuthDialog;
import com.torleza.seeyou.ui.common.WebViewActivity;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.main.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends AppTest {

    /**
     * Searches the main activity's fragments for the Me tab and fails the test when it is absent.
     */
    private static MeFragment meTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                return (MeFragment) fragment;
            }
        }
        throw new AssertionError("no Me tab");
    }

    /**
     * Settles first so a pending fragment transaction commits, then finds the fragment by its
     * simple class name and fails if it is missing.
     */
    private static <D extends Fragment> D shown(FragmentActivity activity, Class<D> type) throws InterruptedException {
        settle();
        D dialog = type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
        assertNotNull(type.getSimpleName() + " not shown", dialog);
        return dialog;
    }

    /** Clicks the popup's item of that title. */
    private static void choose(PopupDialog popup, String title) {
        ListView list = popup.getView().findViewById(R.id.list_choices);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView choice = list.getAdapter().getView(i, null, list).findViewById(R.id.btn_choice);
            // getText returns a CharSequence, hence contentEquals; a row without a btn_choice view
            // is skipped.
            if (choice != null && title.contentEquals(choice.getText())) {
                choice.performClick();
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    /** The account signs in again "on another device", which replaces this device's session. */
    private static void signInElsewhere(String phone) throws InterruptedException {
        answer(new POST<LoginResponse>(R.string.LoginByPassword) {{
            params.put("login_name", phone);
            params.put("passwd", PASSWORD);
        }});
    }

    /** A request with the account's replaced session, refused. */
    private static void refused(PhoneSetSuccessResponse account) throws InterruptedException {
        // A one-element array lets the failure lambda store the code, since a lambda can only
        // change outer state through an object it holds.
        final int[] refusal = new int[1];
        new GET<UserInfoResponse>(R.string.app_api_user_info, account.uid) {{
            headers.put("X-App-Uid", account.uid);
            headers.put("X-App-Token", account.token);
            // The replaced token is sent on purpose, and the test waits until the failure code is
            // the invalid-token one.
            failListener = (code, msg) -> refusal[0] = code;
        }}.send();
        await(() -> refusal[0] == Code.HTTP_EC_INVALID_TOKEN);
        // Settles so that whatever the refusal starts is recorded before the caller checks.
        settle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens UnAuthDialog as the framework would, from the intent the app sent. */
    private static ActivityController<UnAuthDialog> unAuthDialog() throws InterruptedException {
        await(() -> {
            // Peeks rather than takes, so the intent stays queued for nextStarted to hand to the
            // controller.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(UnAuthDialog.class.getName());
        });
        return Robolectric.buildActivity(UnAuthDialog.class, nextStarted()).setup();
    }

    /** Confirms UnAuthDialog, which closes it (and the framework destroys it). */
    private static void confirm(ActivityController<UnAuthDialog> unAuth) {
        unAuth.get().findViewById(R.id.logout_confirm).performClick();
        // The confirm click must finish the dialog; the controller is then taken through pause,
        // stop and destroy by hand.
        assertTrue(unAuth.get().isFinishing());
        unAuth.pause().stop().destroy();
    }

    @Test
    public void openTheFeedbackDialogFromTheMeTab() throws InterruptedException {
        MainActivity main = launchMain().get();
        meTab(main).getView().findViewById(R.id.feedback).performClick();
        FeedbackFragment feedback = shown(main, FeedbackFragment.class);
        assertNotNull(feedback.getView().findViewById(R.id.feed_back));
    }

    @Test
    public void logOutFromTheSettings() throws InterruptedException {
        MainActivity main = launchMain().get();
        signIn(signUp("13900000001"));
        meTab(main).getView().findViewById(R.id.setting).performClick();
        SettingFragment setting = shown(main, SettingFragment.class);
        assertEquals(View.VISIBLE, setting.mBtnLogout.getVisibility());
        setting.mBtnLogout.performClick();
        choose(shown(main, PopupDialog.class), "确定退出");
        assertFalse(LoginMgr.INSTANCE.isAuthenticated());
        MainActivity restarted = startedActivity(main, MainActivity.class);
        assertEquals(View.VISIBLE, meTab(restarted).getView().findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, meTab(restarted).getView().findViewById(R.id.btn_fans).getVisibility());
    }

    /** Signed out, the settings offer no log-out. */
    @Test
    public void signedOutTheSettingsHideLogOut() throws InterruptedException {
        MainActivity main = launchMain().get();
        SettingFragment.launch(main);
        // Signed out, the button is INVISIBLE rather than GONE, so it still keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, shown(main, SettingFragment.class).mBtnLogout.getVisibility());
    }

    @Test
    public void openTheUserProtocolInTheWebScreen() throws InterruptedException {
        launchMain();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.user_protocol).performClick();
        WebViewActivity web = startedActivity(login, WebViewActivity.class);
        assertEquals("http://www.baidu.com", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("用户协议&免责声明", web.getTitle().toString());
    }

    @Test
    public void anExpiredSessionOpensUnAuthDialogAndLeadsToLogin() throws InterruptedException {
        MainActivity main = launchMain().get();
        signIn(signUp("13900000002"));
        signInElsewhere("13900000002");
        // Refreshing the user info sends the replaced token, and that refusal is what opens
        // UnAuthDialog.
        LoginMgr.INSTANCE.refreshUserInfo();
        ActivityController<UnAuthDialog> unAuth = unAuthDialog();
        assertEquals("你的帐号已在其他地方登录", ((TextView) unAuth.get().findViewById(R.id.hint_message)).getText().toString());
        confirm(unAuth);
        // Confirming signs the user out and restarts MainActivity, which for an anonymous user
        // starts Login next.
        assertFalse(LoginMgr.INSTANCE.isAuthenticated());
        startedActivity(main, MainActivity.class);
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** While UnAuthDialog is open a second refusal opens no other; signed out, a refusal opens none. */
    @Test
    public void unAuthDialogOpensOnceAndOnlyForASignedInUser() throws InterruptedException {
        MainActivity main = launchMain().get();
        PhoneSetSuccessResponse account = signUp("13900000003");
        signIn(account);
        signInElsewhere("13900000003");
        LoginMgr.INSTANCE.refreshUserInfo();
        ActivityController<UnAuthDialog> unAuth = unAuthDialog();
        // Takes every intent queued so far, so the later checks see only what a refusal or the
        // confirm starts.
        while (nextStarted() != null) {
            // the activities started before
        }
        refused(account);
        // UnAuthDialog is still open, so the second refusal starts nothing.
        assertNull(nextStarted());
        confirm(unAuth);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        refused(account);
        // Now signed out, a refused request starts no dialog.
        assertNull(nextStarted());
    }
}
