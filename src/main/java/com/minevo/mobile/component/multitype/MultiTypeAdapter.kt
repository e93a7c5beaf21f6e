package com.minevo.mobile.component.multitype

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose items of each registered class are handled by their own binder.
 * An item takes the binder of its own class, else the first registered class it is an instance of.
 */
@Suppress("UNCHECKED_CAST")
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = emptyList()

    private val classes = mutableListOf<Class<*>>()
    private val binders = mutableListOf<BaseItemBinder<Any, RecyclerView.ViewHolder>>()

    fun <T> register(clazz: Class<T>, binder: BaseItemBinder<T, *>) {
        val index = classes.indexOf(clazz)
        binder.attachedAdapter = this
        val typed = binder as BaseItemBinder<Any, RecyclerView.ViewHolder>
        if (index >= 0) {
            binders[index] = typed
        } else {
            classes.add(clazz)
            binders.add(typed)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val exact = classes.indexOf(item.javaClass)
        if (exact >= 0) {
            return exact
        }
        val assignable = classes.indexOfFirst { it.isInstance(item) }
        if (assignable >= 0) {
            return assignable
        }
        throw IllegalStateException("No binder registered for ${item.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return binders[viewType].onCreateViewHolder(parent.context, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binders[holder.itemViewType].onBindViewHolder(holder, items[position])
    }
}
