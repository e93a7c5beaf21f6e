package com.pelridor.xchat_core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The bound TikiPay account: holder, number, and the currency, channel and bank it pays through.
 */
@Parcelize
data class TikipayInfo(
    val accountHolderName: String?,
    val accountNumber: String?,
    val bankCode: String?,
    val channel: String?,
    val currency: String?
) : Parcelable
