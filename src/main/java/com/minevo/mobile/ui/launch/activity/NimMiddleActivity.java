/*
 * A transparent pass-through screen opened with the NIM notification-content extra. onCreate reads
 * the message list, acts only on the last message and finishes at once. A custom message with a
 * CustomAttachment goes to handleCustomAttachment, which acts only on the first-type 6 case and
 * opens a room. Other messages are routed by session type: P2P through handleP2PSession, team
 * messages to the team chat, and anything else is only logged. In handleP2PSession, fixed pairs of
 * account ids lead to notification, thumb-list or contact-list screens, and the unread count is
 * cleared first; any other account opens a one-to-one chat.
 */
package com.minevo.mobile.ui.launch.activity;

import android.os.Bundle;
import android.view.View;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;
import com.pelridor.xchat_core.im.attachment.nim.OpenRoomNotiAttachment;
import com.pelridor.xchat_core.initial.IInitView;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.UidParser;
import app.storage.StringUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.presenter.InitPresenter;
import com.minevo.mobile.room.avroom.other.RoomNavigator;
import com.minevo.mobile.ui.dynamic.activity.InteractiveNotificationActivity;
import com.minevo.mobile.ui.message.activity.RecentContactListActivity;
import com.minevo.mobile.ui.message.activity.ThumbListActivity;
import util.CollectionUtils;

import java.util.ArrayList;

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
        // Whatever parseIntent starts is launched before finish, so this screen never stays in the
        // back stack, even when nothing matched.
        parseIntent();
        finish();
    }

    private void parseIntent() {
        if (getIntent() == null) {
            return;
        }
        ArrayList<IMMessage> imMessage = (ArrayList<IMMessage>) getIntent()
                .getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (CollectionUtils.isEmpty(imMessage)) {
            return;
        }

        // Only the newest notification is used. With three messages, index 2 is read and the first
        // two are ignored.
        IMMessage lastNotify = imMessage.get(imMessage.size() - 1);

        if (lastNotify.getMsgType() == MsgTypeEnum.custom) {
            // 自定义消息
            if (lastNotify.getAttachment() == null) {
                return;
            }
            // Attachments of any other type end handling here with nothing opened.
            if (!(lastNotify.getAttachment() instanceof CustomAttachment)) {
                return;
            }
            CustomAttachment customAttachment = (CustomAttachment) lastNotify.getAttachment();

            handleCustomAttachment(customAttachment);
            return;
        }

        handleSessionMessage(lastNotify);
    }

    /**
     * 自定义消息处理
     */
    private void handleCustomAttachment(CustomAttachment customAttachment) {
        if (customAttachment.getFirst() == 6) {
            // 打开房间
            OpenRoomNotiAttachment attachment = (OpenRoomNotiAttachment) customAttachment;
            // A uid of zero or below opens nothing, and the activity still finishes.
            if (attachment.getUid() > 0) {
                RoomNavigator.openRoom(this, attachment.getUid(), 3);
            }
            return;
        }
    }

    private void handleP2PSession(IMMessage lastNotify) {
        // Each special route matches either of two string ids with exact equals. A null session id
        // matches none and falls through to a normal chat.
        String account = lastNotify.getSessionId();
        // 判断是否为系统通知消息
        if ("119".equals(account) || "1094244".equals(account)) {
            NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
            InteractiveNotificationActivity.Companion.start(this);
            return;
        }
        if ("444".equals(account) || "1094290".equals(account)) {
            NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
            ThumbListActivity.start(this, 1);
            return;
        }
        if ("443".equals(account) || "1094275".equals(account)) {
            UserInfo loginInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            // Without a cached login user or VIP status, the method returns without opening a
            // screen and without clearing the unread count.
            if (loginInfo != null && loginInfo.getVipStatus()) {
                NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
                ThumbListActivity.start(this, 2);
            }
            return;
        }
        // 其他消息
        if ("445".equals(account) || "1094296".equals(account)) {
            UserInfo loginInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (loginInfo != null && loginInfo.getVipStatus()) {
                NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
                RecentContactListActivity.start(this, 1);
            }
            return;
        }
        if ("446".equals(account) || "1094299".equals(account)) {
            NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
            RecentContactListActivity.start(this, 2);
            return;
        }
        // When the message carries no nickname, the cached user for the parsed uid supplies one.
        // If no cached user exists, the empty name is passed on as is.
        String senderName = lastNotify.getFromNick();
        if (StringUtils.isEmpty(senderName)) {
            UserInfo info = CoreManager.getCore(IUserCore.class).
                    getCacheUserInfoByUid(UidParser.parse(account));
            if (info != null) {
                senderName = info.getNick();
            }
        }
        NimUIKit.startP2PSession(this, account, senderName);
    }

    private void handleSessionMessage(IMMessage lastNotify) {
        if (lastNotify.getSessionType() == SessionTypeEnum.P2P) {
            // 单聊消息处理
            handleP2PSession(lastNotify);
        } else if (lastNotify.getSessionType() == SessionTypeEnum.Team) {
            // 群聊消息
            NimUIKit.startTeamSession(this, lastNotify.getSessionId());
        } else {
            // Session types other than P2P and Team only get a log line, so the notification tap
            // opens nothing.
            LogUtil.i("NimMiddleActivity", "parseNormalSession --> SessionType : " + lastNotify.getSessionType());
        }
    }

    @Override
    public void showLoading(View view) {
        loading.LoadingHelper.show(this, view);
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int type) {
        com.pelridor.erban.libcommon.base.RoomDialogHelper.show(this, roomUid, type);
    }
}
