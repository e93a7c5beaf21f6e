/*
 * Holds two string constants naming callbacks for implementers of this CoreView interface.
 */
package com.pelridor.xchat_core.im.avroom;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface IAVRoomCoreClient extends CoreView {

    String METHOD_ON_SHOW_GIFT_DIALOG = "onShowGiftDialog";

    String dealUserComingMsg = "dealUserComingMsg";
}
