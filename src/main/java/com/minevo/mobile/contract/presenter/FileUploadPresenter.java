/*
 * Base presenter for views that upload images: it sends a file through FileUploadModel and reports
 * the result through setupUploadImageStatus. Each success is passed on as onFail(200, data), so
 * both outcomes share a single reporting branch. In that branch, code 200 means success and msg
 * carries the returned string.
 */
package com.minevo.mobile.contract.presenter;

import app.net.callback.DataCallBack;
import com.pelridor.xchat_core.repository.FileUploadModel;

import java.io.File;

import app.ui.view.UploadImageView;

/**
 * 功        能：文件上传基类 Presenter
 */
public class FileUploadPresenter<T extends UploadImageView> extends BasePresenter<T> {

    private final FileUploadModel fileUploadModel = new FileUploadModel();

    public void uploadFile(File file) {
        fileUploadModel.upload(file, new DataCallBack<String>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getMvpView() != null) {
                    // Only uploadFile closes the dialog before reporting; uploadPhoto leaves it
                    // open.
                    getMvpView().dismissDialog();
                    getMvpView().setupUploadImageStatus(errorCode == 200, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                // The returned data string becomes msg, and 200 makes the status flag true.
                onFail(200, data);
            }
        });
    }

    public void uploadPhoto(File file) {
        fileUploadModel.uploadPhoto(file, new DataCallBack<String>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getMvpView() != null) {
                    // The same reporting as uploadFile, but without dismissing a dialog.
                    getMvpView().setupUploadImageStatus(errorCode == 200, msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                onFail(200, data);
            }
        });
    }
}
