/*
 * Adapts a per-item contentType function to an index-based one by reading items[index]; an index
 * outside items throws.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class RankListContentTypeLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
