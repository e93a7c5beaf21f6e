/*
 * Gson fills three optional nested objects from the JSON keys additionalProp1, additionalProp2 and
 * additionalProp3.
 */
package com.pelridor.xchat_core.bean

import com.google.gson.annotations.SerializedName

data class InRoom(
    @SerializedName("additionalProp1")
    val additionalProp1: AdditionalProp1?,

    @SerializedName("additionalProp2")
    val additionalProp2: AdditionalProp2?,

    @SerializedName("additionalProp3")
    val additionalProp3: AdditionalProp3?
)
