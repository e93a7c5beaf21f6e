/*
 * Serves the messages and friends screens by combining NIM SDK calls with MsgModel and AcrossModel
 * HTTP requests. Each load method forwards its result to one FriendView method. Most of them
 * handle failure by calling their own onSuccess with null, so the view gets null instead of an
 * error. The exceptions are agreeApply and loadGuestDatingRecord, which toast the error.
 * sendStrangerUnreadCount builds and sends a custom IM message without touching the view.
 */
package com.minevo.mobile.contract.presenter;

import app.ui.view.FriendView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.xchat_core.bean.AcrossItemInfo;
import com.pelridor.xchat_core.bean.ApplyUserInfo;
import com.pelridor.xchat_core.bean.FriendUser;
import com.pelridor.xchat_core.bean.UserVisitorVisitorRecordResult;
import com.pelridor.xchat_core.im.attachment.StrangerUnreadCountAttachment;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.repository.AcrossModel;
import com.pelridor.xchat_core.repository.MsgModel;
import com.minevo.mobile.R;

import java.util.List;

public class UserMsgPresenter extends FileUploadPresenter<FriendView> {

    /**
     * One model instance is created in the constructor and shared by all request methods.
     */
    private MsgModel msgModel;

    public UserMsgPresenter(){
        msgModel = new MsgModel();
    }

    /**
     * Delegates to the NIM FriendService with the given IM account string.
     */
    public boolean isMyFriend2(String uid){
        return NIMClient.getService(FriendService.class).isMyFriend(uid);
    }

    public void loadRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int i, List<RecentContact> recentContacts, Throwable throwable) {
                        if (getMvpView() != null) {
                            getMvpView().showRecentContacts(recentContacts);
                        }
                    }
                });
    }

    public void searchFriends(String key) {
        // The search always asks for page 1, so only the first page of matches is shown.
        msgModel.searchFriendUser(1, key, new HttpRequestCallBack<List<FriendUser>>(){
            @Override
            public void onSuccess(String message, List<FriendUser> response) {
                if (getMvpView() != null){
                    getMvpView().showFriendsPage(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure goes through onSuccess with null, so showFriendsPage must accept null.
                // msg is passed as the message but is not displayed.
                onSuccess(msg, null);
            }
        });
    }

    public void sendStrangerUnreadCount(int unreadCount, long locationTime, String content){
        CustomMessageConfig config = new CustomMessageConfig();
        // The message is built so that it does not raise the receiver's unread count.
        config.enableUnreadCount = false;
        StrangerUnreadCountAttachment attachment = new StrangerUnreadCountAttachment(42, 1);
        attachment.setUnreadCount(unreadCount);
        attachment.setTime(locationTime);
        attachment.setContent(content);
        // Sent one-to-one to a fixed account, with empty text; the attachment carries the count,
        // time and content.
        IMMessage unreadCountMessage = MessageBuilder.createCustomMessage("1861844", SessionTypeEnum.P2P, "", attachment, config);
        NIMClient.getService(MsgService.class).sendMessage(unreadCountMessage, false);
    }

    public void agreeApply(long uid, int status, int position){
        msgModel.agree(uid, status, new HttpRequestCallBack<Object>(){

            @Override
            public void onSuccess(String message, Object response) {
                if (getMvpView() != null) {
                    // status 2 selects the first toast text and any other value selects the
                    // second. position is passed back unchanged so the view can update that row.
                    getMvpView().toast(status == 2 ? getString(R.string.todo12) : getString(R.string.todo13));
                    getMvpView().showFriendStatus(true, position);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() != null) {
                    getMvpView().toast(msg);
                    getMvpView().showFriendStatus(false, position);
                }
            }
        });
    }

    public void loadApplies(int page, boolean isRefresh){
        // The page size is fixed at 20, and isRefresh is passed to the model ahead of the page
        // number.
        msgModel.applies(isRefresh, page, 20, new HttpRequestCallBack<List<ApplyUserInfo>>(){
            @Override
            public void onSuccess(String message, List<ApplyUserInfo> response) {
                if (getMvpView() != null){
                    getMvpView().showApplyUsers(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the view gets showApplyUsers(null), which it cannot tell apart from a
                // null success.
                onSuccess(msg, null);
            }
        });
    }

    public void loadRecentVisitors(int page, String keyWord){
        // The result arrives as one visitor-record object, unlike loadRecentVisitorsAcross, which
        // uses the same model call with a list callback.
        msgModel.getRecentVisitors(page, keyWord, new HttpRequestCallBack<UserVisitorVisitorRecordResult>(){
            @Override
            public void onSuccess(String message, UserVisitorVisitorRecordResult response) {
                if (getMvpView() != null){
                    getMvpView().showVisitorRecords(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    public void loadFriendList(int page){
        msgModel.getFriendUserList(page, new HttpRequestCallBack<List<FriendUser>>(){
            @Override
            public void onSuccess(String message, List<FriendUser> response) {
                if (getMvpView() != null){
                    getMvpView().showFriends(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    public void loadGuestDatingRecord(long uid, int page) {
        // Unlike most loaders here, failure shows the message as a toast instead of sending null
        // to the list.
        msgModel.getGuestDatingRecord(uid, page , new HttpRequestCallBack<List<AcrossItemInfo>>() {
            @Override
            public void onSuccess(String s, List<AcrossItemInfo> acrossItemInfos) {
                if (getMvpView() != null){
                    getMvpView().showAcrossRecords(acrossItemInfos);
                }
            }
            @Override
            public void onFailure(int i, String s) {
                if (getMvpView() != null){
                    getMvpView().toast(s);
                }
            }
        });
    }

    public void loadRecentVisitorsAcross(int page, String keyWord){
        // Same request as loadRecentVisitors, but the reply is typed as an AcrossItemInfo list and
        // shown through showAcrossItemsForFriends.
        msgModel.getRecentVisitors(page, keyWord, new HttpRequestCallBack<List<AcrossItemInfo>>(){
            @Override
            public void onSuccess(String message, List<AcrossItemInfo> response) {
                if (getMvpView() != null){
                    getMvpView().showAcrossItemsForFriends(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    public void loadThumbList(int page, int pageSize){
        // A new AcrossModel is created on every call, and results go to the same view method as
        // loadRecentVisitorsAcross.
        new AcrossModel().getThumbList(page, pageSize, new HttpRequestCallBack<List<AcrossItemInfo>>(){
            @Override
            public void onSuccess(String message, List<AcrossItemInfo> response) {
                if (getMvpView() != null) {
                    getMvpView().showAcrossItemsForFriends(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }
}
