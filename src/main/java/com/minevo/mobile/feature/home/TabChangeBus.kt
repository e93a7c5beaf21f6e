/*
 * Keeps a process-wide list of TabChangeListener objects and calls onTabChanged on each, in the
 * order they were added, whenever notifyTabChanged runs. Adding the same listener twice keeps only
 * one entry.
 */
package com.minevo.mobile.feature.home

object TabChangeBus {

    fun notifyTabChanged() {
        if (listeners.isEmpty()) {
            return
        }
        listeners.forEach { it.onTabChanged() }
    }

    fun addListener(listener: TabChangeListener) {
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    fun removeListener(listener: TabChangeListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * Listeners stay referenced here until removeListener is called with them.
     */
    private val listeners = ArrayList<TabChangeListener>()

    interface TabChangeListener {
        fun onTabChanged()
    }
}
