/*
 * Small extensions: string helpers, lookups from a View to the Fragment or FragmentActivity that
 * hosts it, and an edit-text hint resizer. The lifecycle helpers all try the nearest Fragment
 * first and fall back to the Activity. As a result, viewModelOwner and viewScope follow the same
 * owner that getCurrentLifeCycleOwner returns.
 */
package com.minevo.mobile.utils

import android.content.Context
import android.content.ContextWrapper
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

fun String?.forBoolean(): Boolean {
    // Only the exact string "1" gives true. Null, empty, "0" and "true" all give false.
    return this.isNullOrEmpty().not() && this == "1"
}

/**
 * 获取当前view在hierarchy结构中的生命周期
 *
 */
fun View.getCurrentLifeCycleOwner(): LifecycleOwner? {
    return getFragment() ?: getFragmentActivity()
}

/**
 * 获取当前View生命周期感知的fragment
 */
fun View.getFragment(): Fragment? = try {
    // findFragment throws when the view is not inside a Fragment. Catching that turns it into
    // null, so callers fall back to the Activity.
    FragmentManager.findFragment<Fragment?>(this)
} catch (e: Exception) {
    null
}

/**
 * 获取挂在Activity
 */
fun View.getFragmentActivity(): FragmentActivity? {
    var context: Context = this.context
    // The context may be layered wrappers, so this unwraps baseContext until it finds a
    // FragmentActivity or reaches a context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

val View.viewModelOwner: ViewModelStoreOwner?
    get() = getFragment() ?: getFragmentActivity()

val View.viewScope: LifecycleCoroutineScope?
    get() = getFragment()?.lifecycleScope ?: getFragmentActivity()?.lifecycleScope

/**
 * The start index of every occurrence of substr, in order; overlapping occurrences count.
 */
fun String.indexesOf(substr: String): List<Int> {
    if (substr.isEmpty()) return emptyList()
    val indexes = mutableListOf<Int>()
    var index = indexOf(substr)
    while (index >= 0) {
        indexes.add(index)
        // Searching again from index + 1, not from index + substr.length, is what lets matches
        // overlap. For "aaa" and "aa": the first match is at 0, the next search from 1 finds 1,
        // and the search from 2 finds nothing, giving [0, 1].
        index = indexOf(substr, index + 1)
    }
    return indexes
}

fun String?.notNullOrEmptyLet(block: (String) -> Unit) {
    if (isNullOrEmpty().not()) {
        // this is non-null after the check above; the fallback only satisfies the type.
        block(this ?: "")
    }
}

fun AppCompatEditText.setHintSize(pxSize:Int){
    if (hint.toString().isNotEmpty()) {
        // The hint is rebuilt from its plain text, so any earlier spans are lost. The size is
        // applied to the whole hint in pixels, since dip is false.
        val spannableString = SpannableString(this.hint.toString())
        spannableString.setSpan(
            AbsoluteSizeSpan(pxSize, false),
            0,
            spannableString.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.hint = SpannedString(spannableString)
    }
}
