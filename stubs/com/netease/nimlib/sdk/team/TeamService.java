// Stand-in for the NIM SDK's TeamService (the SDK is not usable here): the teams the account belongs to.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.team.model.Team;

public interface TeamService {
    /** Null when the account is in no team with this id. */
    Team queryTeamBlock(String teamId);
}
