// Stand-in for Qiniu's UploadManager (the Qiniu SDK leaves the build): sends the file by HTTP POST to the backend's upload endpoint (system property minevo.backend.url) and reports the stored key.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.utils.UrlSafeBase64;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UploadManager {

    public static final String BACKEND_URL_PROPERTY = "minevo.backend.url";
    private static final String DEFAULT_BACKEND_URL = "https://www.server.example";
    private static final String UPLOAD_PATH = "upload/qiniu";
    private static final int BLOCK_SIZE = 4 * 1024 * 1024;

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final OkHttpClient client;

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        executor.execute(() -> {
            ResponseInfo info = syncPut(file, key, token, options);
            new Handler(Looper.getMainLooper()).post(() ->
                    handler.complete(info.response != null ? info.response.optString("key", key) : key,
                            info, info.response));
        });
    }

    public ResponseInfo syncPut(File file, String key, String token, UploadOptions options) {
        String mimeType = options != null ? options.mimeType : UploadOptions.defaultOptions().mimeType;
        try {
            // With no key, the Qiniu service stores the file under its content hash. This stub
            // works out that hash itself, so the backend always receives a key in the query.
            String uploadKey = key != null ? key : etag(file);
            HttpUrl base = HttpUrl.get(System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_BACKEND_URL));
            HttpUrl url = base.newBuilder()
                    .addPathSegments(UPLOAD_PATH)
                    .addQueryParameter("key", uploadKey)
                    .build();
            // The Qiniu SDK sends small files to Qiniu's own upload hosts as a multipart form,
            // with the token and key as form fields. This stub instead posts the raw file body to
            // the backend endpoint, carrying the token in an Authorization header and the key as a
            // query parameter.
            Request request = new Request.Builder()
                    .url(url)
                    .header("Authorization", "UpToken " + token)
                    .post(RequestBody.create(file, MediaType.get(mimeType)))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                String text = body != null ? body.string() : "";
                if (!response.isSuccessful()) {
                    return new ResponseInfo(response.code(), text.isEmpty() ? response.message() : text, null);
                }
                return new ResponseInfo(response.code(), null, new JSONObject(text));
            }
        } catch (Exception e) {
            return new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage()), null);
        }
    }

    /**
     * The content hash Qiniu uses as the key when none is given: SHA-1 of the file, or of the
     * SHA-1s of its 4 MB blocks, prefixed by 0x16 or 0x96 and URL-safe Base64 encoded.
     */
    private static String etag(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest all = MessageDigest.getInstance("SHA-1");
        int blocks = 0;
        byte[] lastBlockHash = null;
        byte[] buffer = new byte[BLOCK_SIZE];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = readBlock(in, buffer)) > 0) {
                MessageDigest block = MessageDigest.getInstance("SHA-1");
                block.update(buffer, 0, read);
                lastBlockHash = block.digest();
                all.update(lastBlockHash);
                blocks++;
            }
        }
        byte[] out = new byte[21];
        if (blocks <= 1) {
            out[0] = 0x16;
            byte[] hash = lastBlockHash != null ? lastBlockHash
                    : MessageDigest.getInstance("SHA-1").digest();
            System.arraycopy(hash, 0, out, 1, 20);
        } else {
            out[0] = (byte) 0x96;
            System.arraycopy(all.digest(), 0, out, 1, 20);
        }
        return UrlSafeBase64.encodeToString(out);
    }

    private static int readBlock(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int n = in.read(buffer, total, buffer.length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return total;
    }
}
