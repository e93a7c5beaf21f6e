package com.netease.nim.uikit.session.helper;

import com.minevo.mobile.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_framework.util.config.BasicConfig;

/**
 * The line shown for a team notification message (members joining, leaving, the team changing).
 */
public class TeamNotificationHelper {

    private TeamNotificationHelper() {
    }

    /**
     * Names who caused the notification in team tid, or only says there is one when the account
     * is unknown.
     */
    public static String getTeamNotificationText(String tid, String fromAccount, NotificationAttachment attachment) {
        NimUserInfo user = fromAccount == null ? null : NIMClient.getService(UserService.class).getUserInfo(fromAccount);
        if (user == null || user.getName() == null || user.getName().isEmpty()) {
            return BasicConfig.getString(R.string.nim_team_notification);
        }
        return BasicConfig.getString(R.string.nim_team_notification_from, user.getName());
    }
}
