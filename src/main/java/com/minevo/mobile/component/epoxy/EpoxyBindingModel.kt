package com.minevo.mobile.component.epoxy

import android.view.ViewParent
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Epoxy model that binds its row through the ViewBinding T: subclasses fill the row in
 * T.bind(), release it in T.unbind() and name the layout with getDefaultLayout() or
 * getLayoutId().
 */
abstract class EpoxyBindingModel<T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {

    abstract fun T.bind()

    open fun T.unbind() {
    }

    @LayoutRes
    protected open fun getLayoutId(): Int =
        throw IllegalStateException("${javaClass.name} overrides neither getDefaultLayout nor getLayoutId")

    override fun getDefaultLayout(): Int = getLayoutId()

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder(this::class.java)

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder) {
        (holder.binding as T).bind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun unbind(holder: ViewBindingHolder) {
        (holder.binding as T).unbind()
    }
}
