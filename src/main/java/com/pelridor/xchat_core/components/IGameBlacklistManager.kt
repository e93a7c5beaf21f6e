package com.pelridor.xchat_core.components

/**
 * Ids are plain strings. An empty id must report false from isGameBlacklist.
 */
interface IGameBlacklistManager {

    /**
     * 获取游戏黑名单列表
     * @return List<String> 黑名单列表
     */
    fun getGameBlacklist(): List<String>

    /**
     * 设置黑名单
     * @param gameBlacklist List<String> 黑名单列表
     */
    fun setGameBlacklist(gameBlacklist: List<String>)

    /**
     * 添加到黑名单
     * @param gameId String 游戏ID
     */
    fun addGameBlacklist(gameId: String)

    /**
     * 从黑名单中移除
     * @param gameId String 游戏ID
     */
    fun removeGameBlacklist(gameId: String)

    /**
     * 判断是否在黑名单中
     * @param gameId String 游戏ID
     * @return Boolean 是否在黑名单中
     */
    fun isGameBlacklist(gameId: String): Boolean
}
