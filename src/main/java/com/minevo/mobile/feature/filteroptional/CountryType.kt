/*
 * Each country filter choice carries an API string, and All carries null.
 */
package com.minevo.mobile.feature.filteroptional

enum class CountryType(val apiParam: String?) {
    All(null),
    NotMiddleEast("1"),
    MiddleEast("2")
}
