// Stand-in for Qiniu's UploadOptions (the Qiniu SDK leaves the build): the default per-upload options.
package com.qiniu.android.storage;

public final class UploadOptions {

    public final String mimeType;

    public UploadOptions(String mimeType) {
        this.mimeType = mimeType;
    }

    public static UploadOptions defaultOptions() {
        return new UploadOptions("application/octet-stream");
    }
}
