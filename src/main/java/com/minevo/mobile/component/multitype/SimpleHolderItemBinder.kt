/*
 * Abstract item binder that adds no members of its own to HolderItemBinder.
 */
package com.minevo.mobile.component.multitype

import androidx.recyclerview.widget.RecyclerView

abstract class SimpleHolderItemBinder<T, VH : RecyclerView.ViewHolder> : HolderItemBinder<T, VH>()
