package com.pelridor.xchat_core.im.bomb

import x6.c_2

/**
 * <p> 关于炸弹数据消息更新，保底概率，概率集合，当前奖池 </p>
 *
 */
data class RoomEggUpdate(

        /**
         * 保底梯度
         */
        @c_2("blastGrade")
        val blastGrade: String,

        /**
         * 概率梯度
         */
        @c_2("rocketGrade")
        val rocketGrade: String,

        /**
         * 显示炸弹时间
         */
        @c_2("rocketTime")
        val rocketTime: Int,

        /**
         * 能量水池
         */
        @c_2("rocketWater")
        val rocketWater: Double,

        /**
         * 是否显示炸弹内容
         */
        @c_2("showEgg")
        val showEgg: Boolean,

        /**
         * 累计金币
         */
        @c_2("totalWealth")
        val totalWealth: Long) {

    /**
     * Same field order as the generated data-class string, but both grade strings are wrapped in
     * single quotes.
     */
    override fun toString(): String {
        return "RoomEggUpdate(blastGrade='$blastGrade', rocketGrade='$rocketGrade', rocketTime=$rocketTime, rocketWater=$rocketWater, showEgg=$showEgg, totalWealth=$totalWealth)"
    }
}
