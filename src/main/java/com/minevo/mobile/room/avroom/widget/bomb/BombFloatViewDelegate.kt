/*
 * Callback the float view uses to play a local SVGA file.
 */
package com.minevo.mobile.room.avroom.widget.bomb

interface BombFloatViewDelegate {

    fun playLocalSvga(localSvgName: String)
}
