package com.pelridor.xchat_core.components.nim.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM teams seen so far, by id, so that a team opened again needs no new query.
 */
public final class TeamDataCache {

    /** Told whether the team was found, and the team if so. */
    public interface FetchCallback {
        void onResult(boolean success, Team team);
    }

    private static final TeamDataCache INSTANCE = new TeamDataCache();

    private final Map<String, Team> teams = new ConcurrentHashMap<>();

    private TeamDataCache() {
    }

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    public void addOrUpdateTeam(Team team) {
        if (team != null && team.getId() != null) {
            teams.put(team.getId(), team);
        }
    }

    /** The cached team, or else the one the IM service holds, which is then cached. */
    public void fetchTeamById(String teamId, FetchCallback callback) {
        Team team = teamId == null ? null : teams.get(teamId);
        if (team == null && teamId != null) {
            team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
            addOrUpdateTeam(team);
        }
        if (callback != null) {
            callback.onResult(team != null, team);
        }
    }
}
