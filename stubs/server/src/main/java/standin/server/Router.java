// Stand-in of the app's server: routes a request by method and path to the area that answers it.
package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes are a method and a path pattern whose {name} parts match one segment each; where two
 * patterns match, the one with a fixed segment earlier wins (/api/rooms/history over
 * /api/rooms/{roomId}).
 */
public class Router {

    public interface Handler {
        /** Returns the answer, serialized as JSON, or throws a Failure. */
        Object handle(Call call);
    }

    private static final Gson GSON = new Gson();

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.handler = handler;
        }

        /** The path parameters when path matches, else null. */
        Map<String, String> match(String[] segments) {
            if (segments.length != parts.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), segments[i]);
                } else if (!parts[i].equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }

        /** Earlier fixed segments rank higher. */
        boolean before(Route other) {
            for (int i = 0; i < parts.length; i++) {
                boolean fixed = !parts[i].startsWith("{");
                boolean otherFixed = !other.parts[i].startsWith("{");
                if (fixed != otherFixed) {
                    return fixed;
                }
            }
            return false;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Users users;

    Router(Users users) {
        this.users = users;
    }

    public synchronized void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String[] segments = path.substring(1).split("/");
            Route found = null;
            Map<String, String> pathParams = null;
            boolean pathKnown = false;
            synchronized (this) {
                for (Route route : routes) {
                    Map<String, String> params = route.match(segments);
                    if (params == null) {
                        continue;
                    }
                    pathKnown = true;
                    if (route.method.equals(exchange.getRequestMethod()) && (found == null || route.before(found))) {
                        found = route;
                        pathParams = params;
                    }
                }
            }
            if (found == null) {
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                send(exchange, pathKnown ? 405 : 404, (pathKnown ? "method not allowed: " : "no such path: ") + path);
                return;
            }
            Object answer;
            int status = 200;
            try {
                answer = found.handler.handle(new Call(exchange, pathParams, users));
            } catch (Failure failure) {
                status = failure.status;
                answer = failure.answer;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, status, GSON.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
