/*
 * Holds a fixed table from dot-prefixed file extensions to MIME types, filled once in a static
 * block, and extracts a path's extension.
 */
package app.storage;

import java.util.HashMap;
import java.util.Map;

public class MimeTypes {
    private static Map<String, String> mimeTypes = new HashMap();

    static {
        mimeTypes.put(".zip", "application/zip");
        mimeTypes.put(".bmp", "image/bmp");
        mimeTypes.put(".gif", "image/gif");
        mimeTypes.put(".jpe", "image/jpeg");
        mimeTypes.put(".jpeg", "image/jpeg");
        mimeTypes.put(".jpg", "image/jpeg");
        mimeTypes.put(".png", "image/png");
        mimeTypes.put(".speex", "audio/speex");
        mimeTypes.put(".spx", "audio/speex");
        mimeTypes.put(".aud", "audio/speex");
    }

    public MimeTypes() {
    }

    public static String getExtension(String filePath) {
        int eIndex = filePath.lastIndexOf(".");
        // The extension keeps its dot and is lowercased, so "a/B.JPG" gives ".jpg"; a path without
        // a dot gives an empty string.
        return eIndex == -1 ? "" : filePath.toLowerCase().substring(eIndex);
    }
}
