/*
 * Drives a messaging screen's MessageView from network and IM calls. Each public method starts one
 * request through the shared MsgModel, a newly built service object or the IM SDK; apart from
 * isFriend and sendStrangerUnreadCount, each passes the result back through a MessageView
 * callback. Every callback first checks getMvpView(), so a response that arrives with no view
 * attached is dropped instead of dereferencing null. Most list loaders route onFailure into
 * onSuccess with null data, so the view sees a null list and no error text. The calls do not
 * depend on each other, and only the model is shared between them.
 */
package com.minevo.mobile.presenter.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.xchat_core.across.AcrossItemInfo;
import com.pelridor.xchat_core.bean.FriendUser;
import com.pelridor.xchat_core.im.attachment.StrangerUnreadCountAttachment;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.model.UserVisitorVisitorRecordResult;
import com.pelridor.xchat_core.msg.ApplyUserInfo;
import com.pelridor.xchat_core.msg.MsgModel;
import com.minevo.mobile.R;
import com.minevo.mobile.presenter.file.FileUploadPresenter;

import messageview.MessageView;

import java.util.List;

import acrossmodel.AcrossService;
import friendmodel.FriendApplyService;

public class UserMsgPresenter extends FileUploadPresenter<MessageView> {

    /**
     * Created once per presenter and used by the agree, applies, visitor, friend-list,
     * dating-record and search calls; the friend-apply and across requests build their own service
     * object instead.
     */
    private MsgModel model;

    public UserMsgPresenter() {
        this.model = new MsgModel();
    }

    public void agreeApply(long uid, final int agreeType, final int position) {
        this.model.agree(uid, agreeType, new HttpRequestCallBack<Object>() {
            public void onSuccess(String message, Object data) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().toast((2 == agreeType ? UserMsgPresenter.this.getString(R.string.todo12) : UserMsgPresenter.this.getString(R.string.todo13)));
                    UserMsgPresenter.this.getMvpView().onAgreeResult(true, position);
                }
            }

            public void onFailure(int code, String msg) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().toast(msg);
                    UserMsgPresenter.this.getMvpView().onAgreeResult(false, position);
                }
            }
        });
    }

    public void loadApplies(int page, boolean isFirst) {
        // The page size is fixed at 20 per request, and isFirst and page are forwarded as given.
        this.model.applies(isFirst, page, 20, new HttpRequestCallBack<List<ApplyUserInfo>>() {
            public void onSuccess(String message, List<ApplyUserInfo> data) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().onApplyListLoaded(data);
                }
            }

            public void onFailure(int code, String msg) {
                // A failure reaches the view as onApplyListLoaded(null); msg is dropped because
                // the view method takes only the list.
                onSuccess(msg, null);
            }
        });
    }

    public void sendApplyRequest(long uid) {
        new FriendApplyService().applyFriend(uid, new HttpRequestCallBack<Object>() {
            public void onSuccess(String data, Object jsonObject) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().dismissDialog();
                    UserMsgPresenter.this.getMvpView().toast(R.string.s_application_successful);
                }
            }

            // The dialog is dismissed on either outcome. Failure code 2103 opens the charge dialog
            // in place of a toast, and any other code toasts the server message.
            public void onFailure(int code, String msg) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().dismissDialog();
                    if (code == 2103) {
                        UserMsgPresenter.this.getMvpView().showChargeDialog();
                    } else {
                        UserMsgPresenter.this.getMvpView().toast(msg);
                    }
                }
            }
        });
    }

    public void loadVisitorRecords(int page, String uid) {
        // Results arrive as one UserVisitorVisitorRecordResult. loadRecentVisitors calls the same
        // model method with the same page and id but expects a List<AcrossItemInfo> and reports to
        // onAcrossListLoaded.
        this.model.getRecentVisitors(page, uid, new HttpRequestCallBack<UserVisitorVisitorRecordResult>() {
            public void onSuccess(String message, UserVisitorVisitorRecordResult data) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().onVisitorRecordLoaded(data);
                }
            }

            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    public void loadFriendList(int type) {
        this.model.getFriendUserList(type, new HttpRequestCallBack<List<FriendUser>>() {
            public void onSuccess(String message, List<FriendUser> data) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().onFriendListLoaded(data);
                }
            }

            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    public void loadGuestDatingRecords(long uid, int page) {
        this.model.getGuestDatingRecord(uid, page, new HttpRequestCallBack<List<AcrossItemInfo>>() {
            public void onSuccess(String message, List<AcrossItemInfo> data) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().onGuestDatingRecordLoaded(data);
                }
            }

            // Unlike the other list loaders here, a failure only toasts msg and never calls
            // onGuestDatingRecordLoaded, so the view gets no null-list signal.
            public void onFailure(int code, String msg) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().toast(msg);
                }
            }
        });
    }

    public void loadRecentVisitors(int page, String userId) {
        this.model.getRecentVisitors(page, userId, new HttpRequestCallBack<List<AcrossItemInfo>>() {
            public void onSuccess(String message, List<AcrossItemInfo> data) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().onAcrossListLoaded(data);
                }
            }

            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    public void loadAcrossItems(int page, int tag) {
        // A new AcrossService is built for each call and tag is forwarded unchanged. Its results
        // share onAcrossListLoaded with loadRecentVisitors.
        new AcrossService().getAcrossList(page, tag, new HttpRequestCallBack<List<AcrossItemInfo>>() {
            public void onSuccess(String message, List<AcrossItemInfo> data) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().onAcrossListLoaded(data);
                }
            }

            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    /**
     * Answers synchronously from the IM SDK's FriendService, with no callback or view involvement.
     */
    public boolean isFriend(String uid) {
        return NIMClient.getService(FriendService.class).isMyFriend(uid);
    }

    public void loadRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            // The wrapper calls this for success and failure alike. code and exception are not
            // checked, so the view receives whatever result holds.
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().onRecentContactsLoaded(result);
                }
            }
        });
    }

    public void searchFriends(String query) {
        // The first argument to searchFriendUser is always 1; only query varies between calls.
        this.model.searchFriendUser(1, query, new HttpRequestCallBack<List<FriendUser>>() {
            public void onSuccess(String message, List<FriendUser> data) {
                if (UserMsgPresenter.this.getMvpView() != null) {
                    UserMsgPresenter.this.getMvpView().onSearchFriendResult(data);
                }
            }

            public void onFailure(int code, String msg) {
                onSuccess(msg, null);
            }
        });
    }

    /**
     * Builds a custom P2P message that carries the unread count, time and tip text, and sends it
     * to the fixed account "1861844" with empty text content. Nothing is reported back to the
     * view.
     */
    public void sendStrangerUnreadCount(int unreadCount, long time, String strangerTips) {
        CustomMessageConfig config = new CustomMessageConfig();
        // With enableUnreadCount set to false, this message does not add to the unread count of
        // the session it lands in.
        config.enableUnreadCount = false;
        StrangerUnreadCountAttachment attachment = new StrangerUnreadCountAttachment(42, 1);
        attachment.setUnreadCount(unreadCount);
        attachment.setTime(time);
        attachment.setContent(strangerTips);
        IMMessage message = MessageBuilder.createCustomMessage("1861844", SessionTypeEnum.P2P, "", attachment, config);
        // The second argument, false, sends this as a new message rather than a resend, and no
        // callback is attached to the result.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }
}
