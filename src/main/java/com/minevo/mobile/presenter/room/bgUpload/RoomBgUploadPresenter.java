/*
 * Saves a room background by sending a decoration URL to RoomBgModel and reporting the outcome to
 * RoomBgView, closing its dialog when the view is attached. bgFile is only stored and returned by
 * its accessors; uploadBackground does not read it.
 */
package com.minevo.mobile.presenter.room.bgUpload;

import android.text.TextUtils;

import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.minevo.mobile.contract.presenter.FileUploadPresenter;

import roombgview.RoomBgView;

import java.io.File;

import com.pelridor.xchat_core.repository.RoomBgModel;

public class RoomBgUploadPresenter extends FileUploadPresenter<RoomBgView> {
    private File bgFile;
    private final RoomBgModel bgModel = new RoomBgModel();

    public File getBgFile() {
        return bgFile;
    }

    public void setBgFile(File bgFile) {
        this.bgFile = bgFile;
    }


    public void uploadBackground(String decorationUrl) {
        this.bgModel.saveBackground(decorationUrl, new HttpRequestCallBack<Object>() {
            public void onSuccess(String message, Object response) {
                if (RoomBgUploadPresenter.this.getMvpView() != null) {
                    RoomBgUploadPresenter.this.getMvpView().showUploadSuccess();
                    RoomBgUploadPresenter.this.getMvpView().dismissDialog();
                }
            }

            public void onFailure(int code, String msg) {
                // A failure with a null or empty message does nothing at all: there is no toast
                // and the dialog stays open.
                if (!TextUtils.isEmpty(msg) && RoomBgUploadPresenter.this.getMvpView() != null) {
                    RoomBgUploadPresenter.this.getMvpView().toast(msg);
                    RoomBgUploadPresenter.this.getMvpView().dismissDialog();
                }
            }
        });
    }
}
