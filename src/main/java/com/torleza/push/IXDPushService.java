/*
 * Carries three calls from a client to the push service across a binder. On the client side, Proxy
 * writes each call's arguments into a parcel in a fixed order and transacts. On the service side,
 * Stub reads them back in the same order in onTransact and calls the service's own implementation.
 * Both sides must agree on the descriptor, the transaction codes and the argument order. Each call
 * waits for the reply, and any exception the service wrote into it is rethrown to the caller.
 */
package com.torleza.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The push service's binder interface, in the form the AIDL compiler generates: the service
 * implements {@link Stub}; a client calls {@link Stub#asInterface(IBinder)} on the binder it got,
 * which is the stub itself in the service's process and a {@link Stub.Proxy} in another one.
 */
public interface IXDPushService extends IInterface {

    void sendPbMsg(int msgType, byte[] data) throws RemoteException;

    void updateToken(String token) throws RemoteException;

    void registerMessenger(Messenger msgr) throws RemoteException;

    abstract class Stub extends Binder implements IXDPushService {
        /**
         * The proxy writes this as the interface token and enforceInterface checks it. It is also
         * the key that queryLocalInterface looks up.
         */
        private static final String DESCRIPTOR = "com.torleza.push.IXDPushService";

        /**
         * Codes below FIRST_CALL_TRANSACTION, such as INTERFACE_TRANSACTION, are reserved by
         * Binder. A new method would take FIRST_CALL_TRANSACTION + 3 on both sides.
         */
        static final int TRANSACTION_sendPbMsg = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_updateToken = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_registerMessenger = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // This lets queryLocalInterface return this object inside the service's own process,
            // so asInterface hands back the stub itself rather than a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IXDPushService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // This is non-null only when the binder lives in this process.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IXDPushService) {
                return (IXDPushService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query with the interface name.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_sendPbMsg: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the proxy's order, an int and then the array. A null array written
                    // by the proxy comes back as null.
                    int msgType = data.readInt();
                    sendPbMsg(msgType, data.createByteArray());
                    // Tells the proxy's readException that the call finished without error.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateToken:
                    data.enforceInterface(DESCRIPTOR);
                    updateToken(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerMessenger:
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int of 0 stands for a null Messenger, matching the flag the proxy
                    // writes before it.
                    registerMessenger(data.readInt() != 0 ? Messenger.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
            }
            // Codes this interface doesn't know go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IXDPushService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Hands back the remote binder, not this proxy, so binder identity is the
                // service's.
                return mRemote;
            }

            @Override
            public void sendPbMsg(int msgType, byte[] data) throws RemoteException {
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(DESCRIPTOR);
                request.writeInt(msgType);
                request.writeByteArray(data);
                // The transact helper recycles request, so it must not be used after this call.
                transact(TRANSACTION_sendPbMsg, request);
            }

            @Override
            public void updateToken(String token) throws RemoteException {
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(DESCRIPTOR);
                request.writeString(token);
                transact(TRANSACTION_updateToken, request);
            }

            @Override
            public void registerMessenger(Messenger msgr) throws RemoteException {
                Parcel request = Parcel.obtain();
                request.writeInterfaceToken(DESCRIPTOR);
                if (msgr != null) {
                    request.writeInt(1);
                    msgr.writeToParcel(request, 0);
                } else {
                    request.writeInt(0);
                }
                transact(TRANSACTION_registerMessenger, request);
            }

            private void transact(int code, Parcel request) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes this a blocking call, so the caller's thread waits for the
                    // service to return.
                    mRemote.transact(code, request, reply, 0);
                    // Rethrows any exception the service wrote into the reply.
                    reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool, even when transact
                    // throws.
                    reply.recycle();
                    request.recycle();
                }
            }
        }
    }
}
