/*
 * Parcelable host record; @Parcelize writes the parceling code, and @Keep stops R8 from renaming
 * or removing these properties.
 */
package com.pelridor.xchat_core.bean

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PkHost (
	val avatar : String,
	val country : String,
	val erbanNo : Int,
	val nick : String,
	val rank : Int,
	val score : Int,
	val uid : Long
) : Parcelable
