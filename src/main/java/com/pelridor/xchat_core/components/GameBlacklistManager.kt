/*
 * Holds game ids in an in-memory mutable list that is never persisted. setGameBlacklist replaces
 * the whole contents, addGameBlacklist skips ids already present, and getGameBlacklist returns the
 * live list itself, so callers see every later change.
 */
package com.pelridor.xchat_core.components

object GameBlacklistManager: IGameBlacklistManager {

    private val gameBlacklist = mutableListOf<String>()

    override fun getGameBlacklist() = gameBlacklist

    override fun setGameBlacklist(gameBlacklist: List<String>) {
        this.gameBlacklist.clear()
        this.gameBlacklist.addAll(gameBlacklist)
    }

    override fun addGameBlacklist(gameId: String) {
        if (!gameBlacklist.contains(gameId)) {
            gameBlacklist.add(gameId)
        }
    }

    override fun removeGameBlacklist(gameId: String) {
        if (gameBlacklist.contains(gameId)) {
            // removeAll drops every copy of the id, including duplicates that setGameBlacklist can
            // bring in.
            gameBlacklist.removeAll { it == gameId }
        }
    }

    /**
     * An empty id always gives false without searching.
     */
    override fun isGameBlacklist(gameId: String) =
        if (gameId.isEmpty()) false else gameBlacklist.contains(gameId)
}
