// Stand-in of the app's server: the JSON answers it gives.
package standin.server;

import java.util.LinkedHashMap;

/**
 * A JSON object answer; every answer carries "code" and "msg" as the app's ResponseEx reads them.
 */
public class Answer extends LinkedHashMap<String, Object> {

    public static Answer ok() {
        return new Answer().with("code", Codes.SUCCESS).with("msg", "ok");
    }

    public static Answer object() {
        return new Answer();
    }

    public Answer with(String key, Object value) {
        put(key, value);
        return this;
    }
}
