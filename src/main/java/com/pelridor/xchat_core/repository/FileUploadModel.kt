/*
 * Holds one shared Qiniu UploadManager set for HTTPS, 15-second connect and response timeouts,
 * concurrent resumable uploads across five tasks, and automatic zone selection.
 */
package com.pelridor.xchat_core.repository

import com.qiniu.android.common.AutoZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager

/**
 * 七牛上传管理器，首次使用时创建
 */
val uploadManager: UploadManager by lazy {
    UploadManager(
        Configuration.Builder()
            .connectTimeout(15)
            .useHttps(true)
            .useConcurrentResumeUpload(true)
            .concurrentTaskCount(5)
            .responseTimeout(15)
            .zone(AutoZone())
            .build()
    )
}
