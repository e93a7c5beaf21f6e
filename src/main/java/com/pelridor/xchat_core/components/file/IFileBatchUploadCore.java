/*
 * Queues local files for upload by path, reports whether a path is still pending, and registers
 * listeners per Context that the implementation notifies of every result.
 */
package com.pelridor.xchat_core.components.file;

import android.content.Context;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

/**
 * 文件批量上传
 * 状态统一通过 {@link FileManagerCallback} 接口来回调
 */
public interface IFileBatchUploadCore extends IBaseCore {

    boolean isUploading(String url);

    void registerFileManagerCallback(Context context, FileManagerCallback fileManagerCallback);

    void unregisterFileManagerCallback(Context context);

    void addUploadQueue(String localUrl);

}
