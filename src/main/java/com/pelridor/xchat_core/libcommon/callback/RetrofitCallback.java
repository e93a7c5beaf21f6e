/*
 * Adapts Retrofit's Callback to the project's RetrofitResponseCallback and passes each result on
 * with its per-request context. One constructor sets key and requestCallBack, the other sets
 * myCallBack. Whichever fields are left unset stay null and are passed on as null.
 */
package com.pelridor.xchat_core.libcommon.callback;

import com.pelridor.xchat_core.net.OkHttpManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards Retrofit call results, together with the request key and callbacks, to a {@link RetrofitResponseCallback}.
 */
public class RetrofitCallback<T> implements Callback<T> {
    private String key;
    private HttpRequestCallBack requestCallBack;
    private RetrofitResponseCallback retrofitResponseCallback;
    private OkHttpManager.MyCallBack myCallBack;

    public RetrofitCallback(String key, HttpRequestCallBack requestCallBack, RetrofitResponseCallback retrofitResponseCallback) {
        this.key = key;
        this.requestCallBack = requestCallBack;
        this.retrofitResponseCallback = retrofitResponseCallback;
    }

    /**
     * Leaves key and requestCallBack null, so the handler must cope with a null key on this path.
     */
    public RetrofitCallback(OkHttpManager.MyCallBack myCallBack, RetrofitResponseCallback retrofitResponseCallback) {
        this.myCallBack = myCallBack;
        this.retrofitResponseCallback = retrofitResponseCallback;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // With no RetrofitResponseCallback the failure is dropped silently, and so is a response
        // below.
        if (null != retrofitResponseCallback) {
            retrofitResponseCallback.onFailure(key, call, t, requestCallBack, myCallBack);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (null != retrofitResponseCallback) {
            retrofitResponseCallback.onResponse(key, call, response, requestCallBack, myCallBack);
        }
    }
}
