/*
 * Holds one Facebook CallbackManager, created lazily on first access.
 */
package com.minevo.mobile.ui.share

import com.facebook.CallbackManager

private val callBackManager by lazy { CallbackManager.Factory.create() }
