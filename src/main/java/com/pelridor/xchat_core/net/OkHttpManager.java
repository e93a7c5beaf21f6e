/*
 * Sends query and form requests through one shared OkHttpClient and hands the parsed results back
 * on the main thread. Each public method builds a Request with buildGet or buildPost, both of
 * which pass the params through withSession and the URL through resolve. The Request then goes to
 * the enqueue overload that matches the callback kind. OkHttp runs the call on its own threads,
 * where bodyText and convert read and parse the body; only the callback invocations are posted to
 * mainHandler. The singleton holds the client and the handler, so every request shares one
 * connection pool and one set of timeouts.
 */
package com.pelridor.xchat_core.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.$Gson$Types;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.json.JsonUtils;
import app.storage.SafeJson;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP client of the core models: GET with the params as query string, POST with the params as
 * form body. Paths starting with "/" go to UriProvider.JAVA_WEB_URL. Responses are parsed with
 * the app's Gson off the main thread and delivered on the main thread. Requests carry the
 * logged-in user's uid and ticket (see withSession).
 * <p>
 * A {@link MyCallBack} receives the whole body parsed to its type argument. An
 * {@link HttpRequestCallBack} receives the envelope {code, message, data} unwrapped: data (or
 * data[key] for the keyed getRequest) parsed to its type argument on code 200, otherwise the
 * code and message; then onFinish.
 */
public class OkHttpManager {

    private static final String TAG = "OkHttpManager";

    /**
     * Given to HttpRequestCallBack users for transport and parse failures, where the server
     * supplied no message.
     */
    public static final String DEFAULT_MSG_ERROR = "Network error, please try again";

    private static final int CODE_SUCCESS = 200;
    /**
     * Reported as the code when the call failed, the body could not be read, or the envelope
     * carries no code.
     */
    private static final int CODE_LOCAL_ERROR = -1;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile OkHttpManager instance;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpManager() {
        // Connecting may take up to 10 s, and reading and writing up to 15 s each. A timeout
        // reaches the callbacks through onFailure as an IOException.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    public <T> void getRequest(String url, Map<String, String> params, MyCallBack<T> callBack) {
        enqueue(buildGet(url, params), callBack);
    }

    public <T> void getRequest(String url, Map<String, String> params, HttpRequestCallBack<T> callBack) {
        enqueue(buildGet(url, params), null, callBack);
    }

    /** Like getRequest, with the payload read from data[key]. */
    public <T> void getRequest(String key, String url, Map<String, String> params, HttpRequestCallBack<T> callBack) {
        enqueue(buildGet(url, params), key, callBack);
    }

    public <T> void doPostRequest(String url, Map<String, String> params, MyCallBack<T> callBack) {
        enqueue(buildPost(url, params), callBack);
    }

    public <T> void doPostRequest(String url, Map<String, String> params, HttpRequestCallBack<T> callBack) {
        enqueue(buildPost(url, params), null, callBack);
    }

    private static String resolve(String url) {
        if (url.startsWith("/")) {
            String base = UriProvider.JAVA_WEB_URL;
            // Joins without doubling the slash: base "B/" with path "/a" gives "B/a", and base "B"
            // with "/a" also gives "B/a". Any URL not starting with "/" is used unchanged.
            return base.endsWith("/") ? base + url.substring(1) : base + url;
        }
        return url;
    }

    /**
     * The params with the session's uid and ticket added where a user is logged in, unless they
     * name a ticket, another user's uid, or their own access token (the ticket request itself).
     */
    private static Map<String, String> withSession(Map<String, String> params) {
        // The params are copied into a LinkedHashMap, so the caller's map is not written to and
        // parameter order is kept; a null map becomes an empty one.
        Map<String, String> all = params == null ? new LinkedHashMap<>() : new LinkedHashMap<>(params);
        // A caller-supplied ticket or access_token means the request brings its own credentials,
        // so nothing from the session is added or overwritten.
        if (all.containsKey("ticket") || all.containsKey("access_token")) {
            return all;
        }
        IAuthCore auth = CoreManager.getCore(IAuthCore.class);
        String ticket = auth == null ? null : auth.getTicket();
        String uid = auth == null ? null : String.valueOf(auth.getCurrentUid());
        // Session values are added only with a non-empty ticket, and only when the params have no
        // uid or name the current user's. For example, uid "42" with current user 42 gets the
        // ticket, while uid "7" gets nothing. A null auth yields a null ticket, so uid is never
        // read here.
        if (ticket != null && !ticket.isEmpty() && (!all.containsKey("uid") || uid.equals(all.get("uid")))) {
            all.put("ticket", ticket);
            all.put("uid", uid);
        }
        return all;
    }

    private static Request buildGet(String url, Map<String, String> params) {
        HttpUrl httpUrl = HttpUrl.get(resolve(url));
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : withSession(params).entrySet()) {
            // A null value is sent as an empty string, giving "key=" in the query.
            builder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return new Request.Builder().url(builder.build()).get().build();
    }

    private static Request buildPost(String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : withSession(params).entrySet()) {
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return new Request.Builder().url(resolve(url)).post(body.build()).build();
    }

