/*
 * A bottom dialog whose list is an Epoxy controller redrawn from Mavericks state: each invalidate
 * requests a model build, and the controller's state is restored in onCreate and saved together
 * with the fragment's.
 */
package com.minevo.mobile.base.simple

import android.os.Bundle

abstract class SimpleEpoxyBottomDialogFragment : MavericksBottomDialogFragment() {

    protected val controller by lazy { createController() }

    abstract fun createController(): ToDoEpoxyController

    override fun invalidate() {
        controller.requestModelBuild()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        controller.onSaveInstanceState(outState)
    }
}
