/*
 * Holds only string constants naming callback methods and declares no callback methods of its own.
 */
package com.pelridor.xchat_core.event;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IMainCoreClient extends CoreView {

    String METHOD_ON_SKIP_DATING_ITEM_EVENT = "onSkipDatingItem";
    String METHOD_ON_CHANGE_MAIN_ITEM = "onChangeMainItem";
    String METHOD_ON_CHANGE_ATTENTION_EVENT = "onChangeAttention";
    String METHOD_ON_INVITE_ROOM_FROM_TEAM = "onInviteRoomFromTeam";
}
