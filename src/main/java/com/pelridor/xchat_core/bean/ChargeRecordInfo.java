/*
 * Holds a charge record's id and URL, with getters only and a toString for logging.
 */
package com.pelridor.xchat_core.bean;

public class ChargeRecordInfo {
    private String recordId;
    private String url;

    public String getRecordId() {
        return recordId;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ChargeRecordInfo{" +
                "recordId='" + recordId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
