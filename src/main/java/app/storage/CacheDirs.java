package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Obtain cache locations
 *
 */
public final class CacheDirs {
    /**
     * Get the app cache directory.
     * <p>
     * If external storage is mounted and the external cache is enabled, the directory
     * will look like <b>/sdcard/Android/data/<package_name>/cache/</b>
     * <p>
     * If not, then the returned directory will point to the context's internal cache directory instead.
     *
     * @param context   The context to use
     * @param cacheName The name of the subdirectory within the cache directory, or null for the cache directory itself
     * @return The cache directory
     */
    public static File getDiskCacheDir(Context context, String cacheName) {
        File cacheDir = null;

        // Check if external storage is mounted and the external cache is enabled
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && isExternalCacheEnabled(context)) {
            // Try to get external cache directory
            cacheDir = getExternalCacheDir(context);
        }

        // Try to get internal cache directory if external was not enabled or not found
        if (cacheDir == null) {
            // isExternalCacheEnabled always returns false, so this branch always runs and the
            // result is always the internal cache directory.
            cacheDir = context.getCacheDir();
        }

        // Append cache directory name and return
        if (cacheName != null) {
            // Only the File object is built here. The subdirectory is not created, so callers must
            // create it before writing.
            return new File(cacheDir, cacheName);
        } else {
            return cacheDir;
        }
    }

    /**
     * Whether the external cache directory may be used; it is always disabled.
     *
     * @return false
     */
    private static boolean isExternalCacheEnabled(Context context) {
        return false;

    }


    /**
     * Get external cache directory.
     * <p>
     * Creates the directory and a .nomedia file in it if it does not exist yet.
     *
     * @param context Context
     * @return the cache directory, or null if it could not be created
     */
    private static File getExternalCacheDir(Context context) {
        // External cache directory
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        // An existing directory is returned as is, without checking for a .nomedia file.
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                // Returning null makes getDiskCacheDir fall back to the internal cache directory.
                return null;
            }
            try {
                // The .nomedia marker keeps the media scanner out of this folder. If creating it
                // fails, the failure is only logged and the directory is still returned.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return appCacheDir;
    }

}
