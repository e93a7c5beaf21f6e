/*
 * Builds each row's binding by reflection. The static bind(View) of the binding class is looked up
 * once per model class and cached in a map that every holder shares. bindView invokes it on the
 * item view, and binding is unset until then.
 */
package com.minevo.mobile.component.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Epoxy holder whose view is bound to the ViewBinding class named as type argument in the model
 * class's supertypes (e.g. EpoxyBindingModel<ItemGiftBinding>), through that class's static
 * bind(View).
 */
open class ViewBindingHolder(private val epoxyModelClass: Class<*>) : EpoxyHolder() {

    lateinit var binding: ViewBinding
        private set

    override fun bindView(itemView: View) {
        // bind is static, hence the null receiver.
        binding = bindMethodOf(epoxyModelClass).invoke(null, itemView) as ViewBinding
    }

    private companion object {
        private val bindMethods = ConcurrentHashMap<Class<*>, Method>()

        /**
         * Walks up from the model class, checking each generic superclass's type arguments for a
         * ViewBinding class. The first match wins, and a chain without one throws.
         */
        fun bindMethodOf(modelClass: Class<*>): Method = bindMethods.getOrPut(modelClass) {
            var type: Class<*>? = modelClass
            while (type != null) {
                val supertype = type.genericSuperclass
                if (supertype is ParameterizedType) {
                    val bindingClass = supertype.actualTypeArguments
                        .filterIsInstance<Class<*>>()
                        .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                    if (bindingClass != null) {
                        return@getOrPut bindingClass.getMethod("bind", View::class.java)
                    }
                }
                type = type.superclass
            }
            throw IllegalStateException("${modelClass.name} names no ViewBinding type argument")
        }
    }
}
