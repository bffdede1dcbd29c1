/*
 * Robolectric tests that drive the app's GET, POST, PUT and PATCH request classes against a local
 * HTTP server started for each test, and check how answers and refusals reach the callbacks. Each
 * request is an anonymous subclass whose instance initialiser fills params, body, headers or tag.
 * answer then installs one Outcome as both callbacks, sends the request and pumps the main looper
 * until a callback has run. startServer points RequestEx at the server and initialises LoginMgr
 * before each test, and stopServer ends any session the test left. signUp chains a code request
 * and a registration, reading back the code the server issued.
 */
package com.torleza.seeyou.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.PhoneGetVfCodeResponse;
import com.torleza.seeyou.model.response.PhoneOrUserResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.PATCH;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.common.UnAuthDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * Every test in the class registers and signs in with this one number.
     */
    private static final String PHONE = "13800000000";
    /**
     * Set at registration by signUp; the refused-login test signs in with a different password.
     */
    private static final String PASSWORD = "abc123";

    /** What a request called back. */
    static class Outcome<T> implements RequestEx.Success<T>, RequestEx.Fail {
        /**
         * Set by either callback; answer polls it to know when to stop pumping the looper.
         */
        boolean called;
        /**
         * Only onFail sets this, so after a success it stays false and msg stays null.
         */
        boolean failed;
        /**
         * Holds the code of whichever callback ran.
         */
        int code;
        String msg;
        /**
         * Stays null when the request fails, as the refused-login test asserts.
         */
        T response;

        @Override
        public void onSuccess(int code, T response) {
            this.called = true;
            this.code = code;
            this.response = response;
        }

        @Override
        public void onFail(int code, String msg) {
            this.called = true;
            this.failed = true;
            this.code = code;
            this.msg = msg;
        }
    }

    /**
     * A new server for each test, created in startServer and stopped in stopServer.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(0, 0);
        // Builds the base address from the port the server reports, so every request in the test
        // reaches this server.
        System.setProperty(RequestEx.API_PROPERTY, "http://127.0.0.1:" + server.httpPort());
        // The LoginMgr singleton is set up with the Robolectric application before any test body
        // signs in or sends a signed request.
        LoginMgr.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        // Logs out only a session the test left behind, so the next test starts with no one signed
        // in.
        if (LoginMgr.INSTANCE.isAuthenticated()) {
            LoginMgr.INSTANCE.logout();
        }
        server.stop();
    }

    /** Sends the request and runs the main thread until its answer is handled. */
    private static <T> Outcome<T> answer(RequestEx<T> request) throws InterruptedException {
        Outcome<T> outcome = new Outcome<>();
        // One Outcome takes both success and failure, so whichever arrives marks it called.
        request.successCallback = outcome;
        request.failListener = outcome;
        request.send();
        // At most 500 rounds of a 10 ms sleep, about five seconds. Each round idles the main
        // looper so callbacks posted there run, and the loop stops as soon as one has.
        for (int i = 0; i < 500 && !outcome.called; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A request that never answers fails here instead of returning an empty Outcome.
        assertTrue("no answer", outcome.called);
        return outcome;
    }

    /** Registers PHONE with the code the server sent it; returns the new account's session. */
    private PhoneSetSuccessResponse signUp() throws InterruptedException {
        Outcome<PhoneGetVfCodeResponse> code = answer(new GET<PhoneGetVfCodeResponse>(R.string.url_phone_get_verifycode) {{
            params.put("phone_num", PHONE);
            params.put("type", "1");
        }});
        // The failure message becomes the assertion text, so a refused step shows why.
        assertFalse(code.msg, code.failed);
        Outcome<PhoneSetSuccessResponse> registered = answer(new POST<PhoneSetSuccessResponse>(R.string.network_phone_set) {{
            params.put("phone_num", PHONE);
            // Reads back the code just issued for PHONE, so the registration carries exactly the
            // value the server expects.
            params.put("verify_code", server.lastCode(PHONE));
            params.put("passwd", PASSWORD);
        }});
        assertFalse(registered.msg, registered.failed);
        // The uid and token in this response serve the tests below as a session.
        return registered.response;
    }

    private Outcome<PhoneOrUserResponse> login(final String name, final String password) throws InterruptedException {
        return answer(new POST<PhoneOrUserResponse>(R.string.LoginByPassword) {{
            params.put("login_name", name);
            params.put("passwd", password);
        }});
    }

    @Test
    public void registersWithAPhoneCodeNamesTheAccountAndSignsIn() throws InterruptedException {
        final PhoneSetSuccessResponse account = signUp();

        // The registration's own session names the account, as UserInfoDialog does.
        Outcome<ResponseEx> named = answer(new PATCH<ResponseEx>(R.string.url_update_user_info, account.uid) {{
            body.put("user_name", "Ann");
            body.put("gender", 2);
            // The session goes into the headers by hand, because this test never stores it in
            // LoginMgr.
            headers.put("X-App-Uid", account.uid);
            headers.put("X-App-Token", account.token);
        }});
        assertFalse(named.msg, named.failed);

        Outcome<PhoneOrUserResponse> login = login(PHONE, PASSWORD);
        assertFalse(login.msg, login.failed);
        // A login by phone and password returns the same uid that the registration gave.
        assertEquals(account.uid, login.response.uid);
        assertEquals(0, login.response.needBindUsername);
        assertNotNull(login.response.token);
    }

    @Test
    public void signedInUserReadsChangesAndRereadsProfile() throws InterruptedException {
        PhoneSetSuccessResponse account = signUp();
        // Stores the registration's session in LoginMgr; the requests that follow set no headers.
        LoginMgr.login(account.uid, account.token, null);

        Outcome<UserInfoResponse> before = answer(new GET<UserInfoResponse>(R.string.app_api_user_info, account.uid) {});
        // A newly registered account starts with an empty user name.
        assertEquals("", before.response.userBaseInfo.userName);

        // No headers set here: the request signs itself with the session in LoginMgr.
        Outcome<ResponseEx> changed = answer(new PUT<ResponseEx>(R.string.url_user_info, account.uid) {{
            params.put("user_name", "Bob");
        }});
        assertFalse(changed.msg, changed.failed);

        Outcome<UserInfoResponse> after = answer(new GET<UserInfoResponse>(R.string.app_api_user_info, account.uid) {});
        assertEquals("Bob", after.response.userBaseInfo.userName);
    }

    @Test
    public void refusedLoginReachesTheFailListenerWithItsCode() throws InterruptedException {
        // The account exists, so the refusal below comes from the wrong password alone.
        signUp();

        Outcome<PhoneOrUserResponse> login = login(PHONE, "wrong1");

        assertTrue(login.failed);
        // The server's failure code reaches onFail unchanged.
        assertEquals(15, login.code);
        assertNull(login.response);
    }

    @Test
    public void sessionReplacedByAnotherLoginShowsTheSignedOutDialog() throws InterruptedException {
        PhoneSetSuccessResponse account = signUp();
        LoginMgr.login(account.uid, account.token, null);
        // A second password login for the same account is made without storing its session, so
        // LoginMgr still holds the registration's token for the read below.
        login(PHONE, PASSWORD);

        Outcome<UserInfoResponse> read = answer(new GET<UserInfoResponse>(R.string.app_api_user_info, account.uid) {});

        assertTrue(read.failed);
        assertEquals(7, read.code);
        // Besides calling onFail, the failure starts UnAuthDialog as an activity, which
        // Robolectric records on the application.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UnAuthDialog.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void cancelledRequestCallsNothingBack() throws InterruptedException {
        // The request is tagged with this object so that NetMgr.cancel(owner) can name it.
        final Object owner = new Object();
        Outcome<UserInfoResponse> outcome = new Outcome<>();
        GET<UserInfoResponse> request = new GET<UserInfoResponse>(R.string.user_info, 10001L) {{
            tag = owner;
        }};
        // The callbacks are set by hand instead of through answer, because answer asserts that
        // something called back.
        request.successCallback = outcome;
        request.failListener = outcome;

        request.send();
        NetMgr.cancel(owner);

        // Waits up to about five seconds for OkHttp's dispatcher to have no running calls, so a
        // late answer would already have been posted.
        for (int i = 0; i < 500 && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        // A further 100 ms margin, then one idle of the main looper; any callback posted by then
        // would run and set called.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(outcome.called);
    }
}
