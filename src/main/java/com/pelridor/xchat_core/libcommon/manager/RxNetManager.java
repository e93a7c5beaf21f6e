/*
 * Builds one Retrofit instance on an OkHttp client configured with timeouts, authentication,
 * logging and parameter interceptors, Gson conversion and RxJava2 call adapters, plus optional
 * custom TLS trust and hostname checks. Callers set options on Builder and call build(), then read
 * the manager through getRxNetManager() and the Retrofit through getRetrofit(). getRxNetManager()
 * returns null until build() has run.
 */
package com.pelridor.xchat_core.libcommon.manager;

import com.pelridor.xchat_core.libcommon.https.HttpsUtils;
import com.pelridor.xchat_core.libcommon.interceptor.AuthenticationInterceptor;
import com.pelridor.xchat_core.libcommon.logging.Level;
import com.pelridor.xchat_core.libcommon.logging.LoggingInterceptor;
import com.pelridor.xchat_core.net.utils.RxNetLog;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.json.JsonUtils;

public final class RxNetManager {
    /**
     * Defaults in seconds, used when a configured timeout is zero or negative. A Builder timeout
     * that was never set stays 0 and falls back to these values.
     */
    private static final int DEFAULT_CONNECT_TIME_OUT = 10;
    private static final int DEFAULT_READ_TIME_OUT = 15;
    private static final int DEFAULT_WRITE_TIME_OUT = 15;

    private final Retrofit mRetrofit;

    private RxNetManager(final String baseUrl,
                         int readTimeout,
                         int writeTimeout,
                         int connectTimeout,
                         final HttpsUtils.SSLParams sslParams,
                         final HostnameVerifier hostnameVerifier) {
        // Application interceptors run in the order added. The logging interceptor therefore sees
        // headers added by authentication but not changes made later by ParamsInterceptor.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(readTimeout > 0 ? readTimeout : DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout > 0 ? writeTimeout : DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(connectTimeout > 0 ? connectTimeout : DEFAULT_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new AuthenticationInterceptor())
                .addInterceptor(
                        new LoggingInterceptor.Builder()
                                .setLevel(Level.NONE)
                                .log(4)
                                .build())
                .addInterceptor(new ParamsInterceptor());
        // Without sslParams, OkHttp keeps its default platform trust.
        if (sslParams != null) {
            okHttpClientBuilder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        }
        if (hostnameVerifier != null) {
            okHttpClientBuilder.hostnameVerifier(hostnameVerifier);
        }
        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        // Retrofit rejects a null base URL, so build() throws if setBaseUrl was never called.
        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(JsonUtils.GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public static final class Builder {
        private String baseUrl;
        private int readTimeout;
        private int writeTimeout;
        private int connectTimeout;
        private HostnameVerifier hostnameVerifier;
        private HttpsUtils.SSLParams sslParams;

        /**
         * Set only by build(). It stays null until then.
         */
        private RxNetManager mRxNetManager;

        public Builder setBaseUrl(String val) {
            baseUrl = val;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder hostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;

        }

        /**
         * Trusts the given certificates with no key store file or password. Each certificates call
         * replaces any earlier sslParams.
         */
        public Builder certificates(InputStream... certificates) {
            sslParams = HttpsUtils.getSslSocketFactory(null, null, certificates);
            return this;
        }

        /**
         * Passes bksFile and password on to HttpsUtils along with the certificates.
         */
        public Builder certificates(InputStream bksFile, String password, InputStream... certificates) {
            sslParams = HttpsUtils.getSslSocketFactory(bksFile, password, certificates);
            return this;
        }


        /**
         * Sets a static flag, so it affects every user of RxNetLog, not just this builder.
         */
        public Builder debug(boolean debug) {
            RxNetLog.DEBUG = debug;
            return this;
        }

        /**
         * Returns nothing. Each call creates a new manager and client from the current fields and
         * replaces the one held before.
         */
        public void build() {
            mRxNetManager = new RxNetManager(baseUrl, readTimeout, writeTimeout, connectTimeout, sslParams, hostnameVerifier);
        }

        public RxNetManager getRxNetManager() {
            return mRxNetManager;
        }
    }

}
