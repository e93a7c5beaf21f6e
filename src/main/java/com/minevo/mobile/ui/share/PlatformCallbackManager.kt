package com.minevo.mobile.ui.share

import j2.m_2

/**
 * Built on first access, then reused; Kotlin's default lazy is synchronized.
 */
private val callBackManager by lazy { m_2.a_2.a() }
