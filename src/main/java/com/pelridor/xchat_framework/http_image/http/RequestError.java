package com.pelridor.xchat_framework.http_image.http;

/**
 * A failed request, with the response when one arrived.
 */
public class RequestError extends Exception {
    public final NetworkResponse networkResponse;

    public RequestError(NetworkResponse response) {
        this.networkResponse = response;
    }

    public RequestError(NetworkResponse response, Throwable cause) {
        super(cause);
        this.networkResponse = response;
    }
}
