/*
 * Provides one lazily created TypedPrefs backed by the MMKV store with ID SettingsPrefs in
 * single-process mode, which MMKV exposes through the SharedPreferences interface.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

public class MmkvPrefs extends TypedPrefs {

	private static MmkvPrefs instance;

	private MmkvPrefs(SharedPreferences preferences) {
		super(preferences);
	}

	public synchronized static MmkvPrefs getInstance(Context context) {
		if (instance == null) {
			MMKV mmkv= MMKV.mmkvWithID("SettingsPrefs", MMKV.SINGLE_PROCESS_MODE);
			instance = new MmkvPrefs(mmkv);
		}
		return instance;
	}

}
