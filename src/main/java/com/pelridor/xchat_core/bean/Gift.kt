/*
 * Holds a gift id and its nullable receive ranks, read by Gson, with fake() for sample data.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class Gift(
        @SerializedName("giftId") val giftId: Long,
        @SerializedName("receiveRanks") val receiveRanks: List<ReceiveRank>?,
) {
    companion object {
        fun fake(): Gift {
            return Gift(
                    giftId = System.currentTimeMillis(),
                    receiveRanks = (0..(0..(1..2).random()).random()).map {
                        ReceiveRank.fake()
                    },
            )
        }
    }
}
