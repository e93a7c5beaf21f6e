package com.minevo.mobile.utils;

import com.qualerix.library_utils.log.LogUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelridor.xchat_core.libcommon.RequestManager;
import com.pelridor.xchat_framework.http_image.http.ResultInfo;
import com.pelridor.xchat_framework.http_image.http.RequestCallback2;
import com.pelridor.xchat_framework.http_image.http.RequestStats;
import com.pelridor.xchat_framework.http_image.http.ResponseCallback;
import com.pelridor.xchat_framework.util.util.codec.AesCipher;
import app.storage.StringUtils;
import params.CommonParams;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class SVGUtil {

    public static final String TAG = "SVGUtil";

    /**
     * 从缓存中获取文件, 不存在则下载
     */
    public static File getCacheFile(String url, boolean isPreload) {
        // An empty URL returns null without touching the disk or starting a download.
        if (StringUtils.isEmpty(url)) return null;
        String fileName = AesCipher.encrypt(url);
        //处理mp3类型
        if (isPreload) fileName += ".mp3";

        File rootDir = new File(SVGUtil2.ROOT_DIR);
        if (!rootDir.exists()) {
            LogUtil.d(TAG, "getCacheFile >> mkdirs = " + rootDir.mkdirs());
        }

        // The download is written to a "_temp" path and renamed only on success. A half-written
        // file therefore never sits at the target path, which the exists() check below treats as a
        // finished cache entry.
        String tempPath = SVGUtil2.ROOT_DIR + fileName + "_temp";
        String targetPath = SVGUtil2.ROOT_DIR + fileName;

        File targetFile = new File(targetPath);
        // On a cache miss this starts a background download and returns null at once. Callers must
        // fall back to the network, and only a later call sees the cached file.
        if (!targetFile.exists()) {
            ResponseCallback callback = new ResponseCallback<ResultInfo>() {
                @Override
                public void onResponse(ResultInfo response) {
                    File targetFile = new File(targetPath);
                    File tempFile = new File(tempPath);
                    LogUtil.d(TAG, "getCacheFile >> renameTo = " + tempFile.renameTo(targetFile));
                }
            };
            RequestCallback2 downloadProgressCallback = response -> {
                LogUtil.d("zip >> getCacheFile", response.toString());
            };
            RequestStats errorCallback = error -> LogUtil.e("zip", "error");
            RequestManager.instance().submitDownloadRequest(url, CommonParams.build(), tempPath,
                    callback, errorCallback, downloadProgressCallback, true);
            return null;
        }
        return targetFile;
    }

    /**
     * Decodes the local file with the shared parser and starts the animation on success. Parse
     * errors are ignored, so the view stays unchanged.
     */
    public static void playLocalSvg(String localPath, SVGAImageView svgaImageView) {

        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.decodeFromAssets(localPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        },null);

    }
}
