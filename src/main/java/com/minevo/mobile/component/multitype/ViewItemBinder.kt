/*
 * Binds list items to one view that subclasses build in code, and wraps it in a plain ViewHolder.
 * Creation runs onCreateViewHolder, then createItemView, then inflateView. Binding runs
 * onBindViewHolder, then bindView, which stores the holder in the view's tag before it calls
 * onBindView. Because of that, getItemPosition and requireViewHolder work only on a view that has
 * been bound at least once.
 */
package com.minevo.mobile.component.multitype

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.R

@Suppress("UNCHECKED_CAST")
abstract class ViewItemBinder<T, V : View> : BaseItemBinder<T, ViewItemBinder.ItemViewHolder<V>>() {

    class ItemViewHolder<V : View>(val view: V) : RecyclerView.ViewHolder(view)

    protected fun getItemPosition(view: View): Int {
        return requireViewHolder(view).bindingAdapterPosition
    }

    /**
     * Throws IllegalAccessException when the view has no holder tag, which means bindView has not
     * yet run for it.
     */
    protected fun requireViewHolder(view: View): ItemViewHolder<V> {
        return findViewHolder(view)
            ?: throw IllegalAccessException("The view holder property can only be called after onCreateView()!")
    }

    private fun findViewHolder(view: View): ItemViewHolder<V>? {
        return view.getTag(R.id.tagViewHolder) as? ItemViewHolder<V>
    }

    abstract fun inflateView(context: Context): V

    abstract fun onBindView(view: V, item: T)

    /**
     * Overrides must keep the tag step, or getItemPosition and requireViewHolder will throw for
     * this view.
     */
    open fun bindView(holder: ItemViewHolder<V>, view: V, item: T) {
        view.setTag(R.id.tagViewHolder, holder)
        onBindView(view, item)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<V>, item: T) {
        bindView(holder, holder.view, item)
    }

    open fun createItemView(context: Context, parent: ViewGroup): V {
        return inflateView(context)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ItemViewHolder<V> {
        return ItemViewHolder(createItemView(context, parent))
    }

}
