// Stand-in of the app's server: one request as a route sees it.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The request's path parameters, its parameters (query, form body and the fields of a JSON body,
 * all read alike) and the signed-in user its X-App-Uid and X-App-Token headers name.
 */
public class Call {

    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private final Map<String, String> params = new HashMap<>();
    private final Users users;
    private JsonObject json = new JsonObject();
    private final byte[] raw;

    Call(HttpExchange exchange, Map<String, String> pathParams, Users users) {
        this.exchange = exchange;
        this.pathParams = pathParams;
        this.users = users;
        parseForm(exchange.getRequestURI().getRawQuery());
        raw = readBody(exchange);
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json") && !body.isEmpty()) {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                json = element.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body);
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    public long pathLong(String name) {
        try {
            return Long.parseLong(path(name));
        } catch (NumberFormatException e) {
            throw Failure.bad(Codes.INVALID_ARGS, "bad " + name + ": " + path(name));
        }
    }

    /** The parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** The parameter; a request without it is refused. */
    public String require(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw Failure.bad(Codes.INVALID_ARGS, "missing " + name);
        }
        return value;
    }

    public int intParam(String name, int otherwise) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return otherwise;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw Failure.bad(Codes.INVALID_ARGS, "bad " + name + ": " + value);
        }
    }

    public long longParam(String name, long otherwise) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return otherwise;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw Failure.bad(Codes.INVALID_ARGS, "bad " + name + ": " + value);
        }
    }

    public double doubleParam(String name, double otherwise) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return otherwise;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw Failure.bad(Codes.INVALID_ARGS, "bad " + name + ": " + value);
        }
    }

    /** The JSON body; empty when the request has none. */
    public JsonObject json() {
        return json;
    }

    /** The body as sent (a multipart upload is read from it). */
    public byte[] raw() {
        return raw;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The signed-in user; a request without a valid session is refused. */
    public Users.User user() {
        Users.User user = userOrNull();
        if (user == null) {
            throw new Failure(401, Codes.USER_NOT_LOGINED, "not signed in");
        }
        return user;
    }

    /** The signed-in user, or null when the request names none; an invalid session is refused. */
    public Users.User userOrNull() {
        String uid = header("X-App-Uid");
        String token = header("X-App-Token");
        if (uid == null || token == null) {
            return null;
        }
        return users.session(uid, token);
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readBody(HttpExchange exchange) {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
