/*
 * Starts the push service and binds to it. On each binding, it registers a main-thread Messenger
 * and hands over the signed-in user's token. Whenever the service reports a new gateway
 * connection, it sends the login packet. Frontend packets carrying a notice are decoded, and the
 * notice JSON goes to the handler registered under its category: the handler's @Push method with
 * the notice's code receives it. mService is null until bound and again after a disconnect, and
 * each call to it checks this first.
 */
package com.torleza.seeyou.network;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.protobuf.InvalidProtocolBufferException;
import com.torleza.push.IXDPushService;
import com.torleza.push.XDPushService;
import com.torleza.push.protocol.Frontend;
import com.torleza.push.protocol.Types;
import com.torleza.seeyou.annotation.Category;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.annotation.Push;
import com.torleza.seeyou.core.ChatMgr;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.PushMsgEx;
import com.torleza.seeyou.model.event.LoginEvent;
import com.torleza.seeyou.utils.JSON;
import com.torleza.seeyou.utils.Logging;
import com.torleza.seeyou.utils.PBUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The app's side of the push service: starts and binds XDPushService, logs the signed-in user in
 * on every new connection and hands each notice to the @Push method of the object registered
 * under the notice's category, on the main thread.
 */
public enum PushMgr {
    /**
     * The constructor registers the instance with EventMgr, so that on(LoginEvent) receives login
     * events.
     */
    INSTANCE;

    /**
     * category -> the object whose @Push methods take that category's notices
     */
    final HashMap<String, Object> mHandlers = new HashMap<>();

    /**
     * Set by start and used by login. Login only runs once start has bound the service.
     */
    Context mContext;
    IXDPushService mService;

    /**
     * Because the handler runs on the main looper, every notice and connection report reaches
     * handlers on the main thread. Unknown values of what are ignored.
     */
    final Messenger mMessenger = new Messenger(new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case XDPushService.MSG_PROTOBUF:
                    // These bundle keys must match the ones the service puts into the message.
                    onPacket(msg.getData().getInt("msgType"), msg.getData().getByteArray("pbData"));
                    break;
                case XDPushService.MSG_CONNECTION_ESTABLISHED:
                    // Runs on every new connection, so a reconnect logs the user in again.
                    login();
                    break;
                case XDPushService.MSG_CONNECTION_LOST:
                    Logging.d("push connection lost");
                    break;
            }
            return true;
        }
    }));

    final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Returns the service's stub in the same process, or a Proxy otherwise.
            mService = IXDPushService.Stub.asInterface(binder);
            try {
                mService.registerMessenger(mMessenger);
            } catch (RemoteException e) {
                Logging.logException(e);
            }
            // If nobody is signed in yet, nothing is sent here; the token follows later through
            // on(LoginEvent).
            updateToken();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The system binds again while BIND_AUTO_CREATE holds, and onServiceConnected then
            // registers the messenger again.
            mService = null;
        }
    };

    PushMgr() {
        EventMgr.INSTANCE.register(this);
    }

    public void start(Context context) {
        mContext = context.getApplicationContext();
        // The map keeps one handler per category, so repeated starts leave ChatMgr registered
        // once.
        register(ChatMgr.INSTANCE);
        Intent intent = new Intent(mContext, XDPushService.class);
        // startService keeps the service alive after an unbind, while bindService supplies the
        // binder.
        mContext.startService(intent);
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    public void enterRoom(Room room) {
        register(room);
    }

    public void exitRoom(Room room) {
        // This removes whatever is registered under the room's category. The class must carry
        // @Category, or getAnnotation returns null and this throws.
        mHandlers.remove(room.getClass().getAnnotation(Category.class).value());
    }

    void register(Object handler) {
        // A second handler of the same category replaces the first.
        mHandlers.put(handler.getClass().getAnnotation(Category.class).value(), handler);
    }

    @Observer("用户登陆, 推送服务换用他的token")
    void on(LoginEvent e) {
        updateToken();
    }

    void updateToken() {
        // Without a binding or a signed-in user, nothing is sent.
        if (mService != null && LoginMgr.INSTANCE.isAuthenticated()) {
            try {
                mService.updateToken(LoginMgr.INSTANCE.getToken());
            } catch (RemoteException e) {
                Logging.logException(e);
            }
        }
    }

    /**
     * The service connected to the gateway and leaves the login to its bound client.
     */
    void login() {
        if (mService != null && LoginMgr.INSTANCE.isAuthenticated()) {
            try {
                mService.sendPbMsg(Types.MSG_TYPE.FRONTEND_VALUE, PBUtils.D(mContext, LoginMgr.INSTANCE.getToken()).toByteArray());
            } catch (RemoteException e) {
                Logging.logException(e);
            }
        }
    }

    void onPacket(int msgType, byte[] data) {
        // Packets of any other type, and frontend packets without a notice, are dropped.
        if (msgType == Types.MSG_TYPE.FRONTEND_VALUE) {
            try {
                Frontend.FrontendPk pk = Frontend.FrontendPk.parseFrom(data);
                if (pk.hasMsgNotice()) {
                    dispatch(pk.getMsgNotice().getData().toStringUtf8());
                }
            } catch (InvalidProtocolBufferException e) {
                // A packet that can't be parsed is logged and dropped.
                Logging.logException(e);
            }
        }
    }

    /**
     * The notice is JSON naming its category and code ("category", "type"); the whole of it is read
     * into the parameter type of the handler's @Push method with that code.
     */
    void dispatch(String json) {
        PushMsgEx head = JSON.fromJson(json, PushMsgEx.class);
        Object handler = mHandlers.get(head.category);
        // Notices for categories with no handler, for example a room after exitRoom, are dropped.
        if (handler == null) {
            return;
        }
        // Only methods declared on the handler's own class are searched, not inherited ones.
        for (Method m : handler.getClass().getDeclaredMethods()) {
            Push push = m.getAnnotation(Push.class);
            if (push != null && push.code() == head.code) {
                try {
                    m.setAccessible(true);
                    // The method must take exactly one parameter. For example, a notice with code
                    // 3 is read in full into the parameter type of the method annotated @Push with
                    // code 3.
                    m.invoke(handler, JSON.fromJson(json, m.getParameterTypes()[0]));
                } catch (InvocationTargetException e) {
                    // Logs the exception thrown inside the handler rather than the reflection
                    // wrapper.
                    Logging.logException(e.getTargetException());
                } catch (IllegalAccessException e) {
                    Logging.logException(e);
                }
                // Only the first method found with a matching code is called.
                return;
            }
        }
    }
}
