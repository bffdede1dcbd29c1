/*
 * Robolectric tests of the account security screen. They cover changing a password with the old
 * one or with a phone code, setting phone and password on an account that has neither, binding and
 * unbinding a phone, and showing the server's refusals as toasts. Most tests sign up an account
 * under their own phone number and sign it in. They then reach SecuritySettingActivity through the
 * settings fragment of a launched MainActivity. Dialogs are found by their simple class name as
 * fragment tag, and their fields are filled directly. Results are checked by toast or label text
 * and then by a fresh password login.
 */
package com.torleza.seeyou.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.LoginResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.model.response.ThirdLoginResponse;
import com.torleza.seeyou.network.request.PATCH;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.setting.SettingFragment;
import com.torleza.seeyou.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SecurityTest extends AppTest {

    /** Signs a new phone account in and opens the security screen as the settings do. */
    private SecuritySettingActivity openSecurity(String phone) throws InterruptedException {
        // Launched before signing in; fromSettings later opens the settings from this same
        // activity.
        MainActivity main = launchMain().get();
        signIn(signUp(phone));
        return fromSettings(main);
    }

    /** Opens "account and security" in the settings. */
    private static SecuritySettingActivity fromSettings(MainActivity main) throws InterruptedException {
        SettingFragment.launch(main);
        // Lets the fragment's transaction run before the fragment is looked up under its simple
        // class name.
        settle();
        main.getSupportFragmentManager().findFragmentByTag(SettingFragment.class.getSimpleName())
                .getView().findViewById(R.id.account_save).performClick();
        // Returns the activity the click started, typed as SecuritySettingActivity.
        return startedActivity(main, SecuritySettingActivity.class);
    }

    private static <D extends DialogFragment> D dialog(SecuritySettingActivity activity, Class<D> type) throws InterruptedException {
        // Dialogs are shown through fragment transactions, so pending work runs before the lookup
        // by simple class name.
        settle();
        D dialog = type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
        assertNotNull(type.getSimpleName() + " not shown", dialog);
        return dialog;
    }

    private static String login(final String name, final String password) throws InterruptedException {
        // A one-element array lets the lambdas, which may capture only effectively final locals,
        // store the result.
        final String[] result = new String[1];
        POST<LoginResponse> request = new POST<LoginResponse>(R.string.LoginByPassword) {{
            params.put("login_name", name);
            params.put("passwd", password);
            // Success stores "ok" and failure stores the server's message, so a non-null value
            // means an answer came. A null failure message would keep await waiting.
            successCallback = (code, response) -> result[0] = "ok";
            failListener = (code, msg) -> result[0] = msg;
        }};
        request.send();
        await(() -> result[0] != null);
        return result[0];
    }

    /** Signs in an account made by a QQ sign-in, which has neither password nor phone. */
    private SecuritySettingActivity openSecurityOfThirdPartyAccount() throws InterruptedException {
        MainActivity main = launchMain().get();
        ThirdLoginResponse third = answer(new PATCH<ThirdLoginResponse>(R.string.api_login_third_party) {{
            body.put("source", 2);
            body.put("openid", "qq-openid-1");
        }});
        // The third-party login's uid and token are copied into a PhoneSetSuccessResponse because
        // signIn takes that type.
        PhoneSetSuccessResponse account = new PhoneSetSuccessResponse();
        account.uid = third.uid;
        account.token = third.token;
        signIn(account);
        return fromSettings(main);
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
    }

    private static void type(DialogFragment dialog, int id, String text) {
        ((TextView) dialog.getView().findViewById(id)).setText(text);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /**
     * Matches the latest toast exactly; an older or different toast keeps it waiting.
     */
    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changePasswordWithTheOldOne() throws InterruptedException {
        SecuritySettingActivity security = openSecurity("13800000001");
        // An account registered by phone already has a password, so the row offers alter_password.
        assertEquals(security.getString(R.string.alter_password), security.textLoginPassword.getText().toString());
        security.findViewById(R.id.rl_loginp).performClick();
        AlterPasswordDialog dialog = dialog(security, AlterPasswordDialog.class);
        dialog.mCurrentInput.setText(PASSWORD);
        dialog.mNewInput.setText("newpass77");
        dialog.mSubmitBtn.performClick();
        awaitToast("密码修改成功");
        // The new password now signs in, and the old one is refused with the server's message.
        assertEquals("ok", login("13800000001", "newpass77"));
        assertEquals("密码错误", login("13800000001", PASSWORD));
    }

    @Test
    public void aNewPasswordTheCodeRejectsShowsItsMessage() throws InterruptedException {
        SecuritySettingActivity security = openSecurity("13800000002");
        security.findViewById(R.id.rl_loginp).performClick();
        AlterPasswordDialog dialog = dialog(security, AlterPasswordDialog.class);
        dialog.mCurrentInput.setText(PASSWORD);
        dialog.mNewInput.setText("lettersonly");
        // The button stays enabled for a letters-only password, so the refusal comes on submit,
        // and the old password still signs in afterward.
        assertTrue(dialog.mSubmitBtn.isEnabled());
        dialog.mSubmitBtn.performClick();
        settle();
        assertEquals("密码仅支持6-20位的阿拉伯数字、英文字母，区分大小写", ShadowToast.getTextOfLatestToast());
        assertEquals("ok", login("13800000002", PASSWORD));
    }

    /** The server refuses a wrong old password, and a password the code lets pass but the server doesn't. */
    @Test
    public void theServersRefusalIsShownAndChangesNothing() throws InterruptedException {
        SecuritySettingActivity security = openSecurity("13800000003");
        security.findViewById(R.id.rl_loginp).performClick();
        AlterPasswordDialog dialog = dialog(security, AlterPasswordDialog.class);
        // A wrong old password is refused by the server.
        dialog.mCurrentInput.setText("wrong666");
        dialog.mNewInput.setText("newpass77");
        dialog.mSubmitBtn.performClick();
        awaitToast("原密码错误");
        dialog.mCurrentInput.setText(PASSWORD);
        // Spaces get past the dialog but the server refuses them. Its message, awaited below, is
        // shorter than the dialog's own, which adds "，区分大小写".
        dialog.mNewInput.setText("new pass 77");
        dialog.mSubmitBtn.performClick();
        awaitToast("密码仅支持6-20位的阿拉伯数字、英文字母");
        // After both refusals the dialog stays open and the original password still works.
        assertTrue(dialog.isAdded());
        assertEquals("ok", login("13800000003", PASSWORD));
    }

    @Test
    public void setAPasswordThroughAPhoneCode() throws InterruptedException {
        SecuritySettingActivity security = openSecurity("13800000004");
        // The dialog is shown directly with the number instead of through a row of the screen.
        AlterWithVCodeDialog.show(security, "13800000004");
        AlterWithVCodeDialog dialog = dialog(security, AlterWithVCodeDialog.class);
        // Waits until the server holds a code for the number and the get-code button has become
        // disabled.
        await(() -> server.lastCode("13800000004") != null && !dialog.mBtnGetVCode.isEnabled());
        // The hint groups the number 3-4-4 after a full-width space: 13800000004 is shown as 138
        // 0000 0004.
        assertEquals("验证码已发送至　138 0000 0004", dialog.mHintTitle.getText().toString());
        dialog.mVerifyCodeInput.setText(server.lastCode("13800000004"));
        dialog.mPasswordInput.setText("bycode88");
        dialog.mSubmitBtn.performClick();
        awaitToast("密码修改成功");
        assertEquals("ok", login("13800000004", "bycode88"));
    }

    /** An account with neither password nor phone sets both, through the phone's code, before anything else. */
    @Test
    public void anAccountWithoutPasswordOrPhoneSetsBothFirst() throws InterruptedException {
        SecuritySettingActivity security = openSecurityOfThirdPartyAccount();
        assertEquals(security.getString(R.string.hasnt_bind), security.textPhoneNum.getText().toString());
        security.findViewById(R.id.rl_phone).performClick();
        // On this account the phone row first asks through CommonDialogFragment; confirming opens
        // BasicSecurityDialog.
        CommonDialogFragment ask = dialog(security, CommonDialogFragment.class);
        click(ask, R.id.uibase_dialog_positive);
        BasicSecurityDialog basic = dialog(security, BasicSecurityDialog.class);
        basic.mPhoneInput.setText("13800000005");
        basic.mGetVCode.performClick();
        await(() -> server.lastCode("13800000005") != null);
        basic.mVCodeInput.setText(server.lastCode("13800000005"));
        basic.mPasswordInput.setText("basic999");
        assertTrue(basic.mBtnSubmit.isEnabled());
        basic.mBtnSubmit.performClick();
        // The label masks the middle four digits, so 13800000005 shows as 138****0005. Seeing it
        // confirms that the binding reached the screen.
        await(() -> "138****0005".equals(security.textPhoneNum.getText().toString()));
        // A password now exists, so the password row offers alter_password.
        assertEquals(security.getString(R.string.alter_password), security.textLoginPassword.getText().toString());
        assertEquals("ok", login("13800000005", "basic999"));
    }

    @Test
    public void bindAPhoneWithItsCodeAndUnbindIt() throws InterruptedException {
        SecuritySettingActivity security = openSecurity("13800000006");
        security.findViewById(R.id.rl_phone).performClick();
        // With a phone bound, the row opens UnbindPhoneDialog, which requests a code for that
        // number without any further click.
        UnbindPhoneDialog unbind = dialog(security, UnbindPhoneDialog.class);
        await(() -> server.lastCode("13800000006") != null);
        unbind.mVCodeInput.setText(server.lastCode("13800000006"));
        unbind.mBtnExecute.performClick();
        await(() -> security.getString(R.string.hasnt_bind).equals(security.textPhoneNum.getText().toString()));

        security.findViewById(R.id.rl_phone).performClick();
        // Once the phone is unbound, the same row opens BindPhoneDialog instead.
        BindPhoneDialog bind = dialog(security, BindPhoneDialog.class);
        bind.mPhoneInput.setText("13800000007");
        click(bind, R.id.get_verify_code);
        await(() -> server.lastCode("13800000007") != null);
        bind.mVerifyCodeInput.setText(server.lastCode("13800000007"));
        assertTrue(bind.mBtnLogin.isEnabled());
        bind.mBtnLogin.performClick();
        await(() -> "138****0007".equals(security.textPhoneNum.getText().toString()));
        // The account is now reached by the new number with its old password, and the old number
        // names no user.
        assertEquals("ok", login("13800000007", PASSWORD));
        assertEquals("用户不存在", login("13800000006", PASSWORD));
    }

    /** A wrong code is refused with its message and leaves the phone bound. */
    @Test
    public void aWrongCodeLeavesThePhoneBound() throws InterruptedException {
        SecuritySettingActivity security = openSecurity("13800000008");
        security.findViewById(R.id.rl_phone).performClick();
        UnbindPhoneDialog unbind = dialog(security, UnbindPhoneDialog.class);
        await(() -> server.lastCode("13800000008") != null);
        // Picks whichever of two fixed codes differs from the issued one, so the input is certain
        // to be wrong.
        unbind.mVCodeInput.setText(server.lastCode("13800000008").equals("000000") ? "111111" : "000000");
        unbind.mBtnExecute.performClick();
        awaitToast("验证码错误");
        assertEquals("ok", login("13800000008", PASSWORD));
    }

    /** Changing the password by code needs a phone, bound three days before. */
    @Test
    public void changingByCodeNeedsAPhoneBoundThreeDaysAgo() throws InterruptedException {
        SecuritySettingActivity security = openSecurity("13800000009");
        security.findViewById(R.id.rl_loginp).performClick();
        // The phone was bound at sign-up moments earlier, so asking to change by code brings up
        // the three-day notice instead of AlterWithVCodeDialog.
        click(dialog(security, AlterPasswordDialog.class), R.id.alter_by_vcode);
        CommonDialogFragment notice = dialog(security, CommonDialogFragment.class);
        assertEquals("新绑定手机３天内无法作为安全凭证", text(notice, R.id.uibase_dialog_title));
        click(notice, R.id.uibase_dialog_positive);
        // Confirming the notice does not go on to open the code dialog.
        assertNull(security.getSupportFragmentManager().findFragmentByTag(AlterWithVCodeDialog.class.getSimpleName()));
    }

    /** Closing the unbind dialog before its code has come leaves the screen working. */
    @Test
    public void theUnbindDialogClosedBeforeItsCodeComes() throws InterruptedException {
        SecuritySettingActivity security = openSecurity("13800000010");
        security.findViewById(R.id.rl_phone).performClick();
        // Runs the pending transaction so the dialog can be found and dismissed before the code it
        // asked for has come.
        security.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) security.getSupportFragmentManager().findFragmentByTag(UnbindPhoneDialog.class.getSimpleName())).dismiss();
        security.getSupportFragmentManager().executePendingTransactions();

        // The code request still reaches the server; settle then lets its answer be handled while
        // the dialog is gone.
        await(() -> server.lastCode("13800000010") != null);
        settle();

        // The dialog stays removed, and handling the late answer ends the test without an error.
        assertNull(security.getSupportFragmentManager().findFragmentByTag(UnbindPhoneDialog.class.getSimpleName()));
    }
}
