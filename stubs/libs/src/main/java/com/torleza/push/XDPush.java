// Stand-in for the push service's JNI bridge (libxdpush), whose native library can't be had: the
// same static calls, done in plain Java over a socket to the push port of the server stand-in.
package com.torleza.push;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connections and one poll loop. The host "gateway.example" is taken from the Java system property
 * {@value #PUSH_PROPERTY} ("host:port", default {@value #DEFAULT_GATEWAY}); any other host is used
 * as given. On the socket each packet is framed as a 4-byte length, a 4-byte message type and the
 * payload (big-endian).
 */
public final class XDPush {

    public static final String PUSH_PROPERTY = "seeyou.push";
    static final String GATEWAY_HOST = "gateway.example";
    static final String DEFAULT_GATEWAY = "127.0.0.1:8081";

    static final int ETIMEDOUT = 110;
    static final int ECONNREFUSED = 111;
    static final int EIO = 5;

    public interface IOnPollEvent {
        void onEvent(boolean isFd, int what, int error);
    }

    public static class Packet {
        public int mMsgType;
        public byte[] mBuffer;
    }

    static final Map<Integer, Conn> sConns = new ConcurrentHashMap<>();
    static final AtomicInteger sNextHandle = new AtomicInteger(1);
    static final BlockingQueue<Event> sEvents = new LinkedBlockingQueue<>();
    static final Event QUIT = new Event(-1, -1, 0);
    static volatile IOnPollEvent sListener;
    static volatile int sUserFd = -1;

    private XDPush() {
    }

    public static long _conn_init(String host, int port) {
        if (GATEWAY_HOST.equals(host)) {
            String[] gateway = System.getProperty(PUSH_PROPERTY, DEFAULT_GATEWAY).split(":");
            host = gateway[0];
            port = Integer.parseInt(gateway[1]);
        }
        Conn conn = new Conn(sNextHandle.getAndIncrement(), host, port);
        sConns.put(conn.handle, conn);
        return conn.handle;
    }

    /** 0 when connected, else an errno-like code. */
    public static int _timed_connect(long handle, int ms) {
        Conn conn = sConns.get((int) handle);
        try {
            conn.socket.connect(new InetSocketAddress(conn.host, conn.port), ms);
            conn.in = new DataInputStream(conn.socket.getInputStream());
            conn.out = new DataOutputStream(conn.socket.getOutputStream());
            return 0;
        } catch (SocketTimeoutException e) {
            return ETIMEDOUT;
        } catch (ConnectException e) {
            return ECONNREFUSED;
        } catch (IOException e) {
            return EIO;
        }
    }

    /** No key exchange on this plain socket: ready once connected. */
    public static int _exchange_prepare(long handle) {
        return sConns.get((int) handle).socket.isConnected() ? 0 : -1;
    }

    public static int _conn_fd(long handle) {
        return (int) handle;
    }

    public static void _conn_destroy(long handle) {
        Conn conn = sConns.remove((int) handle);
        if (conn != null) {
            conn.destroyed = true;
            try {
                conn.socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void setPollEventListener(IOnPollEvent listener) {
        sListener = listener;
    }

    /**
     * Runs on the calling thread until {@link #_poll_loop_quit()}: hands queued events and the
     * events of the watched socket to the listener, one at a time.
     */
    public static void _poll_loop() {
        while (true) {
            Event e;
            try {
                e = sEvents.take();
            } catch (InterruptedException ex) {
                return;
            }
            if (e == QUIT) {
                return;
            }
            // Events of a socket that is no longer watched are dropped, as poll would not see them.
            if (e.fd >= 0 && e.fd != sUserFd) {
                continue;
            }
            IOnPollEvent listener = sListener;
            if (listener != null) {
                listener.onEvent(e.fd >= 0, e.what, e.error);
            }
        }
    }

    public static void _poll_loop_quit() {
        sEvents.add(QUIT);
    }

    public static void _poll_send_event(int what) {
        sEvents.add(new Event(-1, what, 0));
    }

    /** Watches the socket of fd (-1: none); its packets are read from then on. */
    public static void _poll_set_user_fd(int fd) {
        sUserFd = fd;
        Conn conn = sConns.get(fd);
        if (conn != null && conn.reader == null) {
            conn.reader = new Thread(conn, "XDPush-read-" + fd);
            conn.reader.setDaemon(true);
            conn.reader.start();
        }
    }

    /**
     * 0 when one packet was filled; -3 when the remote closed, -1 on an error, 1 when there is
     * nothing more to read now.
     */
    public static int readPbPacket(long handle, Packet packet) {
        Conn conn = sConns.get((int) handle);
        if (conn == null) {
            return -1;
        }
        Packet next = conn.packets.poll();
        if (next != null) {
            packet.mMsgType = next.mMsgType;
            packet.mBuffer = next.mBuffer;
            return 0;
        }
        return conn.closed ? -3 : conn.failed ? -1 : 1;
    }

    public static void sendPbPacket(long handle, int msgType, byte[] data) {
        Conn conn = sConns.get((int) handle);
        if (conn == null) {
            return;
        }
        try {
            synchronized (conn) {
                conn.out.writeInt(data.length);
                conn.out.writeInt(msgType);
                conn.out.write(data);
                conn.out.flush();
            }
        } catch (IOException e) {
            conn.failed = true;
            sEvents.add(new Event(conn.handle, 2, EIO));
        }
    }

    static final class Event {
        final int fd;
        final int what;
        final int error;

        Event(int fd, int what, int error) {
            this.fd = fd;
            this.what = what;
            this.error = error;
        }
    }

    /** One connection; its reader thread queues whole packets and reports them as events. */
    static final class Conn implements Runnable {
        final int handle;
        final String host;
        final int port;
        final Socket socket = new Socket();
        final ConcurrentLinkedQueue<Packet> packets = new ConcurrentLinkedQueue<>();
        DataInputStream in;
        DataOutputStream out;
        Thread reader;
        volatile boolean closed;
        volatile boolean failed;
        volatile boolean destroyed;

        Conn(int handle, String host, int port) {
            this.handle = handle;
            this.host = host;
            this.port = port;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    Packet packet = new Packet();
                    int length = in.readInt();
                    packet.mMsgType = in.readInt();
                    packet.mBuffer = new byte[length];
                    in.readFully(packet.mBuffer);
                    packets.add(packet);
                    sEvents.add(new Event(handle, 0, 0));
                }
            } catch (EOFException e) {
                closed = true;
                if (!destroyed) {
                    sEvents.add(new Event(handle, 1, 0));
                }
            } catch (IOException e) {
                failed = true;
                if (!destroyed) {
                    sEvents.add(new Event(handle, 2, EIO));
                }
            }
        }
    }
}
