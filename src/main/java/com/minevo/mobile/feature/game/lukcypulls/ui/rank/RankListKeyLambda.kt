/*
 * Turns a per-item key function into an index-based one by applying key to items[index].
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class RankListKeyLambda(
    private val key: Function1<Any?, Any>,
    private val items: List<*>,
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
