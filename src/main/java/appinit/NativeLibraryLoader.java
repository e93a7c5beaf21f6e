package appinit;

import android.util.Log;

/**
 * Loads the shared C++ runtime that the app's native libraries link against, before any of them is
 * loaded. A device or host without it leaves the native features off, so a failed load is logged
 * and start-up goes on.
 */
public final class NativeLibraryLoader {
    private static final String TAG = "NativeLibraryLoader";

    private static final String[] LIBRARIES = {"c++_shared"};

    private NativeLibraryLoader() {
    }

    public static void load() {
        for (String library : LIBRARIES) {
            try {
                System.loadLibrary(library);
            } catch (UnsatisfiedLinkError e) {
                Log.w(TAG, "native library " + library + " is not available: " + e.getMessage());
            }
        }
    }
}
