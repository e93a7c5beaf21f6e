package com.pelridor.xchat_core.bean

import u2cbu2be.u2bd_2

/**
 * All three properties are nullable, so any of them may be absent.
 */
data class InRoom(
    @u2bd_2("additionalProp1")
    val additionalProp1: AdditionalProp1?,

    @u2bd_2("additionalProp2")
    val additionalProp2: AdditionalProp2?,

    @u2bd_2("additionalProp3")
    val additionalProp3: AdditionalProp3?
)
