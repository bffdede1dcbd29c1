package com.torleza.seeyou.network.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.SeeYouApp;
import com.torleza.seeyou.model.constant.Code;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.InvalidTokenResponse;
import com.torleza.seeyou.ui.common.UnAuthDialog;
import com.torleza.seeyou.utils.Logging;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One call to the app's server. Callers fill the fields in an initialiser and call send(); the
 * answer is parsed into T and handed to successCallback or failListener on the main thread.
 */
public class RequestEx<T> {

    public interface Success<T> {
        /**
         * @param code the result code of the answer, one of {@link #codes}
         */
        void onSuccess(int code, T response);
    }

    public interface Fail {
        /**
         * @param code the server's result code, else the HTTP status, else Code.ERROR_NETWORK
         *             (no connection) or Code.ERROR_UNEXPECTED (an answer that can't be read)
         */
        void onFail(int code, String msg);
    }

    /**
     * A hook run with the request: before when it goes out, after once its answer has been
     * handled, whatever it was.
     */
    public interface Function {
        void apply(RequestEx request);
    }

    /** The setting that points the app at its server. */
    public static final String API_PROPERTY = "seeyou.api";
    private static final String DEFAULT_API = "http://127.0.0.1:8080";

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Query parameters for GET and DELETE, the form body otherwise. */
    public HashMap<String, Object> params = new HashMap<>();
    public HashMap<String, Object> headers = new HashMap<>();
    /** Sent as JSON when it holds anything (always for POST_JSON); params then go in the query. */
    public HashMap<String, Object> body = new HashMap<>();
    /** The result codes that count as success. */
    public Integer[] codes = {Code.HTTP_EC_SUCCESS};
    /** NetMgr.cancel(tag) cancels every request sent with this tag. */
    public Object tag;
    public String requestName;
    public Success<T> successCallback;
    public Fail failListener;
    public Function before;
    public Function after;

    private final String method;
    private final String path;
    private final boolean json;
    private Class<T> clazz;

    public RequestEx(String method, Class<T> clazz, String url) {
        this(method, false, clazz, url);
    }

    /**
     * The path is the string resource pathId filled in order with args; without a clazz the
     * response class is the type argument that the request's class gives its request class.
     */
    protected RequestEx(String method, boolean json, Class<T> clazz, int pathId, Object... args) {
        // For example, a resource "/rooms/%d/visit" with args {5} gives the path "/rooms/5/visit".
        this(method, json, clazz, String.format(Locale.US, SeeYouApp.getAppContext().getString(pathId), args));
    }

    private RequestEx(String method, boolean json, Class<T> clazz, String url) {
        this.method = method.toUpperCase(Locale.US);
        this.json = json;
        this.clazz = clazz;
        this.path = url;
    }

