/*
 * Holds the static state the chat screens share and the calls that open them. init must come
 * first, because getContext returns null until it is called. The start methods open one-to-one or
 * team screens, each carrying the common customization set for its kind. Attachment classes are
 * mapped to row holders in registration order, and getMsgItemViewHolder returns the first
 * registered class that matches a message's attachment, falling back to a built-in holder when
 * none does. The listeners are only stored here, for other classes to fetch.
 */
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.contact.ContactEventListener;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderPicture;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entry point of the chat screens: opening conversations, the view holders of custom messages,
 * the app's listeners and the set-ups shared by all conversations.
 */
public final class NimUIKit {

    /**
     * Where the chat screens get a user's name and avatar.
     */
    public interface UserInfoProvider {
        /**
         * Null when the account is unknown.
         */
        UserInfo getUserInfo(String account);
    }

    /**
     * The secretary account that sends the system notices.
     */
    private static final String ROBOT_UID = "10016";

    /**
     * The application context is kept, so no activity is held by this static field.
     */
    private static Context context;
    private static final UserInfoProvider userInfoProvider =
            account -> NIMClient.getService(UserService.class).getUserInfo(account);
    /**
     * LinkedHashMap keeps registration order, and that order decides which entry matches first.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders =
            new LinkedHashMap<>();
    private static SessionEventListener sessionListener;
    private static ContactEventListener contactEventListener;
    private static ViewHolderOperaClickListener viewHolderOperaClickListener;
    /**
     * The set-up of every one-to-one conversation opened through NimUIKit.
     */
    public static SessionCustomization commonP2PSessionCustomization;
    private static SessionCustomization commonTeamSessionCustomization;

    private NimUIKit() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, null);
    }

    /**
     * nick is the title shown until the user's name is known.
     */
    public static void startP2PSession(Context context, String account, String nick) {
        Intent intent = P2PMessageActivity.intent(context, account, nick,
                commonP2PSessionCustomization, null, false, false);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startTeamSession(Context context, String tid) {
        startTeamSession(context, tid, null);
    }

    /**
     * name is the title shown until the team's name is known.
     */
    public static void startTeamSession(Context context, String tid, String name) {
        // The team customization stays null until setCommonTeamSessionCustomization is called.
        TeamMessageActivity.start(context, tid, name, commonTeamSessionCustomization);
    }

    public static String getRobotUid() {
        return ROBOT_UID;
    }

    public static boolean isRobotUid(String account) {
        // Comparing with equals on the constant makes a null account simply false.
        return ROBOT_UID.equals(account);
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /**
     * Messages whose attachment is an attachmentClass are shown by holderClass.
     */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachmentClass,
                                                 Class<? extends MsgViewHolderBase> holderClass) {
        // Registering the same attachment class again replaces its holder but keeps its first
        // place in the order.
        viewHolders.put(attachmentClass, holderClass);
    }

    /**
     * The holder that shows message: the one registered for its attachment, else a built-in one.
     */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null) {
            for (Map.Entry<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> entry : viewHolders.entrySet()) {
                // isInstance also matches subclasses, so if a base attachment class is registered
                // before its subclass, the subclass's entry is never reached.
                if (entry.getKey().isInstance(attachment)) {
                    return entry.getValue();
                }
            }
        }
        // With no match, image attachments use the picture holder; everything else, including
        // messages with no attachment, uses the text holder.
        return attachment instanceof ImageAttachment ? MsgViewHolderPicture.class : MsgViewHolderText.class;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static void setContactEventListener(ContactEventListener listener) {
        contactEventListener = listener;
    }

    public static ViewHolderOperaClickListener getViewHolderOperaClickListener() {
        return viewHolderOperaClickListener;
    }

    public static void setViewHolderOperaClickListener(ViewHolderOperaClickListener listener) {
        viewHolderOperaClickListener = listener;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        // Conversations already open keep the customization their intent carried; only those
        // opened afterwards get this one.
        commonP2PSessionCustomization = customization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        commonTeamSessionCustomization = customization;
    }
}
