/*
 * Receives the picker type, chosen value and position on each tap.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.widget

interface SelectItemViewDelegate {

    fun onItemSelected(_selectItemType: Int, result: String, position: Int)
}
