package com.pelridor.xchat_core.net;

import com.pelridor.xchat_core.libcommon.manager.RxNetManager;

import retrofit2.Retrofit;

/**
 * The app's Retrofit client: create(Api.class) gives a service of any API interface, and
 * get().getServerApi() the main one. InitModel.initRxNet(baseUrl) builds it, again whenever the
 * server changes.
 */
public final class RxNet {

    private static volatile RxNet instance;

    private final Retrofit retrofit;
    private final ServerApi serverApi;

    private RxNet(Retrofit retrofit) {
        this.retrofit = retrofit;
        this.serverApi = retrofit.create(ServerApi.class);
    }

    /** Builds the client for this server; later calls replace it. */
    public static synchronized void init(String baseUrl) {
        RxNetManager.Builder builder = new RxNetManager.Builder()
                .setBaseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        builder.build();
        instance = new RxNet(builder.getRxNetManager().getRetrofit());
    }

    public static RxNet get() {
        RxNet current = instance;
        if (current == null) {
            throw new IllegalStateException("RxNet is used before InitModel.initRxNet");
        }
        return current;
    }

    public static <T> T create(Class<T> service) {
        return get().retrofit.create(service);
    }

    public ServerApi getServerApi() {
        return serverApi;
    }
}
