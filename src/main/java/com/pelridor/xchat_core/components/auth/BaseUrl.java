package com.pelridor.xchat_core;

/**
 * Web pages the app opens in its web views. Each URL is built from UriProvider.JAVA_WEB_URL when
 * this class is first used.
 */
public final class BaseUrl {

    private static final String PAGES = UriProvider.JAVA_WEB_URL + "/build/index.html#/";

    public static final String USER_AGREEMENT = UriProvider.getUserAgreementUrl();
    public static final String INVITE_REWARD = UriProvider.getInvite();
    public static final String RANK_LIST = UriProvider.getRankList();
    public static final String MY_LEVEL = UriProvider.JAVA_WEB_URL + "/front/level/index.html";

    public static final String REAL_NAME_URL = PAGES + "realName";
    public static final String CP_RULE = PAGES + "cpRule";
    public static final String CP_COUPLE = PAGES + "cpCouple";
    public static final String COMMON_PROBLEM = PAGES + "commonProblem";
    public static final String LIVE_RECORDING_URL = PAGES + "liveRecording";
    public static final String RANK_LIST_RULE = PAGES + "rankListRule";
    public static final String ADMIN_HELP = PAGES + "adminHelp";
    public static final String ROOM_CHARM_RULE = PAGES + "roomCharmRule";

    private BaseUrl() {
    }

    /** The guild home page for a member with the given role, in its Middle East edition when asked. */
    public static String guildHome(int role, boolean middleEast) {
        return PAGES + "guildHome?role=" + role + "&middleEast=" + (middleEast ? 1 : 0);
    }
}
