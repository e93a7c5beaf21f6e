/*
 * Suspend handler for a PK end service result that discards the result.
 */
package com.minevo.mobile.room.avroom.fragment

import com.pelridor.xchat_framework.http_image.result.ServiceResult

val IgnorePkEndResult: suspend (ServiceResult<Unit>) -> Unit = { }
