/*
 * Immutable Gson payload for a room egg update. Each field's JSON key is fixed with
 * SerializedName, imported here as FieldAlias, so renaming a property does not change the key it
 * reads.
 */
package com.pelridor.xchat_core.im.attachment

import com.google.gson.annotations.SerializedName as FieldAlias

data class RoomEggUpdate(
    @FieldAlias("blastGrade") val blastGrade: String,
    @FieldAlias("rocketGrade") val rocketGrade: String,
    @FieldAlias("rocketTime") val rocketTime: Int,
    @FieldAlias("rocketWater") val rocketWater: Double,
    @FieldAlias("showEgg") val showEgg: Boolean,
    @FieldAlias("totalWealth") val totalWealth: Long
) {
    /**
     * Quotes the two String fields, unlike the generated data-class format.
     */
    override fun toString(): String {
        return "RoomEggUpdate(blastGrade='$blastGrade', rocketGrade='$rocketGrade', rocketTime=$rocketTime, " +
            "rocketWater=$rocketWater, showEgg=$showEgg, totalWealth=$totalWealth)"
    }
}
