/*
 * Uploads local files to cloud storage in parallel on a fixed thread pool, with one shared
 * instance per process. addUploadQueue marks a path as pending and submits a task that signs a
 * one-hour upload token and passes the file to the storage SDK. The SDK's result is wrapped in a
 * Message and posted to a Handler. Clearing the pending entry and notifying every registered
 * FileManagerCallback therefore happen on the Looper thread that built the manager. A path counts
 * as uploading from the moment it is queued until its success or failure message is handled.
 */
package com.pelridor.xchat_core.components.file;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.UrlSafeBase64;
import com.pelridor.xchat_core.bean.UploadFailureInfo;
import com.pelridor.xchat_core.bean.UploadSucceedInfo;
import com.pelridor.xchat_core.components.user.VersionsCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;


public class FileBatchUploadManager implements IFileBatchUploadCore {
    private static IFileBatchUploadCore fileBatchUploadCore;
    private ExecutorService uploadExService;
    /**
     * Paths queued and not yet finished. A path queued twice appears twice, and each finished
     * upload removes one copy.
     */
    private List<String> localUrlQueue = new CopyOnWriteArrayList<>();
    private Map<String, Runnable> runnableTaskQueue = new ConcurrentHashMap<>();
    /**
     * Listeners keyed by Context. Registering the same Context again replaces its listener, and
     * each entry keeps its Context referenced until it is unregistered.
     */
    private Map<Context, FileManagerCallback> callbackMap = new HashMap<>();
    private String bucket;
    private String secretKey;
    private String accessKey;
    private String accessUrl;
    /**
     * Suffix appended to every remote URL built on success.
     */
    private String picprocessing = "?imageslim";
    private static final int UPLOAD_SUCCEED = 1;
    private static final int UPLOAD_FAILURE = 2;
    /**
     * Created with the no-arg Handler constructor, so it is bound to the Looper of the thread that
     * first calls newInstance.
     */
    private UploadFileHandler uploadFileHandler = new UploadFileHandler(this);

    private FileBatchUploadManager(int second) {
        // Pool sizes outside 1..100 fall back to 10: 0 or 150 gives 10 threads, while 5 gives 5.
        if (second <= 0 || second > 100) {
            second = 10;
        }
        uploadExService = Executors.newFixedThreadPool(second);
        // Storage settings are read once here, so later changes in VersionsCore are not seen by
        // the existing instance.
        VersionsCore versionsCore = CoreManager.getCore(VersionsCore.class);
        bucket = versionsCore.getQnBucket();
        secretKey = versionsCore.getQnSecretKey();
        accessKey = versionsCore.getQnAccessKey();
        accessUrl = versionsCore.getQnAccessUrl();
    }

