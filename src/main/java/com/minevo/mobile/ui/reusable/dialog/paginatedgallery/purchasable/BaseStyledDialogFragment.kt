/*
 * Builds a dialog from the dialog_styled layout: onCreateView inflates it, exposes its title,
 * frame, content and button containers, and makes the close button dismiss the dialog. It then
 * adds whatever view the subclass returns from createContentView to the content container. onStart
 * later makes the dialog window full width with a transparent background.
 */
package com.minevo.mobile.ui.reusable.dialog.paginatedgallery.purchasable

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.erban.databinding.DialogStyledBinding
import com.minevo.mobile.view.StackLayout

/**
 * The base class for the "styled" dialog fragments
 * This class uses the view-binding from the dialog_styled.xml file
 */
abstract class BaseStyledDialogFragment : AppCompatDialogFragment() {

    private var _binding: DialogStyledBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    lateinit var titleTextView: AppCompatTextView
    lateinit var overallFrameLayout: FrameLayout
    lateinit var contentContainer: FrameLayout
    lateinit var buttonContainer: StackLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogStyledBinding.inflate(LayoutInflater.from(context))

        titleTextView = binding.idCommonTextview
        overallFrameLayout = binding.overallStack
        contentContainer = binding.commonIdContentContainer
        buttonContainer = binding.commonIdButtonContainer

        binding.close.setOnClickListener { dismiss() }

        // Runs after the four containers above are assigned, so createContentView may already use
        // them; its view becomes the last child of the content container.
        binding.commonIdContentContainer.addView(createContentView(LayoutInflater.from(context), binding.commonIdContentContainer))

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup): View

}
