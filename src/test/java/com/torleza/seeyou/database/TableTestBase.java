package com.torleza.seeyou.database;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.response.UserInfoResponse;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Opens the store as MainActivity does (LoginMgr, then SQLiteMgr) with a signed-in user, and waits
 * for the answers the tables post back to the main thread.
 */
abstract class TableTestBase {

    static final long UID = 7;

    /**
     * The set flag is kept apart from the value, so a callback that delivers null still counts as
     * an answer.
     */
    static final class Box<T> {
        T value;
        boolean set;

        void set(T value) {
            this.value = value;
            this.set = true;
        }
    }

    @Before
    public void openStore() {
        LoginMgr.init(RuntimeEnvironment.getApplication());
        signIn(UID);
        // The store opens only after a user is signed in, in the same order MainActivity uses.
        SQLiteMgr.init(RuntimeEnvironment.getApplication());
    }

    static void signIn(long uid) {
        LoginMgr.login(uid, "token", new UserInfoResponse());
    }

    /**
     * Up to 500 rounds of running the main looper and sleeping 10 ms, about 5 s. Idling runs the
     * callbacks the tables post; sleeping gives their background work time.
     */
    static <T> T await(Box<T> box) {
        for (int i = 0; i < 500 && !box.set; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!box.set) {
                sleep();
            }
        }
        assertTrue("the database did not answer", box.set);
        return box.value;
    }

    /**
     * Reads again until the answer meets done: writes without a callback finish on their own
     * time.
     */
    static <T> T readUntil(Consumer<Box<T>> read, Predicate<T> done) {
        // At most 100 reads. If done never holds, the last value is returned anyway, so the
        // caller's assertion reports what was actually read.
        T value = null;
        for (int i = 0; i < 100; i++) {
            Box<T> box = new Box<>();
            read.accept(box);
            value = await(box);
            if (done.test(value)) {
                break;
            }
            sleep();
        }
        return value;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure, so the helpers that call this need not
            // declare it.
            throw new AssertionError(e);
        }
    }
}
