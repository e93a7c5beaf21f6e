/*
 * Immutable Gson model of a bomb update: two grade strings, a display time, a pool value, a show
 * flag and an accumulated total. Each field is mapped from the JSON key with the same name.
 */
package com.pelridor.xchat_core.im.bomb

import com.google.gson.annotations.SerializedName

/**
 * <p> 关于炸弹数据消息更新，保底概率，概率集合，当前奖池 </p>
 *
 */
data class RoomEggUpdate(

        /**
         * 保底梯度
         */
        @SerializedName("blastGrade")
        val blastGrade: String,

        /**
         * 概率梯度
         */
        @SerializedName("rocketGrade")
        val rocketGrade: String,

        /**
         * 显示炸弹时间
         */
        @SerializedName("rocketTime")
        val rocketTime: Int,

        /**
         * 能量水池
         */
        @SerializedName("rocketWater")
        val rocketWater: Double,

        /**
         * 是否显示炸弹内容
         */
        @SerializedName("showEgg")
        val showEgg: Boolean,

        /**
         * 累计金币
         */
        @SerializedName("totalWealth")
        val totalWealth: Long) {

    /**
     * Puts quotes around the two grade strings, which the generated data-class format would not
     * do.
     */
    override fun toString(): String {
        return "RoomEggUpdate(blastGrade='$blastGrade', rocketGrade='$rocketGrade', rocketTime=$rocketTime, rocketWater=$rocketWater, showEgg=$showEgg, totalWealth=$totalWealth)"
    }
}
