/*
 * Function object that passes the held view to LuckyGiftComboHitFloatView.peekPreloadModel and
 * then returns null.
 */
package com.minevo.mobile.view

internal class LuckyGiftComboHitFloatViewCompletion(private val view: LuckyGiftComboHitFloatView) :
    () -> Unit? {

    override fun invoke(): Unit? {
        LuckyGiftComboHitFloatView.peekPreloadModel(view)
        return null
    }
}
