package mmkvlog;

import android.content.Context;

import java.io.File;

/**
 * Native library loader handed to MMKV: the system loader first, then the copy in the app's own
 * native library folder. A library found in neither place is an error MMKV cannot work without.
 */
public final class MmkvLogHandler {

    private MmkvLogHandler() {
    }

    public static void log(Context context, String libName) {
        try {
            System.loadLibrary(libName);
        } catch (UnsatisfiedLinkError e) {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(libName));
            if (!file.isFile()) {
                throw e;
            }
            System.load(file.getAbsolutePath());
        }
    }
}
