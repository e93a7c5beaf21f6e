/*
 * Extends IMMsgBean by splitting the res_data payload into a ReportData with errno, errmsg,
 * errdata and data. Both constructors run the parent parse first, so resData is set before
 * ReportData reads it.
 */
package com.pelridor.xchat_core.im.base;

import app.storage.SafeJson;

/**
 * IM 返回格式数据
 *
 */

public class IMReportBean extends IMMsgBean {

    public static final int CODE_NO_ERROR = 0;
    private final IMReportBean.ReportData reportData;

    public IMReportBean(String imMsg) {
        super(imMsg);
        reportData = new IMReportBean.ReportData(resData);
    }

    public IMReportBean.ReportData getReportData() {
        return reportData;
    }

    public static class ReportData {
        public int errno;
        public String errmsg;
        public SafeJson errdata;
        public SafeJson data;

        public ReportData(SafeJson reportDataObject) {
            // A null payload leaves errno at 0, the same value as CODE_NO_ERROR, and the other
            // fields null.
            if (reportDataObject == null) {
                return;
            }
            errno = reportDataObject.readInt(IMKey.errno);
            errmsg = reportDataObject.readString(IMKey.errmsg);
            errdata = reportDataObject.getJsonOrEmpty(IMKey.errdata);
            data = reportDataObject.getJsonOrEmpty(IMKey.data);
        }

    }

    public IMReportBean(SafeJson json) {
        super(json);
        reportData = new IMReportBean.ReportData(resData);
    }
}
