/*
 * Delivers event objects to registered observers through reflection. register scans an observer's
 * class for @Observer methods that take one parameter and caches a map from parameter class to
 * method. dispatch looks up the event's exact class in each observer's map and invokes the
 * matching method. Delivery must run on the main thread. register and unregister switch to that
 * thread through a Handler when called from elsewhere.
 */
package com.torleza.seeyou.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.utils.Logging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum EventMgr {

    INSTANCE;

    public interface Call {

        /**
         * Receives the number of observers the event reached; handlers that threw are not counted.
         */
        void onDelivered(int delivered);
    }

    /**
     * Maps each observer class to its handler methods, keyed by event type. Each class's map is
     * filled once and never cleared.
     */
    final HashMap<Class, Map<Class, Method>> mReflectTable = new HashMap<>();
    final List<Object> mObservers = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void post(Object... events) {
        for (Object event : events) {
            dispatch(event, null);
        }
    }

    /**
     * Throws if called off the main thread, so background work must hand its events to the main
     * thread first.
     */
    public void dispatch(Object event, Call c) {
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            throw new java.lang.IllegalThreadStateException("post should only be called in ui thread");
        }

        // Matching uses the exact runtime class, so a handler declared for a supertype or an
        // interface does not receive subclass events.
        Class eventType = event.getClass();

        Logging.d("-- post: " + eventType.getSimpleName() + " --\nvalue -> " + new Gson().toJson(event));

        int delivered = 0;
        // Iterates over a copy so that handlers can register or unregister observers during the
        // loop; new registrations wait for the next event.
        for (Object observer : new ArrayList<>(mObservers)) {
            // A handler may unregister an observer that is still ahead in this copy; it gets no more.
            if (!mObservers.contains(observer)) {
                continue;
            }
            // Never null here, because register stores the class's map before it adds the
            // observer.
            Map<Class, Method> methodMapping = mReflectTable.get(observer.getClass());
            if (methodMapping.containsKey(eventType)) {
                Method m = methodMapping.get(eventType);
                try {
                    m.setAccessible(true);
                    m.invoke(observer, event);
                    delivered++;
                } catch (InvocationTargetException ite) {
                    Logging.logException(ite.getTargetException());
                } catch (Throwable thr) {
                    Logging.logException(thr);
                }
            }
        }

        if (c != null) {
            c.onDelivered(delivered);
        }
    }

    public void register(final Object observer) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // contains uses equals, so an object equal to one already registered is also
                // rejected.
                if (mObservers.contains(observer)) {
                    throw new RuntimeException("Observer " + observer.toString() + " has already bean register!");
                }

                if (!mReflectTable.containsKey(observer.getClass())) {
                    Map<Class, Method> methodMapping = new HashMap<>();
                    // Only methods declared on the class itself are scanned, not inherited ones. A
                    // rejected method throws before either the table or the list changes.
                    for (Method m : observer.getClass().getDeclaredMethods()) {
                        if (m.isAnnotationPresent(Observer.class)) {
                            Class[] paramTypes = m.getParameterTypes();
                            if (paramTypes.length != 1) {
                                throw new EventRegisterException("Observer function should contain one argument");
                            }

                            if (methodMapping.containsKey(paramTypes[0])) {
                                throw new EventRegisterException("Event type "+ paramTypes[0].getSimpleName() + " has already been register!");
                            }

                            methodMapping.put(paramTypes[0], m);
                        }
                    }

                    mReflectTable.put(observer.getClass(), methodMapping);
                }

                mObservers.add(observer);
            }
        });
    }

    public void unregister(final Object observer) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mObservers.remove(observer);
            }
        });
    }

    /**
     * Off the main thread the work is queued, so register and unregister return before they take
     * effect, and their exceptions are raised on the main thread.
     */
    private void runOnMainThread(Runnable r) {
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()) {
            mHandler.post(r);
        } else {
            r.run();
        }
    }

    public static class EventRegisterException extends RuntimeException {
        public EventRegisterException(String msg) {
            super(msg);
        }
    }
}
