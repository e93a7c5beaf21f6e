package com.pelridor.xchat_core.bean

/**
 * @Description 房间魅力值加成类
 */
data class RoomAdditionalEXPEntity (

    /**
     * 宠爱的昵称
     */
    val nick: String,

    /**
     * 必爆榜类型 1 魅力榜  2 财富榜 3人气榜
     */
    val detonateLevel: Int,

    /**
     * 加成级别
     */
    val addType: Int,

    /**
     * 魅力值增幅(百分比表示)
     */
    val addExpNum: Double,

    /**
     * 必爆榜阶段 （1宠爱榜 2封神榜）
     */
    val stage: Int
)
