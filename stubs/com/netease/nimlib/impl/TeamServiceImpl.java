// Stand-in for the NIM SDK's team service (the SDK is not usable here): the logged-in account's teams, in memory; addTeam is how they come in.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.HashMap;
import java.util.Map;

public class TeamServiceImpl implements TeamService {
    private final Map<String, Team> teams = new HashMap<>();

    /** Records that the logged-in account is a member of the team. */
    public synchronized void addTeam(String teamId, String name) {
        teams.put(teamId, new TeamImpl(teamId, name));
    }

    synchronized void reset() {
        teams.clear();
    }

    @Override
    public synchronized Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }
}
