package com.pelridor.xchat_framework.http_image.http;

/**
 * The status code and body of one HTTP response.
 */
public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
