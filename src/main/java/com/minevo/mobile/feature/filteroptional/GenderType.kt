/*
 * Maps each gender filter choice to the value sent as its API parameter.
 */
package com.minevo.mobile.feature.filteroptional

/**
 * 不传递参数表示所有人
 * 1男 ， 2女
 **/
enum class GenderType(val apiParam: String?) {
    All(null), Male("1"), Female("2"),
}
