package com.torleza.seeyou;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.torleza.push.XDPush;
import com.torleza.push.XDPushService;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.response.PhoneGetVfCodeResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Runs the app's own classes under Robolectric against a fresh stand-in server on loopback, which
 * the "seeyou.api" and "seeyou.push" settings point at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String PASSWORD = "secret66";

    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(0, 0);
        // Set before any request is built, so the app's requests go to this test's server.
        System.setProperty(RequestEx.API_PROPERTY, "http://127.0.0.1:" + server.httpPort());
        System.setProperty(XDPush.PUSH_PROPERTY, "127.0.0.1:" + server.pushPort());
        // Granted up front, because the app starts its storage only once storage permission is
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * ButterKnife's click debounce is one static flag that a post on the clicked view re-arms; a
     * click that a test leaves on a detached view never re-arms it for the next test.
     */
    @Before
    public void rearmClicks() throws ReflectiveOperationException {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence null as the instance.
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the storage the app starts once the storage permission is granted. */
    protected static void startStorage() {
        LoginMgr.init(RuntimeEnvironment.getApplication());
        SQLiteMgr.init(RuntimeEnvironment.getApplication());
    }

    /** Creates the push service and hands its binder to PushMgr's bindService, as the system would. */
    protected static ServiceController<XDPushService> bindablePushService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<XDPushService> service = Robolectric.buildService(XDPushService.class).create();
        Intent intent = new Intent(app, XDPushService.class);
        // This mapping makes bindService hand PushMgr this service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, XDPushService.class), service.get().onBind(intent));
        return service;
    }

    /** Launches the app's launcher activity as the framework does and lets it settle. */
    protected static ActivityController<MainActivity> launchMain() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return main;
    }

    /** Registers the phone through the app's own requests, with the code the server sent it. */
    protected PhoneSetSuccessResponse signUp(final String phone) throws InterruptedException {
        // The code is asked for first; the server has a code for the phone only after this
        // request.
        answer(new GET<PhoneGetVfCodeResponse>(R.string.url_phone_get_verifycode) {{
            params.put("phone_num", phone);
            params.put("type", "1");
        }});
        return answer(new POST<PhoneSetSuccessResponse>(R.string.network_phone_set) {{
            params.put("phone_num", phone);
            // The initializer runs after the GET above has returned, so lastCode reads the code
            // just sent.
            params.put("verify_code", server.lastCode(phone));
            params.put("passwd", PASSWORD);
        }});
    }

    /** Signs the account in on this device as the login screens do: its profile, then LoginMgr. */
    protected static UserInfoResponse signIn(final PhoneSetSuccessResponse account) throws InterruptedException {
        // The profile request needs the uid and token headers. LoginMgr.login then receives that
        // profile.
        UserInfoResponse info = answer(new GET<UserInfoResponse>(R.string.app_api_user_info, account.uid) {{
            headers.put("X-App-Uid", account.uid);
            headers.put("X-App-Token", account.token);
        }});
        LoginMgr.login(account.uid, account.token, info);
        settle();
        return info;
    }

    /** Sends the request and runs the main thread until it succeeds; fails the test on a failure. */
    protected static <T> T answer(RequestEx<T> request) throws InterruptedException {
        final AtomicReference<T> result = new AtomicReference<>();
        final AtomicReference<String> failure = new AtomicReference<>();
        // The request's own success callback still runs, before the result is recorded.
        final RequestEx.Success<T> success = request.successCallback;
        request.successCallback = (code, response) -> {
            if (success != null) {
                success.onSuccess(code, response);
            }
            result.set(response);
        };
        // Replaces any fail listener the request had, so a failure ends the wait instead of being
        // handled elsewhere.
        request.failListener = (code, msg) -> failure.set(code + " " + msg);
        request.send();
        // Either outcome ends the wait; otherwise await fails after 30 s.
        await(() -> result.get() != null || failure.get() != null);
        if (failure.get() != null) {
            throw new AssertionError("request failed: " + failure.get());
        }
        return result.get();
    }

    /**
     * Runs the main thread until the condition holds (30 s at most). It runs at least once, so what
     * a click posted (ButterKnife re-arms its clicks that way) has run before the next click.
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background threads time to post to the main looper before it is
            // idled again.
            Thread.sleep(10);
        }
    }

    /**
     * Signs out once the answers still on their way have arrived, so none of them runs for a user
     * who is gone.
     */
    protected static void signOut() throws InterruptedException {
        // Waits until OkHttp has no call running, so no answer arrives after the logout.
        await(() -> com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle();
        // Logs out only when signed in, so a test that never signed in can still call this.
        if (LoginMgr.INSTANCE.isAuthenticated()) {
            LoginMgr.INSTANCE.logout();
        }
        settle();
    }

    /** Lets answers already on their way arrive and run. */
    protected static void settle() throws InterruptedException {
        // 20 rounds of 10 ms, about 200 ms for posts from other threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The activity the app started last, created and resumed as the framework would. */
    protected static <A extends Activity> A startedActivity(Activity from, Class<A> type) throws InterruptedException {
        // Robolectric removes the intent it returns, so a second call gives the next one started.
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
}
