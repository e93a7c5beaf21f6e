/*
 * Groups visitor records with today's and total visitor counts; every property has a default, so a
 * no-argument construction gives an empty list and zeros.
 */
package com.pelridor.xchat_core.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class UserVisitorVisitorRecordResult(
    @FieldAlias("list")
    val list: List<UserVisitorRecordListItem> = listOf(),
    @FieldAlias("todayVisitor")
    val todayVisitor: Int = 0,
    @FieldAlias("totalVisitor")
    val totalVisitor: Int = 0
)
