/*
 * Opens the screen that matches a tapped chat notification and then closes at once. onCreate reads
 * the list of messages carried in the intent and takes the last one. Custom messages go to
 * handleCustomAttachment, and all others go to handleSession, which opens a team or one-to-one
 * chat. For one-to-one chats, handleP2PSession first checks pairs of fixed session ids that open
 * dedicated list screens instead of a chat. Any case left unhandled just ends with the activity
 * finishing.
 */
package com.minevo.mobile.feature.launch.activity;

import android.os.Bundle;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.callback.IInitView;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;
import com.pelridor.xchat_core.nim_attachment.OpenRoomNotiAttachment;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.contract.presenter.InitPresenter;
import com.minevo.mobile.feature.dynamic.activity.InteractiveNotificationActivity;
import com.minevo.mobile.feature.message.activity.RecentContactListActivity;
import com.minevo.mobile.feature.message.activity.ThumbListActivity;
import com.minevo.mobile.room.avroom.other.RoomLauncher;

import java.util.ArrayList;

import util.CollectionUtils;
import app.storage.LongParser;
import app.storage.StringUtils;

import com.pelridor.xchat_framework.coremanager.CoreManager;

/**
 * 描述：处理通知点击的透明中转界面，处理后立即关闭
 */
@CreatePresenter(InitPresenter.class)
public class NimMiddleActivity extends BaseMvpActivity<IInitView, InitPresenter> implements IInitView {
    @Override
    protected boolean isPortraitOrientation() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_transparent);
        handleNotifyIntent();
        // Called right after handling, so this screen closes whether or not something was opened;
        // any screen opened above was already launched before this call.
        finish();
    }

    /**
     * 处理点击通知动作
     */
    private void handleNotifyIntent() {
        if (getIntent() == null) {
            return;
        }

        // Nothing happens if the intent carries no message list or the list is empty.
        ArrayList<IMMessage> imMessages = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (CollectionUtils.isEmpty(imMessages)) {
            return;
        }

        // Only the last message in the list decides where to go; earlier ones are ignored.
        IMMessage imMessage = imMessages.get(imMessages.size() - 1);
        if (imMessage.getMsgType() == MsgTypeEnum.custom) {
            // A custom message without a CustomAttachment is dropped rather than treated as a
            // chat.
            if (imMessage.getAttachment() == null) return;
            if (!(imMessage.getAttachment() instanceof CustomAttachment)) return;

            CustomAttachment customAttachment = (CustomAttachment) imMessage.getAttachment();
            handleCustomAttachment(customAttachment);
        } else {
            handleSession(imMessage);
        }
    }

    /**
     * 处理自定义消息动作片段
     */
    private void handleCustomAttachment(CustomAttachment customAttachment) {
        // Only the value 6 is handled; any other value opens nothing. For 6, the attachment is
        // cast to OpenRoomNotiAttachment.
        switch (customAttachment.getFirst()) {
            case 6:// 跳转到指定房间
                OpenRoomNotiAttachment roomNotiAttachment = (OpenRoomNotiAttachment) customAttachment;
                long erbanNo = roomNotiAttachment.getUid();
                // A uid of 0 or less opens no room.
                if (erbanNo > 0) {
                    RoomLauncher.enterRoom(NimMiddleActivity.this, erbanNo, 3);
                }
                break;
        }
    }

    /**
     * 处理聊天消息
     */
    private void handleSession(IMMessage imMessage) {
        // Session types other than P2P and Team only get a log line.
        if (imMessage.getSessionType() == SessionTypeEnum.P2P) {
            handleP2PSession(imMessage);
        } else if (imMessage.getSessionType() == SessionTypeEnum.Team){
            NimUIKit.startTeamSession(NimMiddleActivity.this, imMessage.getSessionId());
        } else {
            LogUtil.i("NimMiddleActivity", "parseNormalSession --> SessionType : " + imMessage.getSessionType());
        }
    }

    private void handleP2PSession(IMMessage imMessage) {
        String sessionId = imMessage.getSessionId();
        // Each check below pairs two fixed session ids that lead to the same screen. A match
        // clears that session's unread count, opens the screen and returns, so the normal chat at
        // the end is never opened for these ids.
        if ("119".equals(sessionId) || "1094244".equals(sessionId)) {
            NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
            InteractiveNotificationActivity.Companion.start(this);
            return;
        }

        if ("444".equals(sessionId) || "1094290".equals(sessionId)) {
            NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
            ThumbListActivity.start(this, 1);
            return;
        }

        // This pair and the next are limited to users with VIP status. If there is no cached login
        // user or the user is not VIP, nothing opens and the unread count stays as it is, but the
        // method still returns early.
        if ("443".equals(sessionId) || "1094275".equals(sessionId)) {
            UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (userInfo != null && userInfo.getVipStatus()) {
                NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
                ThumbListActivity.start(this, 2);
            }
            return;
        }

        if ("445".equals(sessionId) || "1094296".equals(sessionId)) {
            UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (userInfo != null && userInfo.getVipStatus()) {
                NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
                RecentContactListActivity.start(this, 1);
            }
            return;
        }

        if ("446".equals(sessionId) || "1094299".equals(sessionId)) {
            NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
            RecentContactListActivity.start(this, 2);
            return;
        }

        // If the notification has no sender nick, the cached user looked up by the session id
        // parsed as a long supplies one. If that lookup finds nothing, the chat still opens with
        // the name left as it was.
        String name = imMessage.getFromNick();
        if (StringUtils.isEmpty(name)) {
            UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(LongParser.toLongSafe(sessionId));
            if (userInfo != null) {
                name = userInfo.getNick();
            }
        }
        NimUIKit.startP2PSession(NimMiddleActivity.this, sessionId, name);
    }

}
