/*
 * Uploads files to a Qiniu bucket with an upload token signed on the client, and uploads client
 * log bundles. Every upload path builds the same token: a JSON policy with a deadline and the
 * bucket scope, URL-safe Base64 encoded and signed with HMAC-SHA1 under the secret key from
 * VersionsCore. upload and uploadPhoto report through callbacks, while uploadSync blocks and
 * returns the URL or null. A log upload runs on a worker thread and merges the log files into one
 * file. It uploads that file, posts the resulting URL to the server, and then onUploadFinish
 * releases the worker and notifies the caller once.
 */
package com.pelridor.xchat_core.repository;

import com.qualerix.library_utils.log.LogHelper;
import com.qualerix.library_utils.log.LogUtil;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.UrlSafeBase64;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.components.user.VersionsCore;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.rtc.RtcEngineManager;
import com.pelridor.xchat_core.utils.ThreadUtil;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.DataCallBack;
import util.CollectionUtils;

public class FileUploadModel extends BaseMvpModel {
    private static final String TAG = "FileUploadModel";

    /**
     * Query suffix appended to every URL returned by the upload methods, including the log file
     * URL posted to the server.
     */
    private static final String PIC_PROCESSING = "?imageslim";
    // 文件上传任务
    private UploadFileRunnable mRunnable;
    private DataCallBack<Boolean> mCallBack;

    /**
     * Keys HMAC-SHA1 with the UTF-8 bytes of the configured secret key and signs the UTF-8 bytes
     * of the encoded policy. It returns the raw 20-byte digest, which callers Base64 encode. Any
     * failure is thrown to the caller's catch block.
     */
    private byte[] HmacSHA1Encrypt(String encryptText) throws Exception {
        String MAC_NAME = "HmacSHA1";
        String ENCODING = "UTF-8";
        String splicSecretKey = getQnConfigs("qnSecretKey");
        byte[] data = splicSecretKey.getBytes(ENCODING);
        SecretKey secretKey = new SecretKeySpec(data, MAC_NAME);
        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(secretKey);
        byte[] text = encryptText.getBytes(ENCODING);

        return mac.doFinal(text);
    }

    /**
     * Maps one of four fixed names to the matching VersionsCore getter; an unrecognized key leaves
     * config at its initial value.
     */
    private String getQnConfigs(String key) {
        String config = "";
        VersionsCore versionsCore = CoreManager.getCore(VersionsCore.class);
        switch (key) {
            case "qnAccessKey": {
                config = versionsCore.getQnAccessKey();
                break;
            }
            case "qnSecretKey": {
                config = versionsCore.getQnSecretKey();
                break;
            }
            case "qnBucket": {
                config = versionsCore.getQnBucket();
                break;
            }
            case "qnAccessUrl": {
                config = versionsCore.getQnAccessUrl();
                break;
            }
            default:
                break;
        }
        return config;
    }

    /**
     * 上传结束
     */
    private void onUploadFinish(boolean result) {
        // The worker is released before the callback fires.
        releaseUploadWork();
        if (mCallBack != null) {
            mCallBack.onSuccess(result);
        }
        // Clearing the callback after notifying means a later finish call reports nothing.
        if (mCallBack != null) {
            mCallBack = null;
        }

    }

    /**
     * 查询音视频组件日志路径集合
     */
    private List<String> queryVideoComponentLogPaths() {
        List<String> mediaLogPaths = new ArrayList<>();
        // Holds just the RTC engine's log file path; this is appended to the app logs later.
        mediaLogPaths.add(RtcEngineManager.get().getLogFilePath());
        return mediaLogPaths;
    }

    /**
     * 释放上传任务
     */
    private void releaseUploadWork() {
        if (mRunnable != null) {
            // The thread is cancelled through ThreadUtil and the reference dropped, so a later
            // release does nothing.
            ThreadUtil.cancelThread(mRunnable);
            mRunnable = null;
        }
    }

