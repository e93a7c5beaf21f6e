/*
 * Builds each row from the ViewBinding class given as the subclass's first type argument, calling
 * its static inflate by reflection, so no layout id is needed.
 */
package com.minevo.mobile.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * <p>基于ViewBinding的适配器</p>
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T>
@JvmOverloads constructor(data: List<T>? = null) :
    BaseQuickAdapter<T, VBViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        // The cast only holds when the subclass directly extends this class with VB given
        // concretely; otherwise it throws.
        val type: ParameterizedType = javaClass.genericSuperclass as ParameterizedType
        val inflate = (type.actualTypeArguments[0] as Class<VB>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return VBViewHolder(inflate, inflate.root)
    }
}
