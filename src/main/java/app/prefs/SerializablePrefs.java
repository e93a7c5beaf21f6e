/*
 * Gives a single, lazily created ObjectPrefs over the private "share_data" preferences file;
 * getInstance is synchronized so concurrent first calls build only one instance.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SerializablePrefs extends ObjectPrefs {

    private static SerializablePrefs instance;

    private SerializablePrefs(SharedPreferences preferences) {
        super(preferences);
    }

    public synchronized static SerializablePrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SerializablePrefs(context.getSharedPreferences("share_data", Context.MODE_PRIVATE));
        }
        return instance;
    }

}
