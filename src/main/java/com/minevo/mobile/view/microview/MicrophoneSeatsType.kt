/*
 * Seat layouts, each giving a seat count, grid columns and a label resource; SeatsOf15 fills three
 * rows of five.
 */
package com.minevo.mobile.view.microview

import com.minevo.mobile.R

enum class MicrophoneSeatsType(val seatCount: Int, val spanCount: Int, val stringResID: Int) {
    SeatsOf5(5, 5, R.string.s_1330_simple),
    SeatsOf10(10, 5, R.string.s_1330_classic),
    SeatsOf15(15, 5, R.string.s_1330_joyful),
    SeatsOf8(8, 4, R.string.s_1570_pk_internal_camps_pk)
}
