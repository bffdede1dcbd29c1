// Stand-in for the app's push gateway, which can't be had: the push port of the server stand-in.
package standin.server.push;

import com.google.gson.Gson;
import standin.server.Pusher;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.torleza.push.protocol.CodeOuterClass;
import com.torleza.push.protocol.Frontend;
import com.torleza.push.protocol.Types;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * Speaks the app's push protocol on a loopback port: each packet is framed as a 4-byte length, a
 * 4-byte message type and the payload (big-endian), as the app's XDPush stand-in frames it. A
 * connection logs in with a UserLoginReq whose token the server issued, and is answered
 * EC_SUCCESS, or EC_INVALID_USER_TOKEN for any other token; pings are answered with the next ping
 * interval. {@link #push} sends a MsgNotice to every logged-in connection of a user.
 */
public class PushGateway implements Pusher {

    static final int PING_INTERVAL_SECS = 240;

    private final Function<String, Long> tokens;
    private final Gson gson = new Gson();
    private final Map<Long, Set<Connection>> users = new ConcurrentHashMap<>();
    private final Set<Connection> connections = ConcurrentHashMap.newKeySet();
    private final AtomicLong seqnum = new AtomicLong();
    private ServerSocket server;

    /**
     * @param tokens the uid of a token the server issued, null for any other
     */
    public PushGateway(Function<String, Long> tokens) {
        this.tokens = tokens;
    }

    /** Listens on the port (0: any free one). */
    public void start(int port) throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread acceptor = new Thread(this::accept, "push-gateway");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Connection c : connections) {
            c.close();
        }
    }

    /**
     * Sends the message as a notice of the category and code: the message's JSON with "category"
     * and "type" (the code) added.
     */
    @Override
    public void push(long uid, String category, int code, Object message) {
        Set<Connection> targets = users.get(uid);
        if (targets == null) {
            return;
        }
        JsonObject data = gson.toJsonTree(message).getAsJsonObject();
        data.addProperty("category", category);
        data.addProperty("type", code);
        for (Connection c : targets) {
            Frontend.MsgNotice notice = Frontend.MsgNotice.newBuilder()
                    .setSeqnum(seqnum.incrementAndGet())
                    .setAppId(c.appId)
                    .setData(ByteString.copyFromUtf8(data.toString()))
                    .build();
            c.send(Frontend.FrontendPk.newBuilder().setMsgNotice(notice).build());
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Connection c = new Connection(server.accept());
                connections.add(c);
                Thread reader = new Thread(c, "push-gateway-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void onPacket(Connection c, Frontend.FrontendPk pk) {
        if (pk.hasUserLoginReq()) {
            Frontend.UserLoginReq req = pk.getUserLoginReq();
            Long uid = tokens.apply(req.getDevInfo().getToken());
            CodeOuterClass.Code code = CodeOuterClass.Code.EC_INVALID_USER_TOKEN;
            if (uid != null) {
                c.logout();
                c.uid = uid;
                c.appId = req.getAppId();
                users.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(c);
                code = CodeOuterClass.Code.EC_SUCCESS;
            }
            c.send(Frontend.FrontendPk.newBuilder().setUserLoginRes(Frontend.UserLoginRes.newBuilder()
                    .setNextPingInterval(PING_INTERVAL_SECS).setCode(code)).build());
        } else if (pk.hasUserPingReq()) {
            c.send(Frontend.FrontendPk.newBuilder().setUserPingRes(Frontend.UserPingRes.newBuilder()
                    .setNextInterval(PING_INTERVAL_SECS)).build());
        }
    }

    private final class Connection implements Runnable {
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;
        Long uid;
        long appId;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        @Override
        public void run() {
            try {
                while (true) {
                    byte[] payload = new byte[in.readInt()];
                    int msgType = in.readInt();
                    in.readFully(payload);
                    if (msgType == Types.MSG_TYPE.FRONTEND_VALUE) {
                        onPacket(this, Frontend.FrontendPk.parseFrom(payload));
                    }
                }
            } catch (IOException e) {
                close();
            }
        }

        synchronized void send(Frontend.FrontendPk pk) {
            byte[] payload = pk.toByteArray();
            try {
                out.writeInt(payload.length);
                out.writeInt(Types.MSG_TYPE.FRONTEND_VALUE);
                out.write(payload);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void logout() {
            if (uid != null) {
                Set<Connection> own = users.get(uid);
                if (own != null) {
                    own.remove(this);
                }
            }
        }

        void close() {
            logout();
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
