/*
 * Gives a single, lazily created TypedPrefs over the same private "share_data" file that
 * SerializablePrefs uses, so both read and write the same keys.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedDataPrefs extends TypedPrefs {

    private static SharedDataPrefs instance;

    private SharedDataPrefs(SharedPreferences preferences) {
        super(preferences);
    }

    public synchronized static SharedDataPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SharedDataPrefs(context.getSharedPreferences("share_data", Context.MODE_PRIVATE));
        }
        return instance;
    }

}
