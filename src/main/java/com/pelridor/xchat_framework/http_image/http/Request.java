/*
 * Contract for an HTTP request that the networking layer can order, retry, cache, cancel and
 * report back on, typed by a serializable result. Each request carries its URL, headers, body,
 * priority and sequence number, plus hooks for delivering errors, storing the network response and
 * running code on finish. Requests are comparable to each other, so a priority queue can order
 * them.
 */
package com.pelridor.xchat_framework.http_image.http;

import java.io.Serializable;
import java.util.Map;

import org.apache.http.HttpEntity;

/**
 * The result type must be Serializable, and requests compare against requests of the same result
 * type.
 */
public interface Request<T extends Serializable> extends Comparable<Request<T>> {
    public int getMethod();

    public void setTag(String tag);

    public boolean isRetryable();

    public String getKey();

    public String getUrl();

    public RequestStats getRequestStats();

    public RetryPolicy getRetryPolicy();

    public int getRetryCount();

    public Map<String, String> getHeaders();

    public HttpEntity getEntity();

    public RequestBody getRequestBody();

    void setRequestBody(RequestBody requestBody);

    public void setResponseParser(DownloadProgress progress);

    public RequestCallback2 getRequestCallback();

    public void finish();

    public void deliverError(RequestError error);

    public Response<T> getResponse();

    public boolean shouldCache();

    public CacheEntry getCacheEntry();

    public Priority getPriority();

    public boolean isCanceled();

    public int getSequence();

    public void setSequence(int sequence);

    public void setNetworkResponse(NetworkResponse response);

    public RequestMeta getRequestMeta();

    public ResponseCallback getResponseState();

    public void runOnFinish(Runnable onFinish);

    public void cancel();

    public CacheEntry.MetaBuilder getMetaBuilderValue();

    public void setMetaBuilder(CacheEntry.MetaBuilder metaBuilder);

    /**
     * Request priority.
     */
    public enum Priority {
        /**
         * Levels are declared from lowest to highest, so their ordinals rise from LOW (0) to
         * IMMEDIATE (3).
         */
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }
}
