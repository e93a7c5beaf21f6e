package com.pelridor.xchat_core;

import java.util.List;

/**
 * Process-wide settings that VersionsCoreImpl fills from the server configuration. Each keeps its
 * default (0, false or null) until the configuration has loaded.
 */
public final class Constants {

    /** Sent as userDesc when a profile update has no description of its own. */
    public static final String DEFAULT_USER_DESC = "";

    /** Gift id of the couple (CP) gift; 0 or less when none is configured. */
    public static int cpGiftId;

    public static boolean luckyBagSwitch;
    public static boolean luckypullsSwitch;

    /** The gold amounts, bag counts and all-room gold amounts a lucky bag is made with. */
    public static List<String> roomLuckyBagGolds;
    public static List<String> allRoomLuckyBagGolds;
    public static List<String> luckyBagNum;
    public static String luckyBagMedalPic;
    /** JSON array of the user levels lucky bags require, e.g. "[10,20]". */
    public static String luckyBagLevelReq;

    public static String roomLevelUpVapUrl;
    public static String roomStageUpVapUrl;
    public static String roomMultiplyVapUrl;

    public static String luckyGiftComboCount10Svga;
    public static String luckyGiftComboCount20Svga;
    public static String luckyGiftComboCount66Svga;
    public static String luckyGiftComboCount99Svga;
    public static String luckyGiftComboCount188Svga;
    public static String luckyGiftComboCount520Svga;
    public static String luckyGiftComboCount1314Svga;

    public static String bgRankWealthMp4;
    public static String bgRankCharmMp4;
    public static String bgRankRoomMp4;

    private Constants() {
    }
}
