/*
 * Serializable result holding an error number, a message and a typed data payload; isSuccess is
 * true only when errno equals SC_SUCCESS (0).
 */
package com.pelridor.xchat_core.im.base;

import java.io.Serializable;

public class IMReportResult<T> implements Serializable {

    /**
     * 执行失败返回else
     */
    public static final int SC_SUCCESS = 0;
    /**
     * errno starts at -1, so a result counts as failed until setErrno(0) is called.
     */
    private int errno = -1;
    private String errmsg = "";
    private T data;

    public T getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public boolean isSuccess() {
        return errno == SC_SUCCESS;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }
}
