// Stand-in for epoxy's EpoxyViewBinder (the epoxy-viewbinder module is not served): shows one Epoxy model in place of a view of a fragment's layout.
package com.airbnb.epoxy

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

class EpoxyViewBinder internal constructor(
    private val fragment: Fragment,
    private val viewId: Int,
    private val initializer: View.() -> Unit,
    private val modelProvider: ModelCollector.() -> Unit
) {

    private var holder: EpoxyViewHolder? = null

    /** Rebuilds the model and binds it, replacing the placeholder the first time. */
    fun invalidate() {
        val current = fragment.view?.findViewById<View>(viewId) ?: return
        val models = ArrayList<EpoxyModel<*>>()
        object : ModelCollector {
            override fun add(model: EpoxyModel<*>) {
                models.add(model)
            }
        }.modelProvider()
        val model = models.firstOrNull()
        if (model == null) {
            current.visibility = View.GONE
            return
        }
        val previous = holder?.takeIf { it.itemView === current }
        if (previous != null && previous.model.javaClass == model.javaClass && previous.model.layout == model.layout) {
            val previousModel = previous.model
            previous.unbind()
            previous.bind(model, previousModel, emptyList(), 0)
            current.visibility = View.VISIBLE
            return
        }
        previous?.unbind()
        val parent = current.parent as? ViewGroup ?: return
        val view = model.buildView(parent)
        view.id = viewId
        view.initializer()
        val index = parent.indexOfChild(current)
        parent.removeViewAt(index)
        parent.addView(view, index, current.layoutParams)
        holder = EpoxyViewHolder(parent, view, model.shouldSaveViewState()).also {
            it.bind(model, null, emptyList(), 0)
        }
    }
}

/** A lazily made binder for the view with the given id in this fragment's layout; call invalidate() to show it. */
fun Fragment.epoxyView(
    @IdRes viewId: Int,
    initializer: View.() -> Unit = {},
    modelProvider: ModelCollector.() -> Unit
): Lazy<EpoxyViewBinder> = lazy(LazyThreadSafetyMode.NONE) {
    EpoxyViewBinder(this, viewId, initializer, modelProvider)
}
