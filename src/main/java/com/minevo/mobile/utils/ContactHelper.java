/*
 * Helpers for the NIM recent-contact list and UIKit events: digest text for a conversation row,
 * click routing, listener registration, and checks of accounts against a fixed set of contact IDs.
 * getDigestOfAttachment handles custom and audio attachments and falls back to getDefaultDigest,
 * which goes by message type. onItemClick sends each pair of fixed IDs to its own screen and every
 * other contact to a team or one-to-one session. registerEventListener installs or clears the
 * global session and contact listeners; the session listener hands find-him clicks to a callback
 * stored with registerCallbackListener when one is set.
 */
package com.minevo.mobile.utils;

import android.content.Context;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.ContactEventListener;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.helper.TeamNotificationHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.xchat_core.bean.RedPacketInfoV2;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.im.attachment.StrangerUnreadCountAttachment;
import com.pelridor.xchat_core.nim_attachment.CustomAttachment;
import com.pelridor.xchat_core.nim_attachment.FirstChatAttachment;
import com.pelridor.xchat_core.nim_attachment.NoticeAttachment;
import com.pelridor.xchat_core.nim_attachment.OpenRoomTeamAttachment;
import com.pelridor.xchat_core.nim_attachment.RedPacketAttachment;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.dynamic.activity.InteractiveNotificationActivity;
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity;
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity;
import com.minevo.mobile.feature.message.activity.RecentContactListActivity;
import com.minevo.mobile.feature.message.activity.StrangerListActivity;
import com.minevo.mobile.feature.message.activity.ThumbListActivity;
import com.minevo.mobile.feature.web.CommonWebViewActivity;
import com.minevo.mobile.room.avroom.other.RoomLauncher;

import java.util.ArrayList;
import java.util.List;

import app.storage.LongParser;

public class ContactHelper {

    /**
     * Single process-wide slot: a later registerCallbackListener replaces the earlier callback,
     * and unregistering the session listener sets it back to null.
     */
    private static SessionEventListener sListener;

    /**
     * Read at click time by the installed session listener, so the callback may be stored before
     * or after registerEventListener is called.
     */
    static SessionEventListener getSessionListener() {
        return sListener;
    }

