/*
 * Holds one filter entry's display data: an optional name, an icon resource, a mutable selected
 * flag, a level and an untyped extra payload.
 */
package com.minevo.mobile.feature.faceconfigure

import com.androidx.faceunity.entity.FaceunityFilterConfig

class FilterItemClickListener(
    val name: String? = null,
    val iconId: Int = 0,
    var selected: Boolean = false,
    private val level: Float,
    val extra: Any? = null,
) {
    companion object {

        /**
         * Copies name, icon and level from the config and keeps the whole config in extra, so
         * listeners can reach it.
         */
        fun fromFaceunityFilter(filter: FaceunityFilterConfig): FilterItemClickListener {
            return FilterItemClickListener(
                name = filter.name,
                iconId = filter.iconId,
                level = filter.level,
                extra = filter,
            )
        }
    }
}
