/*
 * Declares the callbacks a presenter can send to a room screen, covering red packets, gifts, eggs,
 * coins, turntables, user info, loading state and errors. Every method has an empty default body,
 * so a screen overrides only the callbacks it handles and any other call does nothing. It extends
 * IMvpBaseView, so implementers also take on that base view contract.
 */
package com.minevo.mobile.room.presenter;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.ActionDialogInfo;
import com.pelridor.xchat_core.bean.FHDStateModel;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.bean.ReceiveRedPackageInfo;
import com.pelridor.xchat_core.bean.RedPackageInfo;
import com.pelridor.xchat_core.bean.RoomRedPacketInfo;
import com.pelridor.xchat_core.bean.TurntableCreateInfo;
import com.pelridor.xchat_core.bean.TurntableDetails;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.im.attachment.RoomEggUpdate;

import java.util.List;

public interface RoomDetailView extends IMvpBaseView {

    default void onRoomReady() {
    }

    default void showRedPackage(RedPackageInfo info) {
    }

    default void showActionDialogs(List<ActionDialogInfo> infos) {
    }

    default void showUserInfo(UserInfo userInfo) {
    }

    default void onPlayEnd() {
    }

    default void onGiftSendStart() {
    }

    default void onDataRefresh() {
    }

    default void showEggUpdate(RoomEggUpdate info) {
    }

    default void onSendResult(boolean success, String msg) {
    }

    default void setCoinCount(int coinCount) {
    }

    default void setProgress(int progress) {
    }

    /**
     * There are two error callbacks, this one and onError2. Each has its own empty default, so
     * overriding one does not make the other reach it.
     */
    default void showRequestError(int code, String msg) {
    }

    default void showReceivedRedPackages(List<ReceiveRedPackageInfo> infos) {
    }

    default void showRoomRedPacket(RoomRedPacketInfo info) {
    }

    /**
     * The red packet id is a long. Callers pass an id together with whether that packet ended up
     * opened.
     */
    default void onRedPacketOpened(long redPackId, boolean opened) {
    }

    default void setLoading(boolean loading) {
    }

    default void showGiftReceived(GiftReceiveInfo info, boolean isVisibleRange) {
    }

    default void onError2(int code, String error) {
    }

    /**
     * The turntable callbacks and showFhdState are declared again with identical empty bodies in
     * RoomTurntableView, which extends this interface.
     */
    default void onTurntableStart() {
    }

    default void onTurntableCreated(TurntableCreateInfo info) {
    }

    default void onTurntableEnd() {
    }

    default void onTurntableReset() {
    }

    default void showTurntableDetails(TurntableDetails details) {
    }

    default void onTurntableUpdate(TurntableDetails details) {
    }

    default void showTurntableNames(List<String> list) {
    }

    default void showFhdState(FHDStateModel info) {
    }
}
