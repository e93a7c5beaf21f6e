/*
 * A process-wide registry that maps string keys to DialogInterceptor instances and is seeded with
 * a "guide" entry. Adding or clearing entries does not notify anyone. Callers must call
 * notifyListeners afterwards to hand the live map to each registered InterceptorListener.
 */
package com.minevo.mobile.feature

import com.minevo.mobile.feature.home.comeacross.RecommendGuideHelper
import com.minevo.mobile.utils.dialog.DialogInterceptor
import java.util.concurrent.ConcurrentHashMap

object DialogInterceptorRegistry {
    private val listeners = mutableListOf<InterceptorListener>()
    private val interceptorMap = ConcurrentHashMap<String, DialogInterceptor>()

    /**
     * Writing to an existing key replaces the earlier interceptor.
     */
    fun putInterceptor(key: String, interceptor: DialogInterceptor) {
        interceptorMap[key] = interceptor
    }

    /**
     * Returns the live concurrent map rather than a snapshot, so later puts and clears show
     * through to holders.
     */
    fun getInterceptors(): Map<String, DialogInterceptor> = interceptorMap

    fun clearInterceptors() {
        interceptorMap.clear()
    }

    fun notifyListeners() {
        if (listeners.isEmpty()) return
        listeners.forEach { it.onInterceptorsChanged(interceptorMap) }
    }

    fun addListener(listener: InterceptorListener) {
        // A duplicate listener is ignored, so each listener is called once per notifyListeners.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun removeListener(listener: InterceptorListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * Runs on first access to the object, so "guide" is present until clearInterceptors is called.
     */
    init {
        putInterceptor("guide", RecommendGuideHelper())
    }

    interface InterceptorListener {
        fun onInterceptorsChanged(interceptorMap: ConcurrentHashMap<String, DialogInterceptor>)
    }
}
