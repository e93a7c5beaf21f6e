/*
 * Opens and titles a team conversation. start puts the team id under the same "account" key that
 * one-to-one conversations use, with the name and customization, and adds the new-task flag when
 * the caller is not an activity. initView takes the title from the team as the SDK knows it,
 * falling back to the name passed in and then to the id.
 */
package com.netease.nim.uikit.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.minevo.mobile.R;
import com.netease.nim.uikit.presenter.INimMessageView;
import com.netease.nim.uikit.presenter.NimTeamMsgPresenter;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;

/**
 * A team conversation.
 */
@CreatePresenter(NimTeamMsgPresenter.class)
public class TeamMessageActivity extends BaseMessageMvpActivity<INimMessageView, NimTeamMsgPresenter>
        implements INimMessageView {

    private static final String EXTRA_NAME = "name";

    /**
     * Opens the conversation of team tid; name is the title until the team's name is known.
     */
    public static void start(Context context, String tid, String name, SessionCustomization customization) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra("account", tid);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra("customization", customization);
        // Android requires this flag when starting an activity from a context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected SessionTypeEnum initSessionType() {
        return SessionTypeEnum.Team;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activity;
    }

    @Override
    protected void initView() {
        findViewById(R.id.message_back).setOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.message_title);
        // queryTeamBlock is a synchronous lookup, done here while the view is being set up.
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(sessionId);
        // A found team always wins: a team with an empty name shows its id, not the name passed in
        // the intent.
        String name = team != null ? team.getName() : getIntent().getStringExtra(EXTRA_NAME);
        title.setText(TextUtils.isEmpty(name) ? sessionId : name);
    }
}
