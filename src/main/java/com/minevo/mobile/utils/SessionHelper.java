/*
 * Configures the chat UI kit: it tells the kit which view holder class renders each custom message
 * attachment type, then builds one session customization and installs it for both one-to-one and
 * group sessions. init runs these two steps in that order and holds no state of its own, so
 * everything it sets lives in the kit's static configuration. The customization offers an image
 * action and a gift action in its "more" panel and turns stickers on.
 */
package com.minevo.mobile.utils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.actions.ImageAction;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderInvitationFans;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderShareActivity;
import com.netease.nim.uikit.viewholder.MsgViewHolderInviteAnchor;
import com.pelridor.xchat_core.im.attachment.InviteAnchorAttachment;
import com.pelridor.xchat_core.nim_attachment.DressUpAttachment;
import com.pelridor.xchat_core.nim_attachment.FirstChatAttachment;
import com.pelridor.xchat_core.nim_attachment.GiveAwayVIPAttachment;
import com.pelridor.xchat_core.nim_attachment.InviteJoinTeamAttachment;
import com.pelridor.xchat_core.nim_attachment.NimGiftAttachment;
import com.pelridor.xchat_core.nim_attachment.NimGiveGiftAttachment;
import com.pelridor.xchat_core.nim_attachment.NimInviteGroupAttachment;
import com.pelridor.xchat_core.nim_attachment.NoticeAttachment;
import com.pelridor.xchat_core.nim_attachment.OpenRoomNotiAttachment;
import com.pelridor.xchat_core.nim_attachment.P2PMessageAttachment;
import com.pelridor.xchat_core.nim_attachment.ShareActivityAttachment;
import com.pelridor.xchat_core.nim_attachment.ShareFansAttachment;
import com.minevo.mobile.im.actions.GiftAction;
import com.minevo.mobile.im.holder.MsgViewHolderContent;
import com.minevo.mobile.im.holder.MsgViewHolderDressUp;
import com.minevo.mobile.im.holder.MsgViewHolderGift;
import com.minevo.mobile.im.holder.MsgViewHolderGiveAwayVIP;
import com.minevo.mobile.im.holder.MsgViewHolderGiveGift;
import com.minevo.mobile.im.holder.MsgViewHolderGroupInvite;
import com.minevo.mobile.im.holder.MsgViewHolderInviteJoinTeam;
import com.minevo.mobile.im.holder.MsgViewHolderOnline;
import com.minevo.mobile.im.holder.MsgViewHolderP2PMessage;
import com.minevo.mobile.im.holder.MsgViewHolderPrivacyChatTips;

import java.util.ArrayList;

public class SessionHelper {

    public static void init() {
        // 注册自定义消息的ViewHolder
        registerMsgItemViewHolder();
        registerSessionCustomization();

    }

    /**
     * 注册消息项布局
     */
    private static void registerMsgItemViewHolder() {
        // Each call pairs an attachment class with the holder class the kit creates to draw
        // messages carrying it, thirteen pairs in all. Adding a new custom attachment type means
        // adding a pair here, or the kit will not use any of these holders for it.
        NimUIKit.registerMsgItemViewHolder(OpenRoomNotiAttachment.class, MsgViewHolderOnline.class);
        NimUIKit.registerMsgItemViewHolder(NimGiftAttachment.class, MsgViewHolderGift.class);
        NimUIKit.registerMsgItemViewHolder(DressUpAttachment.class, MsgViewHolderDressUp.class);
        NimUIKit.registerMsgItemViewHolder(GiveAwayVIPAttachment.class, MsgViewHolderGiveAwayVIP.class);
        NimUIKit.registerMsgItemViewHolder(NimGiveGiftAttachment.class, MsgViewHolderGiveGift.class);
        NimUIKit.registerMsgItemViewHolder(NimInviteGroupAttachment.class, MsgViewHolderGroupInvite.class);
        NimUIKit.registerMsgItemViewHolder(NoticeAttachment.class, MsgViewHolderContent.class);
        NimUIKit.registerMsgItemViewHolder(ShareFansAttachment.class, MsgViewHolderInvitationFans.class);
        NimUIKit.registerMsgItemViewHolder(ShareActivityAttachment.class, MsgViewHolderShareActivity.class);
        NimUIKit.registerMsgItemViewHolder(P2PMessageAttachment.class, MsgViewHolderP2PMessage.class);
        NimUIKit.registerMsgItemViewHolder(FirstChatAttachment.class, MsgViewHolderPrivacyChatTips.class);
        NimUIKit.registerMsgItemViewHolder(InviteJoinTeamAttachment.class, MsgViewHolderInviteJoinTeam.class);
        NimUIKit.registerMsgItemViewHolder(InviteAnchorAttachment.class, MsgViewHolderInviteAnchor.class);

    }

    private static void registerSessionCustomization() {
        // This one object is passed to both the one-to-one and the group setter below, so any
        // change made to it affects both kinds of session.
        SessionCustomization customization = new SessionCustomization();
        // 定制"更多"栏
        ArrayList<BaseAction> actions = new ArrayList<>();
        // 图片
        ImageAction camera = new ImageAction();
        actions.add(camera);
        // The list is assigned before the gift action is added. Because the field holds the same
        // list reference, the gift action still appears, after the image action.
        customization.actions = actions;

        // 定制"贴图"
        customization.withSticker = true;

        GiftAction giftAction = new GiftAction();
        actions.add(giftAction);

        // Both setters receive the same customization instance rather than separate copies built
        // for each kind of session.
        NimUIKit.setCommonP2PSessionCustomization(customization);
        NimUIKit.setCommonTeamSessionCustomization(customization);
    }


}
