package com.minevo.mobile.contract.presenter;

import com.pelridor.xchat_core.repository.RoomBgModel;

/**
 * Upload presenter with no view type. Each instance creates its own roomBgModel.
 */
public class RoomBgUploadPresenter extends FileUploadPresenter<Object> {

    private final RoomBgModel roomBgModel = new RoomBgModel();

}
