/*
 * Adds no fields or parsing of its own and only exposes the two base constructors.
 */
package com.pelridor.xchat_core.im.attachment.nim

import com.pelridor.xchat_core.im.attachment.IMCustomAttachment

/**
 * 五分钟未赠送礼物
 */
class PkFiveMinutesWithoutGiftAttachment : IMCustomAttachment {

    constructor() : super()

    constructor(first: Int, second: Int) : super(first, second)

}
