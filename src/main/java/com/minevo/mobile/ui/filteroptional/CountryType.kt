package com.minevo.mobile.ui.filteroptional

/**
 * Region filter choices, where apiParam is the request value and null for All.
 */
enum class CountryType(val apiParam: String?) {
    All(null),
    NotMiddleEast("1"),
    MiddleEast("2"),
}
