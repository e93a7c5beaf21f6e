package com.qualerix.library_utils.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * Storage root and its typed sub-directories. init picks the root (the given path, else the app's
 * external files directory, else its internal files directory) and creates every directory.
 */
public final class StorageUtil {

    private static final String TAG = "StorageUtil";

    private static String rootPath;
    private static boolean isInitSuccess;

    private StorageUtil() {
    }

    public static synchronized boolean init(Context context, String root) {
        String path = root;
        if (TextUtils.isEmpty(path) && context != null) {
            File external = context.getExternalFilesDir(null);
            File dir = external != null ? external : context.getFilesDir();
            path = dir.getAbsolutePath();
        }
        if (TextUtils.isEmpty(path)) {
            Log.e(TAG, "init: no context and no root path");
            return false;
        }
        rootPath = path.endsWith(File.separator) ? path : path + File.separator;
        boolean ok = true;
        for (StorageType type : StorageType.values()) {
            File dir = new File(rootPath + type.folderName);
            ok &= dir.isDirectory() || dir.mkdirs();
        }
        isInitSuccess = ok;
        return ok;
    }

    public static boolean isIsInitSuccess() {
        return isInitSuccess;
    }

    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState());
    }

    /** The directory for the type, ending with a separator, or "" before init. */
    public static String getDirectoryByDirType(StorageType type) {
        if (rootPath == null) return "";
        return rootPath + type.folderName + File.separator;
    }
}
