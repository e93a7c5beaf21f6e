/*
 * Holds seven grade values and a show value as nullable Longs parsed by Gson. @Keep stops code
 * shrinking from removing or renaming the class, so Gson can still find its fields.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class BlastRocket (

    @FieldAlias("grade1")
    val grade1: Long?,
    @FieldAlias("grade2")
    val grade2: Long?,
    @FieldAlias("grade3")
    val grade3: Long?,
    @FieldAlias("grade4")
    val grade4: Long?,
    @FieldAlias("grade5")
    val grade5: Long?,
    @FieldAlias("grade6")
    val grade6: Long?,
    @FieldAlias("grade7")
    val grade7: Long?,
    @FieldAlias("show")
    val show: Long?
){
        companion object {
        /**
         * This is a plain val rather than a const, so Java callers read it through a getter.
         */
        val keyOfCache: String = "BlastRocket"
    }
}
