package com.pelridor.xchat_framework.http_image.http;

/**
 * Error indicating that no connection could be established when performing a request.
 */
public class NoConnectionError extends NetworkError {
    public NoConnectionError(NetworkResponse response) {
        super(response);
    }

    /**
     * Subclass of NetworkError, so handlers catching NetworkError also receive this error.
     */
    public NoConnectionError(NetworkResponse response, Throwable t) {
        super(response, t);
    }
}
