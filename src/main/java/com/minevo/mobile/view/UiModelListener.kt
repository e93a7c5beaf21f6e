/*
 * Callback for a changed banner model; it can be passed as a lambda.
 */
package com.minevo.mobile.view

fun interface UiModelListener {

    fun onUiModelChanged(uiModel: SuperGiftFullServiceNoticeBannerUIModel)
}
