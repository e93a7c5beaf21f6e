/*
 * Attaches FileUploadPresenter's upload handling to an UploadImageView and holds a RoomBgModel.
 */
package com.minevo.mobile.contract.presenter;

import com.pelridor.xchat_core.repository.RoomBgModel;

import app.ui.view.UploadImageView;

public class RoomBgUploadPresenter extends FileUploadPresenter<UploadImageView> {

    private final RoomBgModel roomBgModel = new RoomBgModel();

}