    /**
     * 上传日志信息
     */
    private void uploadLogFilePath(String fileStringSets) {
        // Last step of the log chain: the uploaded file URL is posted to the log endpoint.
        Map<String, String> params = getDefaultParams();
        params.put("url", fileStringSets);
        params.put("sn", "");
        postRequest(UriProvider.uploadLogFile(), params, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // Both outcomes end the chain through onUploadFinish, which carries the server
                // result to the caller's callback.
                onUploadFinish(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                onUploadFinish(false);
            }
        });
    }

    /**
     * 上传文件到七牛
     *
     * @param file     文件
     * @param callBack 回调
     */
    public void upload(File file, final DataCallBack<String> callBack) {
        try {
            JSONObject _json = new JSONObject();
            // The deadline is the current Unix time in seconds plus 3600, so the token is valid
            // for one hour; for example, at 1,000,000 s the deadline is 1,003,600.
            long _dataline = System.currentTimeMillis() / 1000 + 3600;
            _json.put("deadline", _dataline);
            _json.put("scope", getQnConfigs("qnBucket"));
            String _encodedPutPolicy = UrlSafeBase64.encodeToString(_json.toString().getBytes());
            byte[] _sign = HmacSHA1Encrypt(_encodedPutPolicy);
            String _encodedSign = UrlSafeBase64.encodeToString(_sign);
            // The token has the form accessKey:encodedSign:encodedPolicy, and the signature covers
            // the encoded policy string, not the raw JSON.
            final String _upToken = getQnConfigs("qnAccessKey") + ":" + _encodedSign + ":" + _encodedPutPolicy;
            UploadManager uploadManager = new UploadManager();
            // The key argument is null, so the stored key is read back from the response JSON.
            uploadManager.put(file, null, _upToken, (key, info, response) -> {
                try {
                    if (info != null && info.isOK()) {
                        String arg1 = response.getString("key");
                        // The result is the access URL, then the key, then the suffix; for
                        // example, key "abc" gives the access URL followed by "abc?imageslim".
                        callBack.onSuccess(getQnConfigs("qnAccessUrl") + arg1 + FileUploadModel.PIC_PROCESSING);
                    } else {
                        String msg = "";
                        if (info == null) {
                            msg = "info == null and upload fail";
                        } else {
                            msg = "error msg:" + info.error + "--code:" + info.statusCode;
                        }
                        callBack.onFail(-1, msg);
                        LogUtil.e(TAG, "upload fail msg:" + msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFail(-1, e.getMessage());
                }
            }, null);

        } catch (Exception e) {
            e.printStackTrace();
            callBack.onFail(-1, e.getMessage());
        }
    }

    /**
     * 上传日志文件
     */
    public void uploadClientLog(DataCallBack<Boolean> callBack, int day) {
        // The callback is stored so that onUploadFinish can reach it from whichever thread ends
        // the chain.
        mCallBack = callBack;
        mRunnable = new UploadFileRunnable(day);
        ThreadUtil.runInThread(mRunnable);
    }

    private class UploadFileRunnable implements Runnable {
        private int mDay;

        UploadFileRunnable(int day) {
            this.mDay = day;
        }

        @Override
        public void run() {
            List<String> stringSets = new ArrayList<>();
            // Days outside 1 to 7 fall back to the default paths; for example, day 0 or 8 uses
            // getDefaultLogFilePath, and day 3 uses getLogFilePath(3).
            if (mDay < 1 || mDay > 7) {
                stringSets = LogHelper.getDefaultLogFilePath();
            } else {
                stringSets = LogHelper.getLogFilePath(mDay);
            }
            // 去重
            HashSet<String> mediaSet = new HashSet<>(stringSets);
            stringSets.clear();
            stringSets.addAll(mediaSet);

            // 拼接音视频组件路径日志
            List<String> mediaLogPaths = queryVideoComponentLogPaths();
            if (CollectionUtils.isNotEmpty(mediaLogPaths)) {
                stringSets.addAll(mediaLogPaths);
            }

            // 合并日志文件
            final File file = LogHelper.getInstance().getLogFile(false, stringSets);
            // A null or missing merged file ends the chain at once with false.
            if (file != null && file.exists()) {
                upload(file, new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // On success, the URL of the uploaded log file is passed on to the server.
                        uploadLogFilePath(data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        onUploadFinish(false);
                    }
                });
            } else {
                onUploadFinish(false);
            }
        }
    }

    /**
     * 上传文件到七牛
     *
     * @param file     文件
     * @param callBack 回调
     */
    public void uploadPhoto(File file, final DataCallBack<String> callBack) {
        try {
            JSONObject _json = new JSONObject();
            long _dataline = System.currentTimeMillis() / 1000 + 3600;
            _json.put("deadline", _dataline);
            _json.put("scope", getQnConfigs("qnBucket"));
            String _encodedPutPolicy = UrlSafeBase64.encodeToString(_json.toString().getBytes());
            byte[] _sign = HmacSHA1Encrypt(_encodedPutPolicy);
            String _encodedSign = UrlSafeBase64.encodeToString(_sign);
            final String _upToken = getQnConfigs("qnAccessKey") + ":" + _encodedSign + ":" + _encodedPutPolicy;
            UploadManager uploadManager = new UploadManager();
            // Unlike upload, this callback checks response for null before reading the key and
            // catches only JSONException.
            uploadManager.put(file, null, _upToken, (key, info, response) -> {
                try {
                    if (response != null) {
                        if (info != null && info.isOK()) {
                            String arg1 = response.getString("key");
                            callBack.onSuccess(getQnConfigs("qnAccessUrl") + arg1 + FileUploadModel.PIC_PROCESSING);
                        } else {
                            String msg = "";
                            if (info == null) {
                                msg = "info == null and upload fail";
                            } else {
                                msg = "error msg:" + info.error + "--code:" + info.statusCode;
                            }
                            callBack.onFail(-1, msg);
                            LogUtil.e(TAG, "upload fail msg:" + msg);
                        }
                    } else {
                        // With a null response, the error message is built from info the same way
                        // as the branch above.
                        String msg = info == null ? "info == null and upload fail" : "error msg:" + info.error + "--code:" + info.statusCode;
                        callBack.onFail(-1, msg);
                        LogUtil.e(TAG, "upload fail msg:" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onFail(-1, e.getMessage());
                }
            }, null);

        } catch (Exception e) {
            e.printStackTrace();
            callBack.onFail(-1, e.getMessage());
        }
    }

    /**
     * 同步上传文件到七牛
     *
     * @param file     文件
     * @return 返回上传地址
     */
    public String uploadSync(File file) {
        JSONObject _json = new JSONObject();
        // Same policy and token as the asynchronous methods, with the deadline again one hour
        // ahead.
        long _dataline = System.currentTimeMillis() / 1000 + 3600;
        try {
            _json.put("deadline", _dataline);
            _json.put("scope", getQnConfigs("qnBucket"));
            String _encodedPutPolicy = UrlSafeBase64.encodeToString(_json.toString().getBytes());
            byte[] _sign = HmacSHA1Encrypt(_encodedPutPolicy);
            String _encodedSign = UrlSafeBase64.encodeToString(_sign);
            final String _upToken = getQnConfigs("qnAccessKey") + ":" + _encodedSign + ":" + _encodedPutPolicy;
            // syncPut blocks the calling thread until the upload returns.
            JSONObject response = FileUploadModelKt.getUploadManager().syncPut(file, null, _upToken, UploadOptions.defaultOptions()).response;
            String arg1 = response.getString("key");
            return getQnConfigs("qnAccessUrl") + arg1 + FileUploadModel.PIC_PROCESSING;
        } catch (Exception e) {
            // Any failure, including a null response or a missing key, returns null instead of
            // throwing.
            e.printStackTrace();
            return null;
        }
    }
}
