package app.storage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A JSONObject that never throws while being built or read through its read*, getJson* and
 * put*Safe members: text that does not parse gives an empty object, and missing or mistyped
 * values give the default. The inherited get* members keep JSONObject's strict behaviour.
 */
public class SafeJson extends JSONObject {

    public SafeJson() {
        super();
    }

    public SafeJson(String json) {
        super(toMap(parseOrEmpty(json)));
    }

    public SafeJson(JSONObject source) {
        super(toMap(source == null ? new JSONObject() : source));
    }

    public static SafeJson parse(String json) {
        return new SafeJson(json);
    }

    public static SafeJson fromStrings(String json) {
        return new SafeJson(json);
    }

    public static SafeJson toJsonObject(String json) {
        return new SafeJson(json);
    }

    // ---------------- reads with defaults ----------------

    public String readString(String key) {
        return readStringOr(key, "");
    }

    public String readString(String key, String defaultValue) {
        return readStringOr(key, defaultValue);
    }

    public String readStringOr(String key, String defaultValue) {
        return isNull(key) ? defaultValue : optString(key, defaultValue);
    }

    public int readInt(String key) {
        return optInt(key, 0);
    }

    public int readIntOr(String key, int defaultValue) {
        return optInt(key, defaultValue);
    }

    public long readLong(String key) {
        return optLong(key, 0L);
    }

    public long readLongOr(String key, long defaultValue) {
        return optLong(key, defaultValue);
    }

    /** The values of the array under key as strings; empty when there is no array. */
    public List<String> readLongValue(String key) {
        List<String> values = new ArrayList<>();
        JSONArray array = optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return values;
    }

    public boolean readBoolean(String key) {
        return optBoolean(key, false);
    }

    /** The object under key, or null when there is none. */
    public SafeJson getJsonOrNull(String key) {
        return optJSONObject(key);
    }

    /** The object under key, or null when there is none. */
    public SafeJson getJson(String key) {
        return optJSONObject(key);
    }

    /** The object under key as a SafeJson; throws when the value is missing or not an object. */
    @Override
    public SafeJson getJSONObject(String key) throws JSONException {
        JSONObject value = super.getJSONObject(key);
        return value instanceof SafeJson ? (SafeJson) value : new SafeJson(value);
    }

    /** The object under key as a SafeJson, or null when the value is missing or not an object. */
    @Override
    public SafeJson optJSONObject(String key) {
        JSONObject value = super.optJSONObject(key);
        if (value == null || value instanceof SafeJson) {
            return (SafeJson) value;
        }
        return new SafeJson(value);
    }

    /** The object under key, or an empty one when there is none. */
    public SafeJson getJsonOrEmpty(String key) {
        SafeJson value = getJsonOrNull(key);
        return value == null ? new SafeJson() : value;
    }

    public SafeJson getJsonObject(String key) {
        return getJsonOrEmpty(key);
    }

    public String[] getKeyArray() {
        List<String> names = new ArrayList<>();
        for (Iterator<String> it = keys(); it.hasNext(); ) {
            names.add(it.next());
        }
        return names.toArray(new String[0]);
    }

    // ---------------- writes ----------------

    public SafeJson putString(String key, String value) {
        return putSafe(key, value);
    }

    public SafeJson putStringSafe(String key, String value) {
        return putSafe(key, value);
    }

    public SafeJson putInt(String key, int value) {
        return putSafe(key, value);
    }

    public SafeJson putObject(String key, SafeJson value) {
        return putSafe(key, value);
    }

    private SafeJson putSafe(String key, Object value) {
        try {
            put(key, value);
        } catch (JSONException ignored) {
            // A null key is the only way to get here; nothing is stored.
        }
        return this;
    }

    private static JSONObject parseOrEmpty(String json) {
        if (json == null || json.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static Map<String, Object> toMap(JSONObject source) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> it = source.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, source.opt(key));
        }
        return map;
    }
}
