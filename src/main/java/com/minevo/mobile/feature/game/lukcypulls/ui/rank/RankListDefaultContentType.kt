/*
 * Content-type function that returns null for every item, so all rows share one type.
 */
package com.minevo.mobile.feature.game.lukcypulls.ui.rank

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private object RankListDefaultContentType : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
