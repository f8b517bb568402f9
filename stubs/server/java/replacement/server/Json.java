/* Part of the stand-in for the app's API server and log-report endpoint, which cannot be had (see ReplacementApiServer). */
package replacement.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Small org.json helpers for the replacement server: builds objects without checked exceptions. */
final class Json {
    private Json() {
    }

    /** Builds an object from key/value pairs; null values are left out. */
    static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            put(o, (String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    static JSONObject put(JSONObject o, String key, Object value) {
        if (value == null) {
            return o;
        }
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    /** Copies every key of {@code from} into {@code to} (later keys win). */
    static JSONObject merge(JSONObject to, JSONObject from) {
        for (java.util.Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            put(to, k, from.opt(k));
        }
        return to;
    }

    static JSONObject copy(JSONObject o) {
        return merge(new JSONObject(), o);
    }

    static JSONArray array(Iterable<?> items) {
        JSONArray a = new JSONArray();
        for (Object item : items) {
            a.put(item);
        }
        return a;
    }

    /** Parses text as an object; null when it is not a JSON object. */
    static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
