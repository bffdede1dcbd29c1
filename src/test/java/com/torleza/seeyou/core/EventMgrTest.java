/*
 * Tests EventMgr's observer registration: a method marked @Observer on a registered object
 * receives posted events whose class matches its parameter exactly, and dispatch reports how many
 * observers took an event. EventMgr.INSTANCE is shared by every test, so the shared listener is
 * unregistered after each one.
 */
package com.torleza.seeyou.core;

import static org.junit.Assert.assertEquals;

import com.torleza.seeyou.annotation.Observer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventMgrTest {

    static class Ping {
    }

    static class LoudPing extends Ping {
    }

    static class Listener {
        final List<Object> got = new ArrayList<>();

        @Observer("ping")
        void onPing(Ping ping) {
            got.add(ping);
        }
    }

    private final Listener listener = new Listener();

    @After
    public void unregister() {
        // Without this the listener would stay registered in the shared INSTANCE into later tests.
        EventMgr.INSTANCE.unregister(listener);
    }

    @Test
    public void observerReceivesOnlyItsExactEventType() {
        EventMgr.INSTANCE.register(listener);
        Ping ping = new Ping();
        final int[] delivered = new int[2];

        // The callback gets the number of observers that took the event: 1 for the Ping, 0 for
        // LoudPing, because a subclass does not match the Ping parameter.
        EventMgr.INSTANCE.dispatch(ping, n -> delivered[0] = n);
        EventMgr.INSTANCE.dispatch(new LoudPing(), n -> delivered[1] = n);
        // A String has no observer here, so listener.got still holds one item.
        EventMgr.INSTANCE.post("not a ping");

        assertEquals(1, listener.got.size());
        assertEquals(ping, listener.got.get(0));
        assertEquals(1, delivered[0]);
        assertEquals(0, delivered[1]);
    }

    /** An observer that leaves while an event is handed out takes it from no other, and the one it unregisters gets none. */
    @Test
    public void anObserverLeavingDuringDispatchTakesNothingFromTheOthers() {
        final Listener gone = new Listener();
        // Observer that, while receiving the ping, unregisters both itself and gone.
        Object leaving = new Object() {
            @Observer("ping")
            void onPing(Ping ping) {
                EventMgr.INSTANCE.unregister(this);
                EventMgr.INSTANCE.unregister(gone);
            }
        };
        // Registered before listener and gone; listener must still get the ping, while gone is
        // removed before it gets any.
        EventMgr.INSTANCE.register(leaving);
        EventMgr.INSTANCE.register(listener);
        EventMgr.INSTANCE.register(gone);

        EventMgr.INSTANCE.post(new Ping());

        assertEquals(1, listener.got.size());
        assertEquals(0, gone.got.size());
    }
}
