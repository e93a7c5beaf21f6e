/*
 * Gender filter choices, each with the value sent as an API parameter; All sends null.
 */
package com.minevo.mobile.ui.filteroptional

enum class GenderType(val apiParam: String?) {
    All(null),
    Male("1"),
    Female("2")
}
