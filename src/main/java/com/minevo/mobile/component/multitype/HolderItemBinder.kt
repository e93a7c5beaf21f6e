/*
 * Turns the context-based creation hook of BaseItemBinder into an inflater-based one: the
 * adapter's call with a context becomes LayoutInflater.from(context), so subclasses implement only
 * the inflater overload.
 */
package com.minevo.mobile.component.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A binder whose view holders are created from a [LayoutInflater].
 */
abstract class HolderItemBinder<T, VH : RecyclerView.ViewHolder> : BaseItemBinder<T, VH>() {

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        return onCreateViewHolder(LayoutInflater.from(context), parent)
    }
}
