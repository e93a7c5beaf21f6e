/*
 * Provides an abstract dialog shell that inflates a shared styled layout, hands its title, outer
 * frame, content area and button area to subclasses, and makes the dismiss icon close the dialog.
 * In onCreateView the binding is inflated and the views are captured first; only then is the
 * subclass asked for its content through createContentView, and that view is added to the content
 * container. In onStart the window is made transparent and sized to full width and content height.
 * The lateinit view fields are unset until onCreateView has run.
 */
package com.minevo.mobile.feature.reusable.dialog.paginatedgallery.purchasable

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView

import com.pelridor.erban.databinding.DialogStyledBinding
import com.minevo.mobile.view.StackLayout

abstract class BaseStyledDialogFragment : AppCompatDialogFragment() {
    private var binding: DialogStyledBinding? = null
    /**
     * Throws if read before onCreateView has assigned binding.
     */
    private val requireBinding: DialogStyledBinding
        get() = binding!!
    lateinit var titleTextView: AppCompatTextView

    lateinit var overallFrameLayout: FrameLayout

    lateinit var contentContainer: FrameLayout

    lateinit var buttonContainer: StackLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogStyledBinding.inflate(LayoutInflater.from(context))
        titleTextView = requireBinding.titleTextView
        // overallFrame is nullable in the binding, so this throws if the inflated layout has no
        // such view.
        overallFrameLayout = requireBinding.overallFrame!!
        contentContainer = requireBinding.contentContainer
        buttonContainer = requireBinding.buttonContainer
        requireBinding.dismissImageView.setOnClickListener { dismiss() }

        // Called only after every lateinit field above is set, so subclasses may use them inside
        // createContentView.
        val contentView = createContentView(
            LayoutInflater.from(context),
            requireBinding.contentContainer
        )
        requireBinding.contentContainer.addView(contentView)
        return requireBinding.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * The returned view is added to the content container by onCreateView, so it must not already
     * have a parent.
     */
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup): View

}
