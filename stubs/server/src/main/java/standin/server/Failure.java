// Stand-in of the app's server: a refused request.
package standin.server;

/**
 * Thrown by a route to refuse a request: answered with the HTTP status and a body holding the
 * app's result code and message.
 */
public class Failure extends RuntimeException {

    final int status;
    final Answer answer;

    public Failure(int status, int code, String msg) {
        super(msg);
        this.status = status;
        this.answer = Answer.object().with("code", code).with("msg", msg);
    }

    /** The request is wrong: status 400. */
    public static Failure bad(int code, String msg) {
        return new Failure(400, code, msg);
    }

    public Failure with(String key, Object value) {
        answer.put(key, value);
        return this;
    }
}
