/*
 * Holds one purchase option: coin cost, day count, title and selection flag.
 */
package com.minevo.mobile.feature.dressupmall.dialog

data class DressMeal(val coinNum : Int, val day: Int, val title : String, var selected : Boolean = false)
