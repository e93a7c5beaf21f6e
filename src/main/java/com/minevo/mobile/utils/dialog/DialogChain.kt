/*
 * Runs a list of DialogInterceptor steps one at a time. Each process call hands the chain to the
 * interceptor at index, and an interceptor moves the sequence on by calling process again. Once
 * index reaches the list size, the next process call releases the list and the host references.
 * interrupt also releases them, after letting every interceptor clear itself. After release,
 * adding and processing do nothing.
 */
package com.minevo.mobile.utils.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class DialogChain private constructor(
    var activity: FragmentActivity? = null,
    var fragment: Fragment? = null,
    private var interceptors: MutableList<DialogInterceptor>?,
) {
    /**
     * Position of the next interceptor to run: with two interceptors it goes 0, 1, 2, and the call
     * made at 2 releases the chain.
     */
    var index: Int = 0

    fun getCurrentIndex(): Int = index

    private fun clearAllInterceptors() {
        interceptors?.clear()
        interceptors = null
        activity = null
        fragment = null
    }

    @JvmOverloads
    fun addInterceptor(
        interceptor: DialogInterceptor,
        index: Int = -1
    ) {
        interceptors ?: return
        // A negative or too-large index, including the default -1, appends. Inserting below index
        // shifts the list, so the next process call reruns the interceptor just before the pending
        // one.
        if (index < 0 || index > interceptors!!.size)
            interceptors!!.add(interceptor)
        else
            interceptors!!.add(index, interceptor)
    }

    /**
     * Returns the live list, or a fresh empty list once the chain has been released.
     */
    fun getRealInterceptor(): List<DialogInterceptor> {
        return interceptors ?: mutableListOf()
    }

    // 手动打断
    fun interrupt() {
        interceptors?.forEach {
            it.clear()
        }
        clearAllInterceptors()
    }

    fun process() {
        interceptors ?: return
        if (index >= 0 && index < interceptors!!.size) {
            val interceptor = interceptors!![index]
            // Moving index forward before intercept runs lets a process call made inside the
            // interceptor go on to the next step instead of rerunning this one.
            index++
            interceptor.intercept(this)
        } else if (index == interceptors!!.size) {
            clearAllInterceptors()
        }
    }

    fun process(index: Int) {
        interceptors ?: return
        // Out-of-range positions are ignored and leave index unchanged.
        if (index < 0 || index >= interceptors!!.size) return
        this.index = index
        process()
    }

    /** 建造者模式构建 */
    open class Builder constructor(private val initialCapacity: Int = 0) {
        /**
         * The build step hands this same list object to the chain, so interceptors added to the
         * builder afterwards also appear in that chain.
         */
        private val interceptors by lazy(LazyThreadSafetyMode.NONE) {
            ArrayList<DialogInterceptor>(initialCapacity)
        }
        private var activity: FragmentActivity? = null
        private var fragment: Fragment? = null

        fun attach(activity: FragmentActivity): Builder {
            this.activity = activity
            return this
        }

        fun attach(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }

        fun addInterceptor(interceptor: DialogInterceptor): Builder {
            // An interceptor that is equal to one already added is skipped.
            if (!interceptors.contains(interceptor)) interceptors.add(interceptor)
            return this
        }

        fun build(): DialogChain {
            return DialogChain(activity, fragment, interceptors)
        }
    }

    companion object {
        /**
         * Lets Java callers write DialogChain.create() without going through Companion.
         */
        @JvmStatic
        fun create(initialCapacity: Int = 0): Builder = DialogChain.Builder(initialCapacity)
    }
}
