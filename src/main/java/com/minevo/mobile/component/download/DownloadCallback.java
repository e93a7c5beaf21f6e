package com.minevo.mobile.component.download;

/**
 * Result of an effect file download, delivered on the main thread. A download helper reports a
 * failure through onError; implementers override whichever of the failure methods they use, and
 * each default passes the failure on to the next one.
 */
public interface DownloadCallback {

    void onSuccess(String filePath);

    default void onError(Throwable e) {
        onFailure(e);
    }

    default void onFailure(Throwable e) {
        onDownloadFailed(e);
    }

    default void onDownloadFailed(Throwable e) {
    }
}
