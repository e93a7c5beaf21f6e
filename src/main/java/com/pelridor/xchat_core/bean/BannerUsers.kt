/*
 * Shared string keys for CP1, CP2 and week-star entries.
 */
package com.pelridor.xchat_core.bean

const val KEY_CP_1 = "CP1_touxiang"
const val KEY_CP_2 = "CP2_touxiang"

const val KEY_CP_ID_1 = "CP1_LamiID"
const val KEY_CP_ID_2 = "CP2_LamiID"

const val KEY_WEEK_STAR = "zx_touxiang"
const val KEY_WEEK_STAR_ID = "zx_LamiID"
/**
 * This differs from KEY_WEEK_STAR_ID only by a hyphen.
 */
const val KEY_WEEK_STAR_BANNER_ID = "zx-LamiID"
