/*
 * Builds a single shared Qiniu upload manager on first use, with the settings listed below.
 */
package com.minevo.mobile.model.file

import com.qiniu.android.common.AutoZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager

/**
 * Kotlin's default lazy is synchronized, so concurrent first accesses still create only one
 * manager, which all callers then share.
 */
val uploadManager: UploadManager by lazy {
    val configuration = Configuration.Builder()
        .connectTimeout(15)                 // 设置连接超时时间（秒）
        .useHttps(true)                     // 是否启用HTTPS上传
        .useConcurrentResumeUpload(true)    // 启用分片上传时的并发上传
        .concurrentTaskCount(5)             // 设置并发上传任务数
        .responseTimeout(15)                // 设置服务器响应超时时间（秒）
        .zone(AutoZone())                   // 自动选择最合适的区域
        .build()

    UploadManager(configuration)
}
