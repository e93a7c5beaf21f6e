package com.pelridor.xchat_core.utils;

import java.util.UUID;

/**
 * 歌曲相关工具
 */
public class SongUtils {

    /**
     * 三方库歌曲ID前缀
     */
    public static final String PREFIX = "third_";

    /**
     * 生成三方库歌曲ID
     *
     * @return SongId
     */
    public static String generateThirdPartyId() {
        // Every generated ID starts with PREFIX, so isThirdPartyId accepts it.
        return PREFIX.concat(UUID.randomUUID().toString());
    }

    /**
     * 判断ID是否为三方库歌曲ID
     *
     * @param id SongID
     * @return 是否三方库歌曲
     */
    public static boolean isThirdPartyId(String id) {
        // A null ID returns false instead of throwing.
        return id != null && id.startsWith(PREFIX);
    }

}
