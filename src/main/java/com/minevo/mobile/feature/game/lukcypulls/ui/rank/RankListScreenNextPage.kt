/*
 * Yields the page number after the captured page, for example 3 gives 4.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class RankListScreenNextPage(private val page: Int) : Lambda<Int?>(0), Function0<Int?> {
    override fun invoke(): Int? = page + 1
}
