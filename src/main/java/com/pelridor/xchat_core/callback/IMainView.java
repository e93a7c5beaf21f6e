/*
 * Main screen view contract for leaving a room, receiving random room and audio prepare results,
 * showing sign-in coins and recommendations.
 */
package com.pelridor.xchat_core.callback;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.DynamicRecommendInfo;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.bean.LivePrepareInfo;
import com.pelridor.xchat_core.bean.RoomInfo;

import java.util.List;

public interface IMainView extends IMvpBaseView {
    void exitRoom();

    /**
     * The result object arrives together with an error message string.
     */
    void onSetupRandomRoomInfo(RoomInfo roomInfo, String errMsg);

    void onAudioPrepareInfoResult(LivePrepareInfo livePrepareInfo, String errMsg);

    void showSignInCoin(GiftInfo giftInfo);

    /**
     * Empty default, so implementers override it only if they display recommendations.
     */
    default void showRecommend(List<DynamicRecommendInfo> recommendInfos){}
}
