/*
 * Declares a CoreView interface that holds only string constants whose values are callback method
 * names, such as onChangeMainItem.
 */
package com.pelridor.xchat_core.home.view;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IMainCoreClient extends CoreView {

    String METHOD_ON_INVITE_ROOM_FROM_TEAM = "onInviteRoomFromTeam";

    String METHOD_ON_CHANGE_MAIN_ITEM = "onChangeMainItem";
    String METHOD_ON_SKIP_DATING_ITEM_EVENT = "onSkipDatingItem";
    String METHOD_ON_CHANGE_ATTENTION_EVENT = "onChangeAttention";
}