    /**
     * A null callback still sends the request, but the response is closed unread and failures are
     * only logged.
     */
    private <T> void enqueue(Request request, final MyCallBack<T> callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, call.request().url() + " failed", e);
                if (callBack != null) {
                    mainHandler.post(() -> callBack.onError(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callBack == null) {
                    // Closing releases the connection when nothing will read the body.
                    response.close();
                    return;
                }
                try {
                    // Non-2xx statuses throw inside bodyText, so they reach onError the same way
                    // as a body that does not parse to mType.
                    String text = bodyText(response);
                    final T result = convert(text, callBack.mType);
                    mainHandler.post(() -> callBack.onResponse(result));
                } catch (Exception e) {
                    Log.w(TAG, call.request().url() + " unreadable", e);
                    mainHandler.post(() -> callBack.onError(e));
                }
            }
        });
    }

    /**
     * Failures of every kind arrive through deliverFailure; only a code-200 envelope whose payload
     * converts reaches onSuccess.
     */
    private <T> void enqueue(Request request, final String key, final HttpRequestCallBack<T> callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, call.request().url() + " failed", e);
                deliverFailure(callBack, CODE_LOCAL_ERROR, DEFAULT_MSG_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callBack == null) {
                    response.close();
                    return;
                }
                final int code;
                final String message;
                final T data;
                try {
                    // getAsJsonObject throws for bodies that are not JSON objects, such as arrays,
                    // which ends in the local-error failure below.
                    JsonObject envelope = JsonParser.parseString(bodyText(response)).getAsJsonObject();
                    // A missing or null code becomes CODE_LOCAL_ERROR, so such envelopes are
                    // reported as failures rather than successes.
                    code = envelope.has("code") && !envelope.get("code").isJsonNull()
                            ? envelope.get("code").getAsInt() : CODE_LOCAL_ERROR;
                    message = envelope.has("message") && !envelope.get("message").isJsonNull()
                            ? envelope.get("message").getAsString() : null;
                    if (code != CODE_SUCCESS) {
                        deliverFailure(callBack, code, message);
                        return;
                    }
                    JsonElement payload = envelope.get("data");
                    // The key is applied only when data is an object; otherwise data itself is
                    // converted. An absent key gives null data, which is still delivered through
                    // onSuccess.
                    if (key != null && payload != null && payload.isJsonObject()) {
                        payload = payload.getAsJsonObject().get(key);
                    }
                    data = convert(payload, callBack.mType);
                } catch (Exception e) {
                    Log.w(TAG, call.request().url() + " unreadable", e);
                    deliverFailure(callBack, CODE_LOCAL_ERROR, DEFAULT_MSG_ERROR);
                    return;
                }
                // Success and finish are posted in one runnable, so onFinish runs right after
                // onSuccess on the main thread.
                mainHandler.post(() -> {
                    callBack.onSuccess(message, data);
                    callBack.onFinish();
                });
            }
        });
    }

    /**
     * Pairs onFailure with onFinish, as the success path does, so each request with a non-null
     * callback ends in exactly one onFinish.
     */
    private <T> void deliverFailure(final HttpRequestCallBack<T> callBack, final int code, final String message) {
        if (callBack == null) {
            return;
        }
        mainHandler.post(() -> {
            callBack.onFailure(code, message);
            callBack.onFinish();
        });
    }

    private static String bodyText(Response response) throws IOException {
        // try-with-resources closes the body on every path, including the non-2xx throw; a missing
        // body reads as empty text.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return body == null ? "" : body.string();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(String text, Type type) {
        // String callbacks receive the body text verbatim, with no JSON parsing, so non-JSON
        // responses work there.
        if (type == String.class) {
            return (T) text;
        }
        return convert(JsonParser.parseString(text), type);
    }

    /** A JSON value as the requested type: raw text for String, a SafeJson for SafeJson, else Gson. */
    @SuppressWarnings("unchecked")
    private static <T> T convert(JsonElement element, Type type) {
        // A JSON null or an absent value converts to null whatever the requested type.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            // A primitive gives its unquoted value and anything else its JSON text: "abc" becomes
            // abc, while {"a":1} stays {"a":1}.
            return (T) (element.isJsonPrimitive() ? element.getAsString() : element.toString());
        }
        if (type == SafeJson.class) {
            return (T) new SafeJson(element.toString());
        }
        return JsonUtils.GSON.fromJson(element, type);
    }

    /**
     * Receives the whole response body parsed to T, or the transport or parse error.
     * Subclass with a concrete type argument, e.g. new MyCallBack&lt;ServiceResult&lt;User&gt;&gt;() {…}.
     */
    public abstract static class MyCallBack<T> {

        /**
         * Read by enqueue as the Gson target type when parsing the body.
         */
        final Type mType;

        protected MyCallBack() {
            Type superclass = getClass().getGenericSuperclass();
            // The concrete subclass's generic superclass must be parameterized, as it is for new
            // MyCallBack<User>() {…}. A raw subclass yields a plain Class and fails here.
            if (!(superclass instanceof ParameterizedType)) {
                throw new IllegalStateException("MyCallBack needs a type argument");
            }
            // The first type argument is canonicalized into Gson's own Type form before it is
            // handed to JsonUtils.GSON.
            mType = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        }

        public abstract void onError(Exception e);

        public abstract void onResponse(T response);
    }
}
