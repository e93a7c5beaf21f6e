/*
 * Describes one game entry with localized names, icon, URL and sizing, and turns its integer isNew
 * flag into a Boolean.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep

@Keep
data class GameModel(

    val createTime: Long,

    val effectiveVersion: String,

    val gameIcon: String,

    val gameNameAr: String,

    val gameNameCn: String,

    val gameNameEn: String,

    val gameStatus: Int,

    val gameType: Int,

    val gameUrl: String,

    val id: Int,

    val isNew: Int,

    val seqNo: Int,

    val gameSizeType: Int = 0,

    val width: Int,

    val height: Int = 0,

    val pointKey: String? = null

) {
    /**
     * Only the value 1 shows the new label; any other number hides it.
     */
    val displayNewLabels: Boolean
        get() = isNew == 1

}
