/*
 * Room presenter base that holds no fields of its own and reads and writes everything through the
 * AvRoomDataManager singleton. It covers the current RoomInfo, room-type checks, the attention
 * flag, and queues of effect, special-bubble and public-text floating messages. Because state
 * lives in that singleton, two presenters calling these methods see the same room. Chat messages
 * go out through ReUsedSocketManager's custom-message call.
 */
package com.minevo.mobile.room.presenter;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.RoomMemberComeInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.ReUsedSocketManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.im.base.IMProCallBack;
import com.pelridor.xchat_core.im.base.IMReportBean;

public abstract class BaseRoomPresenter<V extends IMvpBaseView> extends com.minevo.mobile.contract.presenter.BasePresenter<V> {


    public BaseRoomPresenter() {
    }

    /**
     * Returns 0 when there is no current room. So with no room, isRoomType(0) is true and
     * isNotRoomType(n) is true for every nonzero n.
     */
    private int getRoomType() {
        RoomInfo roomInfo = getCurrentRoomInfo2();
        if (roomInfo != null) {
            return roomInfo.getType();
        } else {
            return 0;
        }
    }


    public boolean hasNextRoomEffect() {
        return AvRoomDataManager.get().hasNextRoomEffectComingInfo();
    }

    public boolean hasNextSpecialTextMsgFloating() {
        return AvRoomDataManager.get().hasNextSpecialTextMsgFloatingMsg();
    }

    // 房间类型是否为 4、6 或 8
    public boolean isSpecialRoomType() {
        // Each isRoomType call reads the current room again. With no room the type is 0, so the
        // result is false.
        return isRoomType(4) || isRoomType(6)
                || isRoomType(8);
    }

    /**
     * 增加特殊气泡消息数据
     *
     * @param roomEvent 消息数据
     */
    public void addSpecialTextMsg(RoomEvent roomEvent) {
        AvRoomDataManager.get().addSpecialTextMsgComingInfo(roomEvent);
    }

    /**
     * 增加房间公聊消息泡消息数据
     *
     * @param roomEvent 消息数据
     */
    public void addRoomTextMsg(RoomEvent roomEvent) {
        AvRoomDataManager.get().addRoomTextMsgComingInfo(roomEvent);
    }

    /**
     * 释放房间数据
     */
    public void releaseRoomData() {
        AvRoomDataManager.get().release();
    }


    public void sendRoomMessage(ChatRoomMessage message) {
        // The socket call needs the room id as a String, so getRoom_id() is converted. Both
        // callback methods are empty, so neither a send error nor success reaches the view.
        ReUsedSocketManager.get().sendCustomMessage(String.valueOf(message.getRoom_id()), message, new IMProCallBack() {
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onSuccessPro(IMReportBean imReportBean) {

            }
        });
    }

    public void setAttention2(boolean isAttention) {
        AvRoomDataManager.get().setAttention(isAttention);
    }

    public void updateRedPkgId(long packetId) {
        // Sets the id directly on the RoomInfo held by AvRoomDataManager, so later readers of the
        // current room see it. With no room nothing happens.
        RoomInfo roomInfo = getCurrentRoomInfo2();
        if (roomInfo != null) {
            roomInfo.setRedPkgId(packetId);
        }
    }

    /**
     * Needs both owner uid and type to match. For example, in a room owned by uid 100 with type 4,
     * (100, 4) gives true, while (100, 6) and (101, 4) give false. With no room the result is
     * false.
     */
    public boolean isRoomOwnerOfType(long uid, int roomType) {
        RoomInfo roomInfo = getCurrentRoomInfo2();
        if (roomInfo == null) {
            return false;
        }

        if (roomInfo.getUid() == uid && roomInfo.getType() == roomType) {
            return true;
        }

        return false;
    }

    public boolean isEqual(int type1, int type2) {
        if (type1 == type2) {
            return true;
        }
        return false;
    }

    /**
     * 房间类型
     *
     * @param roomType 房间类型
     * @return true是该类型 false是不是该类型
     */
    public boolean isRoomType(int roomType) {
        if (getRoomType() == roomType)
            return true;

        return false;
    }

    /**
     * 房间类型
     *
     * @param roomType 房间类型
     * @return true是该类型 false是不是该类型
     */
    public boolean isNotRoomType(int roomType) {
        if (getRoomType() != roomType) {
            return true;
        }

        return false;
    }

    public RoomInfo getCurrentRoomInfo2() {
        return AvRoomDataManager.get().getCurrentRoomInfo();
    }

    public RoomMemberComeInfo getMemberComeInfo2() {
        return AvRoomDataManager.get().getMemberComeInfo();
    }

    /**
     * 是否关注
     */
    public boolean isAttention2() {
        return AvRoomDataManager.get().isAttention();
    }

    /**
     * 获取房间在线人数
     *
     * @return 房间在线人数
     */
    public int getOnlineNum2() {
        // getCurrentRoomInfo2 is read twice. With no room the count is 0.
        return getCurrentRoomInfo2() != null ? getCurrentRoomInfo2().getOnlineNum() : 0;
    }

    public RoomEvent getRoomEffectComeInfo2() {
        return AvRoomDataManager.get().getRoomEffectComeInfo();
    }

    /**
     * Unlike getTextMsgFloatingInfo2, the name of the manager call says the first special entry is
     * removed as it is returned.
     */
    public RoomEvent getAndRemoveFirstSpecialMsgFloatingInfo2() {
        return AvRoomDataManager.get().getAndRemoveFirstSpecialMsgFloatingInfo();
    }


    public boolean hasNextTextMsgFloating2() {
        return AvRoomDataManager.get().hasNextTextMsgFloating();
    }

    public RoomEvent getTextMsgFloatingInfo2() {
        return AvRoomDataManager.get().getTextMsgFloatingInfo();
    }


}
