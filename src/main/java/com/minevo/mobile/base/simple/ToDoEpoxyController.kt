/*
 * Wraps AsyncEpoxyController so that models come from a lambda given at construction; the default
 * lambda builds an empty list. An EpoxyRecyclerView extension installs such a controller and
 * builds its models at once.
 */
package com.minevo.mobile.base.simple

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * 基于Epoxy的controller简单封装
 *
 */
open class ToDoEpoxyController(
    val buildModelsCallback: EpoxyController.() -> Unit = {}
) : AsyncEpoxyController() {

    override fun buildModels() {
        buildModelsCallback()
    }
}

/**
 * Builds this list's models off the main thread with [buildModels].
 */
fun EpoxyRecyclerView.withAsyncModels(buildModels: EpoxyController.() -> Unit) {
    setControllerAndBuildModels(ToDoEpoxyController(buildModels))
}
