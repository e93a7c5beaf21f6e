/*
 * Holds a theme's fields in Compose state so that readers recompose when they change, and derives
 * expiry and remaining days from the end time against the current clock.
 */
package com.minevo.mobile.room.theme

import androidx.annotation.Keep
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Room theme model state
 * 房间主题装饰状态
 */
@Keep
class RoomThemeModelState(model: RoomThemeModel) {
    companion object {
        private const val SUCCESSFUL_AUDIT = 2
        private const val ONE_DAY = 24*60*60*1000
    }

    var id by mutableStateOf(model.id)
    var select by mutableStateOf(model.select)
    var name by mutableStateOf(model.name ?: "")
    var picUrl by mutableStateOf(model.picUrl)
    private var endDate by mutableStateOf(model.endDate)
    var audit by mutableStateOf(model.audit)

    val auditing get() = audit == SUCCESSFUL_AUDIT
    /**
     * Having no end date counts as never expired.
     */
    val expired get() = endDate?.run { this < System.currentTimeMillis() } ?: false
    /**
     * Integer division truncates, so 36 hours left gives 1; no end date gives -1.
     */
    val remainingDays get() = endDate?.run { ((this - System.currentTimeMillis()) / ONE_DAY).toInt() } ?: -1
    val isSelected get() = select == 1

    fun renewDays(days: Int) {
        if (days > 0) {
            // Counts from now, not from the old end date; toLong keeps large day counts from
            // overflowing Int.
            endDate = System.currentTimeMillis() + days.toLong() * ONE_DAY
        }
    }
}
