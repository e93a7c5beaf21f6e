package com.minevo.mobile.component.multitype

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the view holders of one item type of a [MultiTypeAdapter].
 */
abstract class BaseItemBinder<T, VH : RecyclerView.ViewHolder> {

    internal var attachedAdapter: MultiTypeAdapter? = null

    /**
     * The adapter this binder is registered with; throws before registration.
     */
    @JvmName("requireAdapter")
    fun getAdapter(): MultiTypeAdapter {
        return attachedAdapter
            ?: throw IllegalStateException("This binder is not registered with a MultiTypeAdapter")
    }

    fun getItems(): List<Any> = getAdapter().items

    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup): VH

    abstract fun onBindViewHolder(holder: VH, item: T)
}
