/*
 * Gson-mapped picture linked to a moment through momentId; every field may be null.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName as FieldAlias

data class Pic (

	@FieldAlias("id") val id : Int?,
	@FieldAlias("momentId") val momentId : Int?,
	@FieldAlias("url") val url : String?
)
