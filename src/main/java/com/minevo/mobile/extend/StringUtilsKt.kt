package com.minevo.mobile.extend

/**
 * 判断字符串是否有效的文本内容。
 * 有效的文本内容必须不为空、不为 "null"（忽略大小写）、并且长度大于0。
 *
 * @return 如果当前字符串有效返回 true，否则返回 false
 */
fun String?.isValidText(): Boolean {
    // null, "NULL" and blank strings such as "  " are invalid, while "a" is valid.
    return this != null && !this.equals("null", ignoreCase = true) && this.trim().length > 0
}
