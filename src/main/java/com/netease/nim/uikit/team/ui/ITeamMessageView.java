/*
 * Declares the CoreView method-name constant for the closeTeamMessage notification.
 */
package com.netease.nim.uikit.team.ui;

import com.pelridor.xchat_framework.coremanager.CoreView;

public interface ITeamMessageView extends CoreView {
    String METHOD_ON_CLOSE_TEAM_MESSAGE = "closeTeamMessage";
}
