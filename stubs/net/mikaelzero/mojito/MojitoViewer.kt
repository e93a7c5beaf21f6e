// Stand-in for Mojito's viewer screen (the library is not served): a full-screen dialog paging through the images, with progress, covers and an indicator.
package net.mikaelzero.mojito

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import net.mikaelzero.mojito.loader.ImageLoader

internal class MojitoViewer(private val context: Context, private val config: MojitoBuilder) {

    private val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    fun show() {
        val start = (config.position - config.headerSize).coerceIn(0, config.urls.size - 1)
        val root = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val pager = RecyclerView(context).apply {
            this.layoutManager = layoutManager
            adapter = PageAdapter()
            PagerSnapHelper().attachToRecyclerView(this)
            scrollToPosition(start)
        }
        root.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
        config.indicator?.let { indicator ->
            indicator.attach(root)
            indicator.onShow(config.urls.size, start)
            pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val page = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && page != RecyclerView.NO_POSITION) {
                        indicator.onPageSelected(page)
                    }
                }
            })
        }
        dialog.setContentView(root)
        dialog.show()
    }

    private inner class PageHolder(val page: FrameLayout, val image: ImageView) : RecyclerView.ViewHolder(page) {
        val progress = FrameLayout(page.context)
        val cover = FrameLayout(page.context)

        init {
            page.addView(progress, FrameLayout.LayoutParams(MATCH, MATCH))
            page.addView(cover, FrameLayout.LayoutParams(MATCH, MATCH))
        }
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun getItemCount(): Int = config.urls.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val page = FrameLayout(parent.context).apply { layoutParams = RecyclerView.LayoutParams(MATCH, MATCH) }
            val image = Mojito.imageViewLoadFactory?.createImageView(parent.context) ?: ImageView(parent.context)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            page.addView(image, FrameLayout.LayoutParams(MATCH, MATCH))
            return PageHolder(page, image)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            holder.progress.removeAllViews()
            holder.cover.removeAllViews()
            val origin = config.views?.getOrNull(position) as? ImageView
            holder.image.setImageDrawable(origin?.drawable?.constantState?.newDrawable())
            val pageProgress = config.progressLoader?.providerInstance()
            pageProgress?.attach(position, holder.progress)
            config.fragmentCoverLoader?.providerInstance()?.attach(holder.cover, position)
            var loaded = false
            val load = {
                loaded = true
                pageProgress?.onStart(position)
                val loader = Mojito.imageLoader
                val callback = object : ImageLoader.Callback {
                    override fun onProgress(progress: Int) {
                        pageProgress?.onProgress(position, progress)
                    }

                    override fun onSuccess() {
                        pageProgress?.onProgress(position, 100)
                    }

                    override fun onFail(error: Throwable?) {
                        pageProgress?.onFailed(position)
                        config.errorDrawableResIds[position]?.let { holder.image.setImageResource(it) }
                    }
                }
                if (loader != null) {
                    loader.loadImage(config.urls[position], holder.image, callback)
                } else {
                    callback.onFail(IllegalStateException("Mojito.initialize was not called"))
                }
            }
            // A tap on a page whose load has not started starts it, and any later tap closes the
            // dialog. In this stub a tap and the dialog's Back key are the only ways to close the
            // viewer, unlike Mojito, which also closes it when a page is dragged down and animates
            // the image back to its thumbnail.
            holder.image.setOnClickListener { if (!loaded) load() else dialog.dismiss() }
            if (config.autoLoadTarget) load()
        }
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
