package com.pelridor.xchat_framework.http_image.http;

/**
 * Indicates that there was an error on the server side when performing a request.
 */
public class ServerError extends RequestError {
    /**
     * Built only from the response, with no constructor that carries a cause exception.
     */
    public ServerError(NetworkResponse response) {
        super(response);
    }
}
