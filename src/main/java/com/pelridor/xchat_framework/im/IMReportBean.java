/*
 * IM message whose response data is also unpacked into an error code, an error message, error data
 * and payload data.
 */
package com.pelridor.xchat_framework.im;

import app.storage.SafeJson;

public class IMReportBean extends IMMsgBean {

    private final ReportData reportData;

    public IMReportBean(String json) {
        super(json);
        // resData has already been set by the superclass constructor at this point.
        reportData = new ReportData(resData);
    }

    public ReportData getReportData() {
        return reportData;
    }

    public static class ReportData {
        public ReportData(SafeJson jsonWrapper) {
            // A null object leaves every field at its default, so errno stays 0, which matches
            // CODE_NO_ERROR.
            if (jsonWrapper == null) {
                return;
            }
            this.errno = jsonWrapper.getInt("errno");
            this.errmsg = jsonWrapper.getString("errmsg");
            this.errdata = jsonWrapper.getJson("errdata");
            this.data = jsonWrapper.getJson("data");
        }

        public SafeJson data;
        public int errno;
        public String errmsg;
        public SafeJson errdata;
    }

    public IMReportBean(SafeJson jsonWrapper){
        super(jsonWrapper);
        reportData = new ReportData(resData);
    }

    public static final int CODE_NO_ERROR = 0;
}
