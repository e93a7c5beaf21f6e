/*
 * Declares the callbacks that a message or friend-list presenter uses to hand results to its
 * screen, on top of those of UploadImageView. Several carry the same kind of data under different
 * names. There are four for a visitor-record result and two each for friend, search, application
 * and recent-contact lists. A screen must override the name its presenter actually calls;
 * overriding another one leaves the screen silent.
 */
package messageview;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.xchat_core.bean.AcrossItemInfo;
import com.pelridor.xchat_core.bean.ApplyUserInfo;
import com.pelridor.xchat_core.bean.FriendUser;
import com.pelridor.xchat_core.bean.UserVisitorVisitorRecordResult;

import java.util.List;

import app.ui.view.UploadImageView;

/**
 * View of the message and friend-list screens (friends, visitors, friend applications, recent
 * contacts, search). Every callback has an empty default; a screen overrides the ones it shows.
 */
public interface MessageView extends UploadImageView {

    default void onFriendListLoaded(List<FriendUser> data) {
    }

    default void onFriendListResult(List<FriendUser> friends) {
    }

    default void onSearchFriendResult(List<FriendUser> data) {
    }

    default void onSearchFriendsResult(List<FriendUser> response) {
    }

    default void onVisitorRecordLoaded(UserVisitorVisitorRecordResult result) {
    }

    default void onVisitorRecordsLoaded(UserVisitorVisitorRecordResult memberInfos) {
    }

    default void onVisitorRecords(UserVisitorVisitorRecordResult data) {
    }

    default void showRecords(UserVisitorVisitorRecordResult memberInfos) {
    }

    default void onApplyListLoaded(List<ApplyUserInfo> data) {
    }

    default void onApplyListResult(List<ApplyUserInfo> applyUsers) {
    }

    /** The answer to a friend application at position in the list. */
    default void onAgreeResult(boolean success, int position) {
    }

    /**
     * Reports a handled application by its list position, in the same shape as onAgreeResult.
     */
    default void onHandleApplyResult(boolean result, int position) {
    }

    default void onAcrossListLoaded(List<AcrossItemInfo> data) {
    }

    /**
     * Delivers AcrossItemInfo rows like onAcrossListLoaded, under another name.
     */
    default void onGuestDatingRecordLoaded(List<AcrossItemInfo> data) {
    }

    default void onRecentContactsLoaded(List<RecentContact> recentContacts) {
    }

    default void showRecentContacts(List<RecentContact> recentContacts) {
    }

    default void onDataList(List<AcrossItemInfo> data) {
    }

    default void onDataRefreshed(List<AcrossItemInfo> data) {
    }

    /**
     * The List<?> callbacks carry no element type, so the overriding screen casts the items
     * itself.
     */
    default void onDataLoaded(List<?> data) {
    }

    default void onDataAppended(List<?> data) {
    }

    default void onDataEmpty(List<?> data) {
    }

    default void onDataError(List<?> data) {
    }

    default void onActionResult(boolean success, int type) {
    }

    default void onAttentionResult(boolean result, int status) {
    }

    default void onApplyList(List<?> applies) {
    }

    default void onFriendList(List<?> infos) {
    }

    default void onRecentVisitors(List<?> uids) {
    }

    default void onAcrossItems(List<?> infos) {
    }

    default void onStrangerList(List<?> currentDayFriend) {
    }

    default void onFollowListLoaded(List<?> friendUsers) {
    }

    default void onBlacklistLoaded(List<?> friendUserList) {
    }

    default void onRecommendListLoaded(List<?> friendUserList) {
    }

    default void onVisitorListLoaded(List<?> friendUserList) {
    }

    default void onFansListLoaded(List<?> friendUserList) {
    }
}
