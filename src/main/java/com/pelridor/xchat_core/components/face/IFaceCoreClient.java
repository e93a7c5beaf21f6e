package com.pelridor.xchat_core.components.face;

import com.pelridor.xchat_core.bean.FaceReceiveInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

import java.util.List;

/**
 * Callbacks of IFaceCore, delivered by name through CoreManager.notifyClients.
 */
public interface IFaceCoreClient extends CoreView {

    void onReceiveFace(List<FaceReceiveInfo> faceReceiveInfos);

    void shouldFaceReload();
}
