/*
 * Stores every value as a string in a SharedPreferences and converts on read, so booleans and ints
 * are written with String.valueOf and parsed back, with a default returned when the key is missing
 * or empty.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelridor.xchat_framework.util.util.log.ActivityLogger;

public abstract class TypedPrefs {

    protected final SharedPreferences preferences;

    public TypedPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private int parseIntOrDefault(String string, int defaultValue) {
        int value = defaultValue;
        try {
            // A value that is not a base-10 int, such as "12a", is logged and the default is
            // returned.
            value = Integer.parseInt(string);
        } catch (NumberFormatException e) {
            ActivityLogger.logFormatted(this, "jqt failed to parse value for key %s, %s", string, e);
        }
        return value;
    }

    public final String getString(String key) {
        return preferences.getString(key, null);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String sValue = getString(key);
        // Parsing happens only for non-empty strings; any text other than "true" (ignoring case)
        // reads as false, not as the default.
        if (TextUtils.isEmpty(sValue)) {
            return defaultValue;
        }
        boolean value = defaultValue;
        try {
            value = Boolean.parseBoolean(sValue);
        } catch (Exception e) {
            ActivityLogger.logFormatted(this, "failed to parse boolean value for key %s, %s", key, e);
        }
        return value;
    }

    public int getInt(String key, int defaultValue) {
        String value = getString(key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return parseIntOrDefault(value, defaultValue);
    }

    public String getStringValue(String key) {
        return getString(key);
    }

    public final void putString2(String key, String v) {
        // apply writes asynchronously, so the value is readable at once from these preferences but
        // reaches disk later.
        preferences.edit().putString(key, v).apply();
    }

    public void putBoolean(String key, boolean value) {
        putString2(key, String.valueOf(value));
    }

    public void putInt(String key, int value) {
        putString2(key, String.valueOf(value));
    }

    public void setString(String key, String value) {
        putString2(key,value);
    }
}
