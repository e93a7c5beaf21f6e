/*
 * Inline helpers that run a block only when every given value is non-null and pass those values in
 * as non-null types. The file also has throwException functions typed Nothing, so callers can use
 * them inside expressions.
 */
package com.pelridor.xchat_core.ext

import com.pelridor.xchat_core.utils.NetworkException

//ifNotNull with 1 parameter
inline fun <T : Any> ifNotNull(value1: T?, bothNotNull: (T) -> Unit) {
    value1?.let {
        bothNotNull(it)
    }
}

//ifNotNull with 2 parameters
inline fun <T1: Any, T2: Any> ifNotNull(value1: T1?, value2: T2?, bothNotNull: (T1, T2) -> Unit) {
    // If any value is null, the block is skipped silently and nothing is reported.
    if (value1 != null && value2 != null) {
        bothNotNull(value1, value2)
    }
}

//ifNotNull with 3 parameters
inline fun <T1: Any, T2: Any, T3: Any> ifNotNull(value1: T1?, value2: T2?, value3: T3?, bothNotNull: (T1, T2, T3) -> Unit) {
    if (value1 != null && value2 != null && value3 != null) {
        bothNotNull(value1, value2, value3)
    }
}
//ifNotNull with 4 parameters
inline fun <T1: Any, T2: Any, T3: Any, T4: Any> ifNotNull(value1: T1?, value2: T2?, value3: T3?, value4: T4?, bothNotNull: (T1, T2, T3, T4) -> Unit) {
    if (value1 != null && value2 != null && value3 != null && value4 != null) {
        bothNotNull(value1, value2, value3, value4)
    }
}

/**
 * Throws a plain Throwable, which a catch block for Exception will not catch.
 */
fun throwException(des: String): Nothing = throw Throwable(des)
fun throwException(des: String, code: Int): Nothing = throw NetworkException(code, des)
