/*
 * Supports a team chat screen by giving the current user id from the auth core and a display name
 * for the team.
 */
package com.netease.nim.uikit.presenter;

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import app.storage.StringUtils;

/**
 * NIM 群聊界面
 */
public class NimTeamMsgPresenter extends AbstractMvpPresenter<INimMessageView> {

    public long getCurrentUid() {
        return CoreManager.getCore(IAuthCore.class).getCurrentUid();
    }

    public String buildTeamName(String teamName, String defaultName) {
        // When isNotEmpty rejects the name, defaultName is returned instead.
        if (StringUtils.isNotEmpty(teamName)) {
            // A name over 10 characters is cut to its first 10 and gets "..." added, so a
            // 12-character name becomes 13 characters. A name of exactly 10 characters is kept
            // whole.
            if (teamName.length() > 10) {
                teamName = teamName.substring(0, 10) + "...";
            }
            return teamName;
        } else {
            return defaultName;
        }
    }
}