    /**
     * Returns the raw HMAC-SHA1 of the UTF-8 text under the UTF-8 key. Any exception propagates,
     * and UploadRunnable.run turns it into a failure result.
     */
    public static byte[] HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
        byte[] data = encryptKey.getBytes(StandardCharsets.UTF_8);
        //根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
        SecretKeySpec secretKey = new SecretKeySpec(data, "HmacSHA1");
        // 生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance("HmacSHA1");
        // 用给定密钥初始化 Mac 对象
        mac.init(secretKey);
        byte[] text = encryptText.getBytes(StandardCharsets.UTF_8);
        // 完成 Mac 操作
        return mac.doFinal(text);
    }

    public static IFileBatchUploadCore newInstance() {
        return newInstance(10);
    }

    /**
     * Only the first call's pool size takes effect; later calls return the existing instance and
     * ignore the argument.
     */
    public static IFileBatchUploadCore newInstance(int second) {
        if (fileBatchUploadCore == null) {
            synchronized (FileBatchUploadManager.class) {
                if (fileBatchUploadCore == null) {
                    fileBatchUploadCore = new FileBatchUploadManager(second);
                }
            }
        }
        return fileBatchUploadCore;
    }

    @Override
    public boolean isUploading(String localUrl) {
        boolean uploading = false;
        // A null or empty path returns false without scanning.
        if (localUrlQueue != null && !TextUtils.isEmpty(localUrl)) {
            for (int i = 0; i < localUrlQueue.size(); i++) {
                if (localUrlQueue.get(i).equals(localUrl)) {
                    uploading = true;
                    break;
                }
            }
        }
        return uploading;
    }

    @Override
    public void addUploadQueue(String url) {
        // The path is recorded as pending before the task is submitted, so isUploading is true at
        // once, even while the task waits for a free pool thread.
        localUrlQueue.add(url);
        Runnable runnable = new UploadRunnable(url);
        // A repeated path overwrites this map entry but adds a second list entry.
        runnableTaskQueue.put(url, runnable);
        uploadExService.execute(runnable);
    }

    /**
     * Posting a Message moves cleanup and broadcasting off the SDK completion callback and onto
     * the handler's thread.
     */
    private void onMusicDownloadResponse(UploadSucceedInfo uploadInfo) {
        Message message = Message.obtain();
        message.what = UPLOAD_SUCCEED;
        message.obj = uploadInfo;
        uploadFileHandler.sendMessage(message);
    }

    private void onMusicDownloadError(UploadFailureInfo failureInfo) {
        Message message = Message.obtain();
        message.what = UPLOAD_FAILURE;
        message.obj = failureInfo;
        uploadFileHandler.sendMessage(message);
    }

    private class UploadRunnable implements Runnable {
        private String localUrl;

        UploadRunnable(String url) {
            localUrl = url;
        }

        @Override
        public void run() {
            try {
                //拼接授权
                String upToken;
                JSONObject json = new JSONObject();
                // The deadline is in epoch seconds, one hour ahead: at 1,000,000 s it becomes
                // 1,003,600.
                long expires = 3600;
                long deadline = System.currentTimeMillis() / 1000 + expires;
                json.put("deadline", deadline);
                json.put("scope", bucket);
                String base64_json = UrlSafeBase64.encodeToString(json.toString().getBytes());
                byte[] sign = HmacSHA1Encrypt(base64_json, secretKey);
                String encoded_sign = UrlSafeBase64.encodeToString(sign);
                // The token has the form accessKey, then url-safe base64 of the HMAC over the
                // encoded policy, then the encoded policy, joined by colons.
                String accessToken = accessKey + ":" + encoded_sign + ":" + base64_json;
                upToken = accessToken;   //上传秘钥
                //上传文件
                File res = new File(localUrl);
                UploadManager uploadManager = new UploadManager();
                // A null key lets the server choose the object name, which is read back from the
                // response's key field.
                uploadManager.put(res, null, upToken, (String key, ResponseInfo info, JSONObject response) -> {
                    try {
                        UploadSucceedInfo uploadInfo = new UploadSucceedInfo();
                        uploadInfo.localUrl = localUrl;
                        // If the response is null or has no key field, the exception sends this
                        // upload down the failure path instead.
                        String resKey = response.getString("key");
                        // accessUrl is joined as is, so it must end with its own separator: key
                        // abc gives accessUrl followed by abc?imageslim.
                        String remoteUrl = accessUrl + resKey + picprocessing;
                        uploadInfo.remoteUrl = remoteUrl;
                        onMusicDownloadResponse(uploadInfo);
                    } catch (Exception e) {
                        UploadFailureInfo failureInfo = new UploadFailureInfo(e.getMessage(), localUrl);
                        onMusicDownloadError(failureInfo);
                    }

                }, null);
            } catch (Exception e) {
                e.printStackTrace();
                UploadFailureInfo failureInfo = new UploadFailureInfo(e.getMessage(), localUrl);
                onMusicDownloadError(failureInfo);
            }

        }
    }

    @Override
    public void registerFileManagerCallback(Context context, FileManagerCallback fileManagerCallback) {
        if (context != null && callbackMap != null) {
            callbackMap.put(context, fileManagerCallback);
        }
    }

    @Override
    public void unregisterFileManagerCallback(Context context) {
        if (context != null && callbackMap != null) {
            callbackMap.remove(context);
        }
    }

    private static class UploadFileHandler extends Handler {
        private WeakReference<FileBatchUploadManager> mWeakReference;

        UploadFileHandler(FileBatchUploadManager uploadManager) {
            super();
            mWeakReference = new WeakReference<>(uploadManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FileBatchUploadManager fileBatchUploadManager = mWeakReference.get();
            // The manager is only weakly referenced; if it has been collected, the result is
            // dropped.
            if (fileBatchUploadManager == null) {
                return;
            }
            switch (msg.what) {
                case UPLOAD_SUCCEED:
                    UploadSucceedInfo uploadInfo = (UploadSucceedInfo) msg.obj;
                    // List.remove(Object) deletes one occurrence, so a path queued twice is still
                    // reported as uploading until both uploads finish.
                    fileBatchUploadManager.localUrlQueue.remove(uploadInfo.localUrl);
                    fileBatchUploadManager.runnableTaskQueue.remove(uploadInfo.localUrl);
                    fileBatchUploadManager.broadcastSuccess(uploadInfo);
                    break;
                case UPLOAD_FAILURE:
                    UploadFailureInfo failureInfo = (UploadFailureInfo) msg.obj;
                    fileBatchUploadManager.localUrlQueue.remove(failureInfo.localUrl);
                    fileBatchUploadManager.runnableTaskQueue.remove(failureInfo.localUrl);
                    fileBatchUploadManager.broadcastFailure(failureInfo);
                    break;
                default:
                    break;
            }
        }
    }

    private void broadcastFailure(UploadFailureInfo failureInfo) {
        if (callbackMap != null) {
            // Every registered listener receives every result, no matter which caller queued the
            // file.
            for (Map.Entry<Context, FileManagerCallback> entry : callbackMap.entrySet()) {
                entry.getValue().failure(failureInfo);
            }
        }
    }

    private void broadcastSuccess(UploadSucceedInfo uploadInfo) {
        if (callbackMap != null) {
            for (Map.Entry<Context, FileManagerCallback> entry : callbackMap.entrySet()) {
                entry.getValue().success(uploadInfo);
            }
        }
    }
}
