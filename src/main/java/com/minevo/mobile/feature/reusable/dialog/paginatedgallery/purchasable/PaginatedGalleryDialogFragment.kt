/*
 * Shows purchasable items in a horizontal scrolling list, with a confirm button, a hidden loading
 * spinner over that button, and an attention note below it, all built in code inside the base
 * dialog's content area. The adapter is created with this fragment as its selection listener;
 * onItemSelected writes the chosen position back into the adapter. updateItems replaces the list
 * and returns to its start, so it may run only after createContentView. The CompositeDisposable is
 * shared with the adapter and cleared in onDestroyView. onViewCreated widens the base layout's
 * outer frame to full width.
 */
package com.minevo.mobile.feature.reusable.dialog.paginatedgallery.purchasable

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.gift.purchasable.ItemSelectionListener
import app.gift.purchasable.PurchasableItemAdapter
import app.gift.purchasable.PurchasableItemUIModel

import com.blankj.utilcode.util.ColorUtils
import com.minevo.mobile.R
import com.minevo.mobile.feature.widget.EdgeSpacingItemDecoration
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.getDrawable

import io.reactivex.disposables.CompositeDisposable

/**
 * Open, with protected button and spinner fields, so subclasses can drive the purchase flow.
 */
open class PaginatedGalleryDialogFragment() : BaseStyledDialogFragment(), ItemSelectionListener {
    protected lateinit var loadingInButtonProgressBar : ProgressBar

    private lateinit var linearLayoutManager : LinearLayoutManager

    private lateinit var recyclerView : RecyclerView

    lateinit var galleryAdapter : PurchasableItemAdapter

    protected lateinit var confirmButton : Button

    /**
     * Given to the adapter, which can add its subscriptions here; clear() in onDestroyView keeps
     * it reusable if the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {

        linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        recyclerView = RecyclerView(requireContext()).apply {
            // With no change animation, rebinding an item (for example after a selection) redraws
            // it at once.
            itemAnimator?.setChangeDuration(0L)
            layoutManager = linearLayoutManager
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The 10dp spacing is converted with the system display metrics: at density 3.0 it
            // becomes 30 px.
            addItemDecoration (
                EdgeSpacingItemDecoration(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt(),
                    true
                )
            )
        }

        val buttonLayout = FrameLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }

            addView(
                Button(requireContext()).apply {
                    setBackgroundResource(R.drawable.button_circle_selector)
                    setTextColor(Color.WHITE)
                    textSize = 16f

                    // The button is 145dp by 40dp: at density 2.0 that gives 290 by 80 px, with a
                    // 14dp top margin.
                    layoutParams = FrameLayout.LayoutParams(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            145f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            40f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL

                        topMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            14f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    }
                }.also {
                    confirmButton = it
                }
            )
        }

        // Passing this makes the fragment receive selection callbacks through onItemSelected.
        galleryAdapter = PurchasableItemAdapter(this, disposables)
        recyclerView.adapter = galleryAdapter

        // Hidden until a purchase is in progress; sits over the confirm button
        loadingInButtonProgressBar = ProgressBar(context).apply {
            val progressLayoutParams = FrameLayout.LayoutParams(
                Dimens.marginXXLarge,
                Dimens.marginXXLarge
            )
            progressLayoutParams.gravity = Gravity.CENTER
            // Alpha 0 keeps the spinner laid out but invisible, so it can be shown later without
            // moving other views.
            alpha = 0f
            progressLayoutParams.topMargin = Dimens.marginXLarge / 2
            indeterminateDrawable = getDrawable(
                resources,
                R.drawable.activity_loading_rotate_gradient_white_progress,
                Dimens.marginXXLarge,
                Dimens.marginXXLarge
            )

            isIndeterminate = true
            layoutParams = progressLayoutParams
        }
        // Added after the button, so in this FrameLayout it is drawn on top of it.
        buttonLayout.addView(loadingInButtonProgressBar)

        // The children stack vertically in this order: the list, then the button frame, then the
        // note.
        return LinearLayout(container.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL

            addView(recyclerView)
            addView(buttonLayout)

            addView(
                TextView(context).apply {
                    text = getString(R.string.s_15140_attention)
                    textSize = 12f
                    setTextColor(ColorUtils.getColor(R.color.color_333333))

                    // The same 17dp value is used for the start, end and top margins.
                    val margin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        17f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart = margin
                        marginEnd = margin
                        topMargin = margin
                    }
                }
            )
        }
    }


    /**
     * Only records the position in the adapter; any redraw depends on that property's setter.
     */
    override fun onItemSelected(position: Int) {
        galleryAdapter.selectedPosition = position
    }

    /**
     * Replaces the data with a full rebind and scrolls back to the first item, so a new list never
     * opens mid-scroll.
     */
    fun updateItems(items : List<PurchasableItemUIModel>) {
        galleryAdapter.setItems(items)
        galleryAdapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }

    /**
     * Listeners and subscriptions are released before the base class tears the view down.
     */
    override fun onDestroyView() {
        recyclerView.clearOnScrollListeners()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the outer frame to full width so it fills the window that onStart sizes to
        // MATCH_PARENT.
        val layoutParams = overallFrameLayout.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        overallFrameLayout.layoutParams = layoutParams
    }
}
