// Stand-in for the NIM SDK's team implementation (the SDK is not usable here): a team's id and name.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.team.model.Team;

final class TeamImpl implements Team {
    private final String id;
    private final String name;

    TeamImpl(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
