package com.pelridor.xchat_framework.http_image.result

/**
 * The payload of a successful result; a missing, failed or empty result throws with the server's
 * message.
 */
fun <T> ServiceResult<T>?.newData(): T {
    checkNotNull(this) { "no result" }
    check(isSuccess) { errorMessage }
    return checkNotNull(data) { errorMessage }
}
