/*
 * Drives a one-to-one chat screen. Each action calls MsgModel or UserMvpModel asynchronously, and
 * the callback passes the result to the attached view as a message to send, a toast or a dialog.
 * Callbacks that touch the view check getMvpView() for null first, because the view may have gone
 * before the reply arrives. Some flows chain: audioRecordMsgStatus calls receiveGift on success,
 * operatorJoinTeam builds its reply with sendOperatorInviteNimMessage, and the items from
 * showReportDialog call commitReport. The remaining builders create NIM message objects without
 * sending them.
 */
package com.netease.nim.uikit.presenter;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.bean.GuildInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.nim.INimCoreClient;
import com.pelridor.xchat_core.components.nim.INimMsgCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.nim_attachment.InviteJoinTeamAttachment;
import com.pelridor.xchat_core.repository.MsgModel;
import com.pelridor.xchat_core.repository.UserMvpModel;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import dialog.TextItem;

import app.net.callback.DataCallBack;

/**
 * P2P会话界面
 */
public class NimMessagePresenter extends AbstractMvpPresenter<INimMessageView> {

    private UserMvpModel userMvpModel = new UserMvpModel();
    private MsgModel mMsgModel = new MsgModel();

    public String getUserAvatar() {
        // Falls back to an empty string when no logged-in user is cached. Otherwise it returns
        // whatever avatar the cached user holds.
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (userInfo == null) {
            return "";
        }
        return userInfo.getAvatar();
    }

    public void sendGift(String account, GiftInfo giftInfo) {
        // On success the model returns the gift message, and the view sends it. On failure the
        // error text is toasted, and errno 2103 also opens the charge dialog.
        mMsgModel.sendGift(account, giftInfo, new DataCallBack<IMMessage>() {
            @Override
            public void onSuccess(IMMessage data) {
                if (null != getMvpView()) {
                    getMvpView().sendNimMessage(data);
                }
            }

            @Override
            public void onFail(int errno, String data) {
                if (null != getMvpView()) {
                    getMvpView().toast(data);
                    if (errno == 2103){
                        getMvpView().showChargeDialog();
                    }
                }
            }
        });
    }