    public void send() {
        if (clazz == null) {
            // Resolved on the first send and then kept for later sends of the same object.
            clazz = responseClass();
        }
        if (before != null) {
            // Runs before params, headers and body are read, so it can still change them.
            before.apply(this);
        }
        String base = System.getProperty(API_PROPERTY, DEFAULT_API);
        HttpUrl.Builder url = HttpUrl.parse(base + path).newBuilder();
        boolean jsonBody = json || !body.isEmpty();
        // For example, a POST with body {a:1} and params {p:2} sends ?p=2 in the query and {"a":1}
        // as the JSON body.
        if (jsonBody || method.equals("GET") || method.equals("DELETE")) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // A null value is sent as the text "null".
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(url.build()).tag(tag);
        for (Map.Entry<String, Object> e : headers.entrySet()) {
            builder.header(e.getKey(), String.valueOf(e.getValue()));
        }
        LoginMgr login = LoginMgr.INSTANCE;
        if (login.isAuthenticated()) {
            // Caller-set auth headers win; the signed-in user's are added only when they are
            // missing.
            if (!headers.containsKey("X-App-Uid")) {
                builder.header("X-App-Uid", String.valueOf(login.getUid()));
            }
            if (!headers.containsKey("X-App-Token")) {
                builder.header("X-App-Token", login.getToken());
            }
        }
        RequestBody requestBody = null;
        if (jsonBody) {
            // as a HashMap: Gson writes an instance of an anonymous subclass ({{ put(..) }}) as null
            requestBody = RequestBody.create(JSON_TYPE, GSON.toJson(body, HashMap.class));
        } else if (!method.equals("GET") && !method.equals("DELETE")) {
            // Methods other than GET and DELETE always get a form body, even an empty one, while
            // GET and DELETE get none.
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            requestBody = form.build();
        }
        builder.method(method, requestBody);
        Logging.d((requestName != null ? requestName + " " : "") + method + " " + url);
        OkHttpUtils.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call delivers nothing, so neither callback nor after runs.
                if (!call.isCanceled()) {
                    // Status -1 means no answer, so deliver reports Code.ERROR_NETWORK. A null
                    // exception message becomes "null".
                    deliver(call, -1, Code.ERROR_NETWORK, String.valueOf(e.getMessage()), null, null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    // A body that cannot be read is treated like a lost connection.
                    onFailure(call, e);
                    return;
                }
                T result = null;
                ResponseEx head = null;
                try {
                    result = GSON.fromJson(text, clazz);
                    // When T is not a ResponseEx, the text is parsed a second time just for code
                    // and msg. Empty text or bad JSON leaves head null.
                    head = result instanceof ResponseEx ? (ResponseEx) result : GSON.fromJson(text, ResponseEx.class);
                } catch (JsonParseException e) {
                    Logging.logException(e);
                }
                if (head != null && head.code == Code.HTTP_EC_INVALID_TOKEN) {
                    // Parsed again so that deliver can recognise it by type.
                    head = GSON.fromJson(text, InvalidTokenResponse.class);
                }
                deliver(call, response.code(), Code.ERROR_UNEXPECTED,
                        response.isSuccessful() ? "unreadable answer" : response.message(), head, result);
            }
        });
    }

    /**
     * On the main thread: success for a 2xx answer whose code is accepted, else fail with the
     * answer's code and msg, or with code and msg when the answer has none to give.
     */
    private void deliver(final Call call, final int status, final int code, final String msg, final ResponseEx head, final T result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Checked again on the main thread, since the call may be cancelled after its
                // answer arrived.
                if (call.isCanceled()) {
                    return;
                }
                if (head instanceof InvalidTokenResponse && LoginMgr.INSTANCE.isAuthenticated()) {
                    // Shown only while the user is still signed in, and before the callbacks run.
                    UnAuthDialog.show(head.msg);
                }
                // All three are needed: a 2xx status, a readable code, and that code listed in
                // codes.
                if (status / 100 == 2 && head != null && Arrays.asList(codes).contains(head.code)) {
                    if (successCallback != null) {
                        successCallback.onSuccess(head.code, result);
                    }
                } else if (failListener != null) {
                    // For example, status 200 with code 1001 gives onFail(1001, msg), and status
                    // 500 with a non-success code also reports that code.
                    if (head != null && (status / 100 == 2 || head.code != Code.HTTP_EC_SUCCESS)) {
                        failListener.onFail(head.code, head.msg);
                    } else {
                        // For example, status 500 with no code gives onFail(500, message), 200
                        // with no code gives ERROR_UNEXPECTED, and -1 gives ERROR_NETWORK.
                        failListener.onFail(status / 100 == 2 || status < 0 ? code : status, msg);
                    }
                }
                // Runs after any handled answer, success or fail, even when no callback is set.
                if (after != null) {
                    after.apply(RequestEx.this);
                }
            }
        });
    }

    /**
     * The type argument that the request's class, or the first class above it that names one,
     * gives its request class; ResponseEx when none does.
     */
    @SuppressWarnings("unchecked")
    private Class<T> responseClass() {
        // For example, RoomVisitRequest extends PUT<ResponseEx>, which gives ResponseEx. A plain
        // new GET<Foo>(..) only sees a type variable and falls back to ResponseEx.
        for (Class<?> c = getClass(); c != RequestEx.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<T>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    // GET<List<Foo>> gives List, so Gson reads the elements without their type
                    // Foo.
                    return (Class<T>) ((ParameterizedType) arg).getRawType();
                }
            }
        }
        return (Class<T>) ResponseEx.class;
    }
}
