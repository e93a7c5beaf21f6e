/*
 * Merges the base MVP view, UploadImageView's upload-status callback and CoreView. One implementer
 * can then receive home rooms, followed users, fans, live-prepare results and live status. Every
 * method here is an empty default.
 */
package app.ui.view;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.xchat_core.bean.FansUser;
import com.pelridor.xchat_core.bean.FollowedUser;
import com.pelridor.xchat_core.bean.HomeRoom;
import com.pelridor.xchat_core.bean.LivePrepareInfo;
import com.pelridor.xchat_framework.coremanager.CoreView;

import java.util.List;

public interface FollowersView extends IMvpBaseView, UploadImageView, CoreView {
    default void showHomeRooms(List<HomeRoom> list) {
    }

    default void showFollowedUsers(List<FollowedUser> list) {
    }

    /**
     * A single fan arrives with an int result code, not in a list.
     */
    default void showFanUser(FansUser fansUser, int friendResultCode) {
    }

    default void onGetPreparePowerResult(List<LivePrepareInfo> list) {
    }

    /**
     * Same pattern as showFanUser: one followed user plus an int result code.
     */
    default void showFollowedUser(FollowedUser followedUser, int followResultCode) {
    }

    default void showLiveStatus(boolean isLiving) {
    }

    default void showFans(List<FansUser> list) {
    }
}
