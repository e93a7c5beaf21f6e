package com.pelridor.xchat_core.components.nim;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * One open conversation as its parts see it: the screen, the other party and the way to send.
 */
public class Container {
    public final FragmentActivity activity;
    /**
     * The fragment showing the conversation; requests for results are made from it.
     */
    public final Fragment fragment;
    /**
     * The other party's account in a P2P session, the team id in a team session.
     */
    public final String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(FragmentActivity activity, Fragment fragment, String account,
                     SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.fragment = fragment;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }

    /**
     * The team of a team session, or null when the account is not in it.
     */
    public Team getTeam() {
        return NIMClient.getService(TeamService.class).queryTeamBlock(account);
    }
}
