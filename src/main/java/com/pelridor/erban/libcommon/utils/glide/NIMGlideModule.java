/*
 * Configures Glide for the whole app. It puts UrlLoaderFactory ahead of the default loaders for
 * turning GlideUrl into an InputStream and sets RGB_565 as the default decode format. It sizes the
 * disk cache, memory cache and bitmap pool, and turns off manifest module parsing.
 */
package com.pelridor.erban.libcommon.utils.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

import loader.UrlLoaderFactory;

public class NIMGlideModule extends AppGlideModule {

    /**
     * Empties only the in-memory cache, leaving the disk cache intact; Glide requires this call on
     * the main thread.
     */
    public static void clearMemory(Context context) {
        //内存缓存中的东西
        Glide.get(context).clearMemory();

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // register ModelLoaders here.
        registry.prepend(GlideUrl.class, InputStream.class,
                new UrlLoaderFactory());
        Log.e("imgdebug", "registerComponents");

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置图片解码格式
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
        //设置磁盘缓存大小
        InternalCacheDiskCacheFactory memoryCacheSizeBytes = new InternalCacheDiskCacheFactory(context, 1024 * 1024 * 1024);
        // The disk cache limit is 1024*1024*1024 = 1,073,741,824 bytes, kept in the app's internal
        // cache directory.
        builder.setDiskCache(memoryCacheSizeBytes);
        //设置内存缓存大小  这个缓存是指图片从磁盘读出来以后的内存缓存大小
        int maxSize = (int) Runtime.getRuntime().maxMemory() / 6;
        // Example: a 256 MiB max heap gives 268,435,456 / 6 = 44,739,242 bytes.
        LruResourceCache memoryCacheSizeBytes2 = new LruResourceCache(maxSize);
        builder.setMemoryCache(memoryCacheSizeBytes2);
        // The bitmap pool gets the same limit, so pool and memory cache together can reach one
        // third of the max heap.
        builder.setBitmapPool(new LruBitmapPool(maxSize));

    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false skips scanning the manifest for older GlideModule entries.
        return false;
    }
}