    /**
     * Chooses the text by the recent contact's message type; text rows show the content itself,
     * and types not listed get the generic custom-message string.
     */
    public static String getDefaultDigest(MsgAttachment attachment, RecentContact recent) {
        switch (recent.getMsgType()) {
            case text:
                return recent.getContent();
            case image:
                return BasicConfig.getString(R.string.empty_s_picture1);
            case video:
                return BasicConfig.getString(R.string.s_video);
            case audio:
                return BasicConfig.getString(R.string.s_voice_messages);
            case location:
                return BasicConfig.getString(R.string.s_location);
            case file:
                return BasicConfig.getString(R.string.s_document);
            case tip:
                // 查不到tip消息时，显示一条默认的提示消息
                List<String> uuids = new ArrayList<>();
                uuids.add(recent.getRecentMessageId());
                // The query returns its list directly, so the lookup runs on the calling thread; a
                // missing or empty result falls back to the default reminder string, otherwise the
                // first message's content is used.
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs == null || msgs.size() <= 0) {
                    return BasicConfig.getString(R.string.s_notification_reminder);
                } else {
                    return msgs.get(0).getContent();
                }
            case notification:
                // The team notification text is built from the recent contact's own attachment,
                // cast to NotificationAttachment, together with the team and sender IDs.
                return TeamNotificationHelper.getTeamNotificationText(recent.getContactId(), recent.getFromAccount(),
                        (NotificationAttachment) recent.getAttachment());
            case robot:
                return BasicConfig.getString(R.string.s_robot_message);
            default:
                return BasicConfig.getString(R.string.s_custom_message);
        }
    }

    /**
     * ****************************** 最近联系人列表布局定制 ***************************
     */

    public static String getDigestOfAttachment(RecentContact recent, MsgAttachment giftAttachment) {

        // Custom attachments are dispatched on getFirst(); audio gets a short voice label, and
        // anything else, including custom types matched by no branch, falls through to
        // getDefaultDigest.
        if (giftAttachment instanceof CustomAttachment) {
            CustomAttachment customAttachment = (CustomAttachment) giftAttachment;
            // The first chain maps types 6, 45, 3 and 34 to fixed strings before the second chain
            // is tried.
            if (customAttachment.getFirst() == 6) {
                return BasicConfig.getString(R.string.s_the_one_you_are_following_is_online);
            } else if (customAttachment.getFirst() == 45) {
                return BasicConfig.getString(R.string.empty_s_complete_information1);
            } else if (customAttachment.getFirst() == 3 || customAttachment.getFirst() == 34) {
                return BasicConfig.getString(R.string.s_gift);
            }

            if (customAttachment.getFirst() == 88) {
                // For type 88 the row reads as a safety reminder when the current user sent it;
                // from anyone else it is empty in one-to-one chats and a join-group label in other
                // sessions.
                FirstChatAttachment attachment = (FirstChatAttachment) customAttachment;
                if (recent.getSessionType() == SessionTypeEnum.P2P) {
                    return isMySelf(attachment.getSendUid()) ? BasicConfig.getString(R.string.s_safety_reminder) : "";
                } else {
                    return isMySelf(attachment.getSendUid()) ? BasicConfig.getString(R.string.s_safety_reminder) : BasicConfig.getString(R.string.s_join_group_chat);
                }
            }else if (customAttachment.getFirst() == 33) { // 添加朋友
                return BasicConfig.getString(R.string.s_friend_requests);
            }else if(customAttachment.getFirst() == 40){
                return BasicConfig.getString(R.string.s_tribe_invitation);
            }else if (customAttachment.getFirst() == 21) {
                return BasicConfig.getString(R.string.s_invitation_to_join_the_group);
            }else if(customAttachment.getFirst() == 41){
                OpenRoomTeamAttachment openRoomTeamAttachment = (OpenRoomTeamAttachment)giftAttachment;
                // Type 41 picks between two fixed texts by whether the room owner is the current
                // user.
                if(isMySelf(openRoomTeamAttachment.getRoomUid())){
                    return "[我邀请您参与视频]";
                }else {
                    return "[房主邀请您参与视频]";
                }

            } else if (customAttachment.getFirst() == 10) {
                NoticeAttachment noticeAttachment = (NoticeAttachment) giftAttachment;
                return noticeAttachment.getTitle();
            } else if (customAttachment.getFirst() == 11) {
                // 返回红包的提示消息
                RedPacketAttachment redPacketAttachment = (RedPacketAttachment) giftAttachment;
                RedPacketInfoV2 packetInfoV2 = redPacketAttachment.getRedPacketInfo();
                // A red-packet row names the packet when its info is present and uses a generic
                // lucky-bag text otherwise.
                if (packetInfoV2 != null)
                    return BasicConfig.getString(R.string.s_you_have_received_a_, packetInfoV2.getPacketName());
                else return BasicConfig.getString(R.string.s_you_received_a_lucky_bag);
            } else if (customAttachment.getFirst() == 13) {
                return BasicConfig.getString(R.string.empty_s_congratulations2);
            } else if (customAttachment.getFirst() == 20) {
                return BasicConfig.getString(R.string.s_room_invitation);
            } else if (customAttachment.getFirst() == 42) {
                // Type 42 rows show the content carried by the attachment itself.
                return ((StrangerUnreadCountAttachment)customAttachment).getContent();
            }
        } else if (giftAttachment instanceof AudioAttachment) {
            return BasicConfig.getString(R.string.s_voice);
        }
        return getDefaultDigest(giftAttachment, recent);
    }

    /**
     * Compares with the logged-in user's ID held by the auth core.
     */
    private static boolean isMySelf(long uid) {
        return uid == CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }




    /**
     * ********************** 最近联系人列表点击事件 ***********************
     */
    public static void onItemClick(Context context, RecentContact recent) {
        // Each branch matches a pair of fixed contact IDs, the same IDs isBoxContact lists. The
        // first branch opens its list without clearing the unread count, while the others clear
        // the P2P unread count for the clicked ID.
        if (recent.getContactId().equals("1861844") || recent.getContactId().equals("376")) {
            // 陌生人消息
            StrangerListActivity.start(context);
        }else if(recent.getContactId().equals("1094290") || recent.getContactId().equals("444")){
            // 点赞弹窗
            ThumbListActivity.start(context, 1);
            NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
        }else if(recent.getContactId().equals("1094244") || recent.getContactId().equals("119")){
            // 互动消息弹窗
            InteractiveNotificationActivity.Companion.start(context);
            NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
        }else if(recent.getContactId().equals("1094275") || recent.getContactId().equals("443")) {
            UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            // Only VIP users get through; for others the click does nothing and the unread count
            // stays.
            if (userInfo != null && userInfo.getVipStatus()) {
                ThumbListActivity.start(context, 2);
                NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
            }
        }else if(recent.getContactId().equals("1094296") ||
                recent.getContactId().equals("445")) {
            UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (userInfo != null && userInfo.getVipStatus()) {
                RecentContactListActivity.start(context, 1);
                NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
            }
        }else if(recent.getContactId().equals("1094299") || recent.getContactId().equals("446")) {
            RecentContactListActivity.start(context, 2);
            NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
        }else {
            // Ordinary contacts open a team or one-to-one session; other session types are
            // ignored.
            if (recent.getSessionType().equals(SessionTypeEnum.Team)) {
                NimUIKit.startTeamSession(context, recent.getContactId());
            }else if (recent.getSessionType().equals(SessionTypeEnum.P2P)) {
                // The title defaults to the sender nickname stored on the recent contact and is
                // replaced by the cached profile nick when that user is in the cache.
                String title = recent.getFromNick();
                UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(LongParser.toLongSafe(recent.getContactId()));
                if(userInfo != null){
                    title = userInfo.getNick();
                }
                NimUIKit.startP2PSession(context, recent.getContactId(), title);
            }
        }

    }

    public static void registerCallbackListener(SessionEventListener callback) {
        sListener = callback;
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public static void init() {
    }

    /**
     * With true both UIKit listeners are installed; with false both are cleared and the stored
     * callback is dropped as well.
     */
    public static void registerEventListener(Context context, boolean register) {
        registerSessionEventListener(context, register);
        registerContactEventListener(register);
    }

    /***
     * 监听一些事件，增加聊天室的操作
     */
    private static void registerSessionEventListener(Context ctx, boolean register) {
        if (register) {
            // The listener keeps ctx for as long as it stays installed and uses it, not the click
            // context, to open the web view and wallet screens.
            NimUIKit.setSessionListener(new SessionEventListener() {
                @Override
                public void onAvatarClicked(Context context, IMMessage message) {
                    if (message != null) {
                        // Opens the sender's profile; a null message is ignored.
                        UserInfoActivity.Companion.start(context, LongParser.toLongSafe(message.getFromAccount()));
                    }
                }

                @Override
                public void onAvatarLongClicked(Context context, IMMessage message) {

                }

                @Override
                public void onEnterWebView(String url) {
                    CommonWebViewActivity.start(ctx, url);
                }

                @Override
                public void onFindHimClicked(Context context, long uid, int roomType, boolean isOnMic) {
                    // A callback stored with registerCallbackListener takes over the click;
                    // without one the user is taken straight into the room.
                    if (ContactHelper.getSessionListener() != null) {
                        ContactHelper.getSessionListener().onFindHimClicked(context, uid, roomType, isOnMic);
                    } else {
                        RoomLauncher.enterRoom(context, uid, roomType);
                    }
                }

                @Override
                public void showChargeActivity() {
                    WalletActivity.start(ctx);
                }
            });
        } else {
            NimUIKit.setSessionListener(null);
            // Because sListener is cleared here, the callback has to be stored again after the
            // listeners are re-registered.
            sListener = null;
        }
    }

    // 通讯录监听
    private static void registerContactEventListener(boolean register) {
        if (register) {
            // Contact-list avatar clicks open the profile and item clicks open a one-to-one
            // session with a null title; long clicks are ignored.
            NimUIKit.setContactEventListener(new ContactEventListener() {
                @Override
                public void onAvatarClick(Context context, String account) {
                    UserInfoActivity.Companion.start(context, LongParser.toLongSafe(account));
                }

                @Override
                public void onItemClick(Context context, String account) {
                    NimUIKit.startP2PSession(context, account, null);
                }

                @Override
                public void onItemLongClick(Context context, String account) {

                }
            });
        } else {
            NimUIKit.setContactEventListener(null);
        }
    }

    /**
     * 是否是自己的好友
     *
     * @param account 用户账号
     * @return 是否为好友
     */
    public static boolean isMyFriend(String account) {
        // The same fourteen IDs that isBoxContact lists count as friends without asking the SDK;
        // only other accounts are checked with FriendService. The account must be non-null, since
        // equals is called on it.
        return account.equals("376")
                || account.equals("9")
                || account.equals("119") || account.equals("444") || account.equals("443")
                || account.equals("445") || account.equals("446")
                || account.equals("1861844") || account.equals("10016")
                || account.equals("1094244") || account.equals("1094290")
                || account.equals("1094275") || account.equals("1094296")
                || account.equals("1094299")
                || NIMClient.getService(FriendService.class).isMyFriend(account);
    }

    public static boolean isStrangersBox(String account){
        // These are the two IDs that onItemClick routes to the stranger list.
        return account.equals("376") || account.equals("1861844");
    }

    public static boolean isBoxContact(String account){
       // Holds every ID onItemClick routes specially plus 9 and 10016, which have no branch there
       // and so fall to its default session handling.
       return account.equals("376") || account.equals("9")
               || account.equals("119") || account.equals("444") || account.equals("443")
               || account.equals("445") || account.equals("446")
               || account.equals("10016") || account.equals("1861844")
               || account.equals("1094244") || account.equals("1094290")
               || account.equals("1094275") || account.equals("1094296")
               || account.equals("1094299");
    }
}
