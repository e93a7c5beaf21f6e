package com.pelridor.xchat_framework.http_image.http;

/**
 * Indicates that there was a network error when performing a request.
 */
public class NetworkError extends RequestError {
    public NetworkError(NetworkResponse response) {
        super(response);
    }

    /**
     * Keeps the underlying exception as the cause alongside the response.
     */
    public NetworkError(NetworkResponse response, Throwable t) {
        super(response, t);
    }
}
