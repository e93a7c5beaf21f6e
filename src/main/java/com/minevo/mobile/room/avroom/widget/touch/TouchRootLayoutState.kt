/*
 * Names the two states a touch root layout can take: edit-move, or none.
 */
package com.minevo.mobile.room.avroom.widget.touch

enum class TouchRootLayoutState {

    EDIT_MOVE,

    NONE
}
