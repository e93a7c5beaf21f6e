package listener;

import com.pelridor.xchat_core.bean.UserInfo;

/**
 * Actions taken on a user from the room's online list or user card.
 */
public interface UserActionListener {

    /**
     * @param down true when an admin takes the user off the mic, false when the slot is dropped
     *             through the SDK.
     */
    void onDownMic(UserInfo userInfo, boolean down);

    void onSendGift(long uid);

    void onAtUser(UserInfo userInfo);

    void onShowUserMenu(UserInfo userInfo);

    void onShowOnlineUsers();

    void onToggleMic(UserInfo userInfo);

    void onKickUser(UserInfo userInfo);

    void onDismissOnlineUsers();
}
