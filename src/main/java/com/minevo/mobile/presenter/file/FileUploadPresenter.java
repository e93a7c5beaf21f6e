/*
 * Uploads an image or a file through FileModel and reports the outcome to the attached view as one
 * success flag plus a URL. Both uploads send success through onFail with code 200, so a single
 * branch builds the view call.
 */
package com.minevo.mobile.presenter.file;

import view.BaseView;

import callback.ResultCallback;

import com.minevo.mobile.model.file.FileModel;
import com.minevo.mobile.contract.presenter.BasePresenter;

import java.io.File;

public class FileUploadPresenter<T extends BaseView> extends BasePresenter<T> {

    private final FileModel fileModel = new FileModel();

    public void uploadImage(File file) {
        fileModel.uploadImage(file, new ResultCallback<String>() {
            @Override
            public void onSuccess(String imUrl) {
                // Success is sent through onFail with code 200 so the view is updated in one
                // place; code == 200 then yields true.
                onFail(200, imUrl);
            }

            @Override
            public void onFail(int code, String httpImgUrl) {
                if (getMvpView() != null) {
                    getMvpView().dismissDialog();
                    getMvpView().setupUploadImageStatus(code == 200, httpImgUrl);
                }
            }
        });
    }

    public void uploadFile(File file) {
        fileModel.uploadFile(file, new ResultCallback<String>() {
            @Override
            public void onSuccess(String imUrl) {
                onFail(200, imUrl);
            }

            @Override
            public void onFail(int code, String httpImgUrl) {
                // Unlike uploadImage, this path does not call dismissDialog, so any progress
                // dialog stays up unless the view closes it.
                if (getMvpView() != null) {
                    getMvpView().setupUploadImageStatus(code == 200, httpImgUrl);
                }
            }
        });
    }
}
