/*
 * Plays SVGA animations from app assets, from a disk cache or straight from a URL, and keeps that
 * cache filled. getCacheFile returns the cached file for a URL when it exists; otherwise it starts
 * a background download and returns null. The playSvg overloads call getCacheFile first and decode
 * from the file when one is returned, or else decode from the URL. So the first play of a URL
 * decodes from the network while the download fills the cache, and later plays read the file. The
 * only shared state is the cache directory under ROOT_DIR.
 */
package com.minevo.mobile.utils;

import android.content.Context;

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
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import app.storage.StringUtils;
import params.CommonParams;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;

import org.jetbrains.annotations.NotNull;

/**
 * <p> svga效果解析与缓存处理
 */
public class SVGUtil {

    public static final String TAG = "SVGUtil";

    /**
     * Built from the app context when the class loads, so BasicConfig must already hold its app
     * context the first time SVGUtil is used. The trailing "/" lets file names be appended
     * directly.
     */
    public static final String ROOT_DIR = BasicConfig.INSTANCE.getAppContext().getCacheDir() + "/"
            + BasicConfig.INSTANCE.getAppContext().getPackageName() + "/cacheSvg/";

    /**
     * 从缓存中获取文件, 不存在则下载
     */
    public static File getCacheFile(String url, boolean isPreload) {
        // A null or empty url returns null and starts no download. The two-argument playSvg
        // overload relies on this to skip the audio preload.
        if (StringUtils.isEmpty(url)) return null;
        // A cache lookup only hits if AesCipher.encrypt returns the same text for the same url on
        // every call.
        String fileName = AesCipher.encrypt(url);
        //处理mp3类型
        if (isPreload) fileName += ".mp3";

        File rootDir = new File(ROOT_DIR);
        if (!rootDir.exists()) {
            LogUtil.d(TAG, "getCacheFile >> mkdirs = " + rootDir.mkdirs());
        }

        // The download is written to the "_temp" path and is renamed only in the success callback.
        // This keeps a partly written download from showing up under targetPath as a finished
        // file.
        String tempPath = ROOT_DIR + fileName + "_temp";
        String targetPath = ROOT_DIR + fileName;

        File targetFile = new File(targetPath);
        // Only targetPath is checked, so a call made while an earlier download of the same URL is
        // still running submits another download.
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
            // Null is returned as soon as the download is submitted, so callers treat the file as
            // not cached and decode from the network this time.
            return null;
        }
        return targetFile;
    }

    public static void playLocalSvg(String localPath, SVGAImageView svgaImageView) {

        SVGAParser parser = SVGAParser.Companion.shareParser();
        // The path is read from the app's assets, not the file system. Decode errors are ignored,
        // so the view keeps whatever it showed before.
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

    /**
     * Passes "" as the preload URL, which getCacheFile rejects at once, so no audio is fetched.
     */
    public static void playSvg(Context context, String url, SVGAParser.ParseCompletion callback) throws Exception {
        playSvg(context, url, "", callback);
    }

    @kotlin.Deprecated(message = "when voice-file the download ending, still not callback")
    public static void playSvg(Context context, String url, String preloadAudioUrl, SVGAParser.ParseCompletion callback) throws Exception {
        SVGAParser parser = SVGAParser.Companion.shareParser();
        // The audio is only pulled into the cache. The returned file is used just for the log
        // below, which prints true while the download is still pending.
        File preload = SVGUtil.getCacheFile(preloadAudioUrl, true);
        LogUtil.d(TAG, "playSvg >> preload : " + (preload == null));

        File targetFile = SVGUtil.getCacheFile(url, false);
        if (targetFile != null) {
            // Exceptions from opening the file or from building the URL are not caught here and
            // reach the caller, as the throws clause declares.
            parser.decodeFromInputStream(new BufferedInputStream(new FileInputStream(targetFile)), targetFile.getAbsolutePath(), callback, true, null, null);
        } else {
            URL url_ = new URL(url);
            parser.decodeFromURL(url_, callback, null);
        }
    }

    /**
     * Shows the decoded animation directly on svgaView. Any exception is logged and reported to
     * Bugly, and decode errors are ignored.
     */
    public static void playSvg(String url, Context context, SVGAImageView svgaView) {
        try {
            SVGAParser parser = SVGAParser.Companion.shareParser();
            final File targetFile = SVGUtil.getCacheFile(url, false);
            if (targetFile != null) {
                parser.decodeFromInputStream(new BufferedInputStream(new FileInputStream(targetFile)), targetFile.getAbsolutePath(), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaView.setImageDrawable(drawable);
                        svgaView.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                }, true, null, null);
            } else {
                URL url_ = new URL(url);
                parser.decodeFromURL(url_, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaView.setImageDrawable(drawable);
                        svgaView.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                }, null);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Does the same lookup but catches exceptions, so a failure before decoding starts still
     * reaches the caller through callback.onError.
     */
    public static void playSvg(String url, Context context, SVGAParser.ParseCompletion callback) {
        try {
            SVGAParser parser = SVGAParser.Companion.shareParser();
            final File targetFile = SVGUtil.getCacheFile(url, false);
            if (targetFile != null) {
                parser.decodeFromInputStream(new BufferedInputStream(new FileInputStream(targetFile)), targetFile.getAbsolutePath(), callback, true, null, null);
            } else {
                URL url_ = new URL(url);
                parser.decodeFromURL(url_, callback, null);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            CrashReport.postCatchedException(e);
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
