/*
 * Friend-related view callbacks for friend status, apply users, across items, friends, visitor
 * records and recent chat contacts. It extends UploadImageView, so the base MVP view comes through
 * that interface. Every method is an empty default that an implementer may override.
 */
package app.ui.view;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.xchat_core.bean.AcrossItemInfo;
import com.pelridor.xchat_core.bean.ApplyUserInfo;
import com.pelridor.xchat_core.bean.FriendUser;
import com.pelridor.xchat_core.bean.UserVisitorVisitorRecordResult;

import java.util.List;

public interface FriendView extends UploadImageView {
    /**
     * Gives a boolean status with an int result code in one call.
     */
    default void showFriendStatus(boolean status, int resultCode) {
    }

    default void showApplyUsers(List<ApplyUserInfo> applyUserInfoList) {
    }

    default void showAcrossItemsForFriends(List<AcrossItemInfo> acrossItems) {
    }

    default void showFriends(List<FriendUser> friendUsers) {
    }

    default void showVisitorRecords(UserVisitorVisitorRecordResult visitorRecordResult) {
    }

    /**
     * Takes the same argument type as showFriends; which of the two is called tells an implementer
     * how to handle the list.
     */
    default void showFriendsPage(List<FriendUser> friendUsers) {
    }

    /**
     * Contacts use the NIM SDK RecentContact type, not a bean from this app.
     */
    default void showRecentContacts(List<RecentContact> contacts) {

    }

    /**
     * Takes the same AcrossItemInfo list type as showAcrossItemsForFriends.
     */
    default void showAcrossRecords(List<AcrossItemInfo> acrossItems) {
    }
}
