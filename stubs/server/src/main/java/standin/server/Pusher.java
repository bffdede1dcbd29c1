// Stand-in of the app's server: the hook through which it tells the push gateway about changes.
package standin.server;

/**
 * Sends a push to a user's connected app: the category and code name the push (as the app's
 * @Category and @Push do), the message is its body.
 */
public interface Pusher {

    /** Sends nothing: the server runs without a push gateway. */
    Pusher NONE = (uid, category, code, message) -> { };

    void push(long uid, String category, int code, Object message);
}
