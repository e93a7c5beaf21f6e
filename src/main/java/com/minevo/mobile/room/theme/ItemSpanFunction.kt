/*
 * Turns a span function of scope, index and item into the grid's scope-and-index form, taking the
 * item from items by index.
 */
package com.minevo.mobile.room.theme

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class ItemSpanFunction(
    val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return spanOf(scope,index)
    }

    private fun spanOf(scope: LazyGridItemSpanScope, idx: Int): GridItemSpan {
        // An idx outside items makes the list lookup throw.
        return span.invoke(scope,idx, items[idx])
    }
}
