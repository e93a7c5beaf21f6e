package com.pelridor.xchat_core.bean;

/**
 * A failed upload: the error text and the local file that was being sent.
 */
public class UploadFailureInfo {

    public String message;
    public String localUrl;

    public UploadFailureInfo(String message, String localUrl) {
        this.message = message;
        this.localUrl = localUrl;
    }
}
