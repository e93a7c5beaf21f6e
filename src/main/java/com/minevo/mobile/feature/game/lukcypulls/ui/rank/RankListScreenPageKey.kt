/*
 * Builds a per-page key string, for example page 2 gives "ListContentScreen2".
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class RankListScreenPageKey(private val page: Int) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "ListContentScreen" + page
}
