// Stand-in of the app's server: a small HTTP server on loopback that answers the app's paths
// (res/values/requests.xml) from in-memory state that the app's own requests change.
package standin.server;

import com.sun.net.httpserver.HttpServer;
import standin.server.push.PushGateway;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listens for the app's requests on the HTTP port; the push port is the push gateway's. Each
 * area adds its routes to one router and shares the accounts (users()) and the pusher.
 */
public class StandInServer {

    private final Users users = new Users();
    private final Router router = new Router(users);
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final PushGateway pusher = new PushGateway(users::uidOfToken);
    private final Rooms rooms = new Rooms(pusher);
    private final FinanceArea finance = new FinanceArea();

    private StandInServer(int httpPort, int pushPort) throws IOException {
        pusher.start(pushPort);
        List<Area> areas = Arrays.asList(
                new AccountsArea(),
                new RoomsArea(),
                new AppArea(),
                finance,
                new SecurityArea(),
                new ImArea(),
                new ProfileArea(),
                new LiveArea());
        for (Area area : areas) {
            area.register(this, router);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
        http.createContext("/", router::dispatch);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the server on the ports; 0 takes any free port. */
    public static StandInServer start(int httpPort, int pushPort) {
        try {
            return new StandInServer(httpPort, pushPort);
        } catch (IOException e) {
            throw new IllegalStateException("can't listen on port " + httpPort, e);
        }
    }

    public static void main(String[] args) {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int pushPort = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        StandInServer server = start(httpPort, pushPort);
        System.out.println("Stand-in server: http://127.0.0.1:" + server.httpPort() + " (push port " + server.pushPort() + ")");
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int pushPort() {
        return pusher.port();
    }

    public void stop() {
        http.stop(0);
        pusher.stop();
        executor.shutdownNow();
    }

    public Users users() {
        return users;
    }

    /** The rooms, for the areas that act in them. */
    public Rooms rooms() {
        return rooms;
    }

    /** The code last sent to the phone (for tests; the app never sees it). */
    public String lastCode(String phone) {
        return users.lastCode(phone);
    }

    public Pusher pusher() {
        return pusher;
    }

    /** The wallet, which books recharges and gifts. */
    public FinanceArea finance() {
        return finance;
    }
}
