package com.pelridor.xchat_framework.http_image.http;

/**
 * Indicates that there was a timeout when performing a request.
 */
public class TimeoutError extends RequestError {
    /**
     * Takes only the response; unlike NetworkError there is no cause parameter.
     */
    public TimeoutError(NetworkResponse response) {
        super(response);
    }
}
