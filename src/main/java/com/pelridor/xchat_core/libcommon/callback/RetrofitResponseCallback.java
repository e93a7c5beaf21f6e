/*
 * Receives a finished Retrofit call, success or failure, together with the request key and
 * whichever caller callbacks were set, so one handler can serve many calls.
 */
package com.pelridor.xchat_core.libcommon.callback;

import com.pelridor.xchat_core.net.OkHttpManager;

import retrofit2.Call;
import retrofit2.Response;

public interface RetrofitResponseCallback<T> {
    /**
     * integer carries the key string that RetrofitCallback was built with.
     */
    void onResponse(String integer, Call<T> call, Response<T> response, HttpRequestCallBack requestCallBack, OkHttpManager.MyCallBack myCallBack);

    void onFailure(String integer, Call<T> call, Throwable t, HttpRequestCallBack requestCallBack, OkHttpManager.MyCallBack myCallBack);
}
