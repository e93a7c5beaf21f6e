/*
 * Shows gallery items in a horizontally paged RecyclerView above a dot page indicator and a
 * confirm button, inside the styled dialog. createContentView builds these views and the adapter.
 * onViewCreated adds a centered loading spinner, and showItems must run after it: showItems fills
 * the adapter, resets the scroll, sets the page count and hides the spinner. A scroll listener
 * turns the summed horizontal scroll into a page index and fraction for the indicator. Item clicks
 * come back through onItemClick and select that item in the adapter.
 */
package com.minevo.mobile.ui.reusable.dialog.paginatedgallery.purchasable

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.R
import com.minevo.mobile.ui.reusable.dialog.paginatedgallery.purchasable.recyclerview.PagerGridLayoutManager
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.getDrawable
import gallery.DotColors
import gallery.GalleryAdapter
import gallery.GalleryItem
import gallery.GalleryItemListener
import gallery.GridSizes
import floatingbanner.PageIndicatorView
import snap.GallerySnapHelper
import widgets.ButtonFactory
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.ceil

open class PaginatedGalleryDialogFragment : BaseStyledDialogFragment(), GalleryItemListener {

    private lateinit var gridLayoutManager: PagerGridLayoutManager
    private lateinit var recyclerView: RecyclerView
    lateinit var galleryAdapter: GalleryAdapter
    protected lateinit var progressBar: ProgressBar
    protected lateinit var loadingInButtonProgressBar: ProgressBar
    private lateinit var pageIndicator: PageIndicatorView

    protected lateinit var confirmButton: Button

    /**
     * Handed to the adapter in createContentView and cleared, not disposed, in onDestroyView, so
     * it stays usable if the view is created again.
     */
    private val disposables = CompositeDisposable()

    // Horizontal offset built up from every dx since the listener was added or the items were
    // last shown.
    private var scrolledX = 0f

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View {

        /**
         * Create the paged RecyclerView that shows the gallery items
         */
        gridLayoutManager = PagerGridLayoutManager(1, 3, 1)
        recyclerView = RecyclerView(requireContext()).apply {
            itemAnimator?.apply {
                setChangeDuration(0L)
            }
            layoutManager = gridLayoutManager
            // Width fits three item widths plus three medium margins; height is one item height
            // per row the layout manager reports.
            layoutParams = LinearLayout.LayoutParams(
                GridSizes.itemWidth() * 3 + Dimens.marginMedium * 3,
                GridSizes.itemHeight() * gridLayoutManager.rowCount()
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }

            val pagerSnapHelper = GallerySnapHelper()
            pagerSnapHelper.attachToRecyclerView(this)
        }

        pageIndicator = PageIndicatorView(context).apply {
            dotSize = Dimens.dpToPx(6)
            dotMargin = Dimens.marginSmall
            defaultDotColor = Color.parseColor("#E8E0FC")
            selectedDotColor = DotColors.primaryColor()
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, Dimens.dpToPx(6)).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }

        val buttonFrame = FrameLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            confirmButton = ButtonFactory.createButton(requireContext()).apply {
                // Copies the factory button's layout params into FrameLayout params before
                // changing them, so the width and height it set carry over until overridden.
                layoutParams = FrameLayout.LayoutParams(this.layoutParams).apply {
                    width = MATCH_PARENT
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = Dimens.marginXLarge
                    marginStart = Dimens.marginXLarge
                    marginEnd = Dimens.marginXLarge
                }
            }
            addView(confirmButton)
        }

        /**
         * Setup the adapter for the RecyclerView
         */
        galleryAdapter = GalleryAdapter(this, disposables)
        recyclerView.adapter = galleryAdapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledX += dx.toFloat()
                // With a measured width of 900 and scrolledX of 1350, pageIndex is 1.5, passed as
                // page 1, and offsetPercent is 450 / 900 = 0.5, halfway to the next page.
                val pageIndex = scrolledX / recyclerView.measuredWidth.toFloat()
                val offsetPercent = (scrolledX % recyclerView.measuredWidth.toFloat()) / recyclerView.measuredWidth.toFloat()
                pageIndicator.onPageScrolled(pageIndex.toInt(), offsetPercent)
            }
        })

        loadingInButtonProgressBar = ProgressBar(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                Dimens.marginXXLarge,
                Dimens.marginXXLarge
            ).apply {
                gravity = Gravity.CENTER
                // Sets the ProgressBar's own alpha, so it starts fully transparent over the
                // confirm button in the same frame; subclasses reach it through the protected
                // reference.
                alpha = 0f
                topMargin = Dimens.marginXLarge / 2
            }
            indeterminateDrawable = resources.getDrawable(
                R.drawable.activity_loading_rotate_gradient_white_progress,
                Dimens.marginXXLarge,
                Dimens.marginXXLarge
            )
            isIndeterminate = true
        }
        buttonFrame.addView(loadingInButtonProgressBar)

        // Stacks the pager, the indicator and the button frame top to bottom; the base class adds
        // this view to its content container.
        return LinearLayout(container.context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            addView(recyclerView)
            addView(pageIndicator)
            addView(buttonFrame)
        }
    }

    override fun onItemClick(position: Int) {
        // Selection state lives in the adapter; the fragment only forwards the clicked position.
        galleryAdapter.selectItem(position)
    }

    fun showItems(items: List<GalleryItem>) {
        galleryAdapter.setItems(items)
        galleryAdapter.notifyDataSetChanged()
        // Reset before scrolling back to the start, so the listener's page math restarts from page
        // 0 and carries no offset from the previous items.
        scrolledX = 0f
        recyclerView.scrollToPosition(0)
        // Nine items per page: 10 items give ceil(1.11) = 2 pages, and 9 items give 1.
        pageIndicator.setPageCount(ceil(galleryAdapter.itemCount / 9.0).toInt())
        // Needs onViewCreated to have run first, because progressBar is assigned there.
        progressBar.alpha = 0f
        // If there's only one page we wanna hide the page indicator on the dialog
        if (pageIndicator.dotViewCount <= 1)
            pageIndicator.visibility = View.GONE
        else
            pageIndicator.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Add a progress bar on top of the fragment so that we can show a loading screen while the items load
         */
        progressBar = ProgressBar(context).apply {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            isIndeterminate = true
        }
        // Added after createContentView's linear layout, so it draws on top of it in the same
        // content container.
        contentContainer.addView(progressBar)

        // Reassigns the layout params so the width change is applied to the overall frame.
        overallFrameLayout.layoutParams = overallFrameLayout.layoutParams.apply {
            width = MATCH_PARENT
        }
    }

    override fun onDestroyView() {
        // Drops the subscriptions the adapter added for this view before the base teardown.
        disposables.clear()
        super.onDestroyView()
    }

}
