/*
 * Lists the callbacks a home screen view receives: dynamic recommendations, a popup room, a random
 * room with a message, a sign-in coin gift, an audio live-prepare result with a message, and a
 * request to leave the room.
 */
package com.pelridor.xchat_core.home.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.dynamic.DynamicRecommendInfo;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.room.bean.LivePrepareInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;

import java.util.List;

public interface IMainView extends IMvpBaseView {
    void showRecommend(List<DynamicRecommendInfo> rspDynamicRecommendInfos);
    void onSetupPopupRoom(HomeRoom roomInfo);
    void onSetupRandomRoomInfo(RoomInfo roomInfo, String msg);
    void showSignInCoin(GiftInfo giftInfo);
    void exitRoom();

    void onAudioPrepareInfoResult(LivePrepareInfo livePrepareInfo, String msg);
}
