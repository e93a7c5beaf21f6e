package com.pelridor.xchat_core.bean;

/**
 * A file of a batch upload: its local path and, once uploaded, the URL it is served from.
 */
public class UploadSucceedInfo {

    public String localUrl;
    public String remoteUrl;
}
