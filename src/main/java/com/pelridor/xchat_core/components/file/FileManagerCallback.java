/*
 * Listener that gets one call per finished upload: success carries the remote URL, failure carries
 * the error.
 */
package com.pelridor.xchat_core.components.file;

import com.pelridor.xchat_core.bean.UploadFailureInfo;
import com.pelridor.xchat_core.bean.UploadSucceedInfo;

public interface FileManagerCallback {
    void success(UploadSucceedInfo  uploadInfo);

    void failure(UploadFailureInfo failureInfo);
}
