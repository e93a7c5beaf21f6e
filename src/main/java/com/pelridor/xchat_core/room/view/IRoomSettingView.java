package com.pelridor.xchat_core.room.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.TabInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;

import java.util.List;

/**
 * 房间设置View
 *
 */
public interface IRoomSettingView extends IMvpBaseView {
    /**
     * 更新房间信息成功
     */
    void updateRoomInfoSuccess(RoomInfo roomInfo);

    /**
     * 更新房间信息失败
     */
    void updateRoomInfoFail(String error);

    /**
     * 请求标签成功
     */
    void onResultRequestTagAllSuccess(List<TabInfo> tabInfos);

    /**
     * 请求标签请求失败
     */
    void onResultRequestTagAllFail(String error);

}