    public void receiveGift(String account, long guidId) {
        mMsgModel.receiveGift(account, guidId, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (null != getMvpView()) {
                    getMvpView().toast(message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != getMvpView()) {
                    // The failure message is toasted on every failure, after the record dialog
                    // opens for code 12002. guidId is the id handed to that dialog.
                    if (code == 12002) {//需要视频认证
                        getMvpView().showShowRecordDialog(guidId);
                    }
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * 投诉
     *
     * @param targetType
     * @param targetUid
     * @param reportReason
     */
    public void commitReport(int targetType, String targetUid, int reportReason) {
        mMsgModel.commitReport(targetType, targetUid, reportReason, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (null != getMvpView()) {
                    // Shows a fixed success string from resources; the server message is ignored.
                    getMvpView().toast(R.string.s_the_report_is_successful);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != getMvpView()) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    public IMMessage buildRandomMessage(List<String> texts, String account) {
        // Picks one entry uniformly at random: for three texts, nextInt(3) yields 0, 1 or 2. An
        // empty list makes nextInt throw IllegalArgumentException, so callers must pass at least
        // one text.
        int index = new Random().nextInt(texts.size());
        String text = texts.get(index);
        // Only builds the message; the caller must send it.
        return MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
    }

    public void chatVipConfirm(long uid) {
        // Has no callback, so the view never learns the outcome.
        mMsgModel.chatVipConfirm(uid);
    }

    //审核小秘书
    public boolean checkJuniorSecretary(String account) {
        // Matches the account by exact string against a fixed list of twelve ids. A null account
        // returns false, because equals is called on the literals.
        if ("9".equals(account) ||
                "10016".equals(account) ||
                "119".equals(account) ||
                "1094244".equals(account) ||
                "444".equals(account) ||
                "1094290".equals(account) ||
                "443".equals(account) ||
                "1094275".equals(account) ||

                "445".equals(account) ||
                "1094296".equals(account) ||

                "446".equals(account) ||
                "1094299".equals(account)
        ) {
            return true;
        }

        return false;
    }

    //发送自定义通知消息
    public IMMessage sendInviteNimMessage(String account, String teamId) {
        // The values 40 and 1 go to the attachment as given. The message body is left empty, and
        // the team id travels in the attachment. The message is only built, not sent.
        InviteJoinTeamAttachment inviteAttachment = new InviteJoinTeamAttachment(40, 1, teamId);
        IMMessage message = MessageBuilder.createCustomMessage(account,
                SessionTypeEnum.P2P, "", inviteAttachment);
        return message;
    }

    /**
     * Answers a team invite received from account; once the server takes the answer, the reply
     * text goes to account.
     */
    public void operatorJoinTeam(String account, String inviteUuid, boolean agree) {
        mMsgModel.operatorJoinTeam(inviteUuid, agree, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                if (null != getMvpView()) {
                    // The reply is built only after the server accepts the answer. A failed call
                    // therefore sends no text and only shows the error.
                    getMvpView().sendNimMessage(sendOperatorInviteNimMessage(account, agree));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != getMvpView()) {
                    getMvpView().toast(msg);
                }
            }
        });
    }

    /**
     * Only builds the text; the view's sendNimMessage does the sending. The agree flag picks
     * between the two resource strings.
     */
    public IMMessage sendOperatorInviteNimMessage(String account, boolean agree) {
        IMMessage inviteMessage;
        if (agree) {
            inviteMessage = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, getString(R.string.s_agree_to_join_the_tribe));
        } else {
            inviteMessage = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, getString(R.string.s_refuse_to_join_the_tribe));
        }
        return inviteMessage;
    }

    public List<TextItem> showReportDialog(int targetType, String targetUid) {

        // Builds four menu items whose actions report the target with reason codes 1 to 4, in list
        // order. The caller shows the dialog.
        List<TextItem> reportTextItemList = new ArrayList<>();
        TextItem textItem = new TextItem(getString(R.string.s_politically_sensitive), () ->
                commitReport(targetType, targetUid, 1));   //政治敏感
        TextItem textItem2 = new TextItem(getString(R.string.s_pornographic_vulgarity), () ->
                commitReport(targetType, targetUid, 2));   //黄色低俗
        TextItem textItem3 = new TextItem(getString(R.string.s_advertising_harassment), () ->
                commitReport(targetType, targetUid, 3));   //广告骚扰
        TextItem textItem4 = new TextItem(getString(R.string.s_personal_attacks), () ->
                commitReport(targetType, targetUid, 4));   //人身攻击

        reportTextItemList.add(textItem);
        reportTextItemList.add(textItem2);
        reportTextItemList.add(textItem3);
        reportTextItemList.add(textItem4);
        return reportTextItemList;
    }

    public void inviteAnchor(long uid) {
        userMvpModel.inviteAnchor(uid, new HttpRequestCallBack<GuildInfo>() {
            @Override
            public void onSuccess(String message, GuildInfo response) {
                // Runs before the view check, so the invite still goes out if the screen has
                // already gone.
                sendInviteAnchorMessage(uid, response);
                if (null != getMvpView()) {
                    // dismissDialog runs on both success and failure, so the view's dialog closes
                    // either way.
                    getMvpView().dismissDialog();
                    getMvpView().toast(message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != getMvpView()) {
                    getMvpView().dismissDialog();
                    getMvpView().toast(msg);
                }
            }
        });
    }

    private void sendInviteAnchorMessage(long uid, GuildInfo guildInfo) {
        // A null GuildInfo only logs and returns, so no notification or message is produced.
        if (null == guildInfo) {
            LogUtil.d("sendInviteAnchorMessage", "GuildInfo == null");
            return;
        }
        // While the chat page is resumed, clients get onInviteJoinGuild and handle the invite on
        // the open page. Otherwise a message is built with the current user's avatar and sent
        // straight through the NIM MsgService.
        if (CoreManager.getCore(INimMsgCore.class).chatPageIsResume()) {
            CoreManager.notifyClients(INimCoreClient.class, "onInviteJoinGuild", uid, guildInfo);
        } else {
            IMMessage message = CoreManager.getCore(INimMsgCore.class).buildInviteAnchorMessage(uid, getUserAvatar(), guildInfo);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }
    }

    public void audioRecordMsgStatus(String account, long uuid) {
        mMsgModel.audioRecordMsgStatus(account, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message, Object response) {
                // receiveGift runs only after the status check succeeds, with the same account and
                // uuid; a failure just toasts.
                receiveGift(account, uuid);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != getMvpView()) {
                    getMvpView().toast(msg);
                }
            }
        });
    }
}
