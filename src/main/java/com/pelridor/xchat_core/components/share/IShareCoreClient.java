/*
 * Listener contract for sharing results: room, H5 and report shares each have a success callback,
 * and only room and H5 shares also have failure and cancel callbacks.
 */
package com.pelridor.xchat_core.components.share;

import com.pelridor.xchat_framework.coremanager.CoreView;

/**
 * Callbacks of IShareCore, delivered by name through CoreManager.notifyClients.
 */
public interface IShareCoreClient extends CoreView {

    void onShareRoom();

    void onShareRoomFail();

    void onShareRoomCancel();

    void onShareH5(String platform);

    void onShareH5Fail();

    void onShareH5Cancel();

    void onShareReport();
}
