/*
 * Shows a user's owned medals in a horizontal RecyclerView, or a single 70dp placeholder image
 * when the list is empty. setMedals rebuilds the content on every call with a fresh
 * MedalListAdapter, which picks a static-image holder or an SVGA holder for each medal from
 * isHasVggPic. SVGA holders download and play their animation in coroutines on the adapter's
 * MainScope. The adapter cancels those coroutines when the RecyclerView leaves the window, rebinds
 * everything when it returns, and cancels the whole scope once it is detached from the
 * RecyclerView. Both holders show a count badge when num is above one and open a
 * SpecialMedalDialog on tap.
 */
package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.WrapperBaseMuseumItemBinding
import com.pelridor.erban.databinding.WrapperBaseMuseumSvgaItemBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_MEDAL
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.bean.MedalWearInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga
import com.minevo.mobile.feature.usermedal.SpecialMedalDialog
import com.minevo.mobile.utils.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class UserOwnedMedalsColumnView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    companion object {
        const val MAX_COLUMNS = 8
    }

    /**
     * Five cells and five gaps share the screen width, with integer division; for example a 1080px
     * screen and a spacing of 10 give (1080 - 50) / 5 = 206px.
     */
    private var itemSize: Int =
        (Dimens.screenWidth - ItemSpacingDecoration.spacing * 5) / 5

    /**
     * Created once and reused by every setMedals call; only its adapter is replaced.
     */
    private val recyclerView = RecyclerView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        setHasFixedSize(true)
    }

    fun setMedals(items: List<MedalWearInfo>) {
        // If the RecyclerView was attached, removing it detaches it from the window, which cancels
        // running SVGA jobs; adding it back reattaches it and triggers a full rebind.
        removeAllViews()
        if (items.isNotEmpty()) {
            addView(recyclerView)

            // 创建并设置Adapter
            val adapter = MedalListAdapter(context)
            // Setting a new adapter makes RecyclerView call onDetachedFromRecyclerView on the
            // previous one, so the previous adapter's scope and its SVGA jobs are cancelled.
            recyclerView.adapter = adapter

            adapter.setItemSize(itemSize, itemSize)

            // 传入数据
            adapter.setItems(items)
        } else {
            // The empty state is a 70dp square with 14dp padding on every side, which leaves 42dp
            // for the icon.
            val imageView = ImageView(context).apply {
                setPadding(
                    Dimens.dpToPx(14),
                    Dimens.dpToPx(14),
                    Dimens.dpToPx(14),
                    Dimens.dpToPx(14)
                )
                setBackgroundResource(R.drawable.wrapper_museum_bg)
                setImageResource(R.mipmap.ic_room_exception)
                layoutParams = LinearLayout.LayoutParams(
                    Dimens.dpToPx(70),
                    Dimens.dpToPx(70)
                )
            }


            addView(imageView)
        }


    }

    /**
     * Holds its own copy of the medal list and owns the coroutine scope that SVGA holders launch
     * their download-and-play jobs in.
     */
    class MedalListAdapter(private val context: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Shared by every SvgaViewHolder this adapter creates, so cancelling it stops all of their
         * jobs at once.
         */
        private val scope = MainScope()
        private val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Rebinding after the RecyclerView returns to the window restarts the SVGA jobs
                // that were cancelled when it left.
                notifyDataSetChanged()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Only the children are cancelled, so the scope can still launch new jobs when the
                // view is attached again.
                scope.coroutineContext.cancelChildren()
            }
        }
        private val items = mutableListOf<MedalWearInfo>()
        private var itemWidth = 0
        private var itemHeight = 0

        companion object {
            const val VIEW_TYPE_IMAGE = 1
            const val VIEW_TYPE_SVGA = 2
        }

        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list do
         * not affect what is shown.
         */
        fun setItems(items: List<MedalWearInfo>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        fun setItemSize(width: Int, height: Int) {
            this.itemWidth = width
            this.itemHeight = height
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            recyclerView.addOnAttachStateChangeListener(attachListener)
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            recyclerView.removeOnAttachStateChangeListener(attachListener)
            // A cancelled scope starts no new coroutines, so this adapter cannot play SVGA
            // animations after it leaves its RecyclerView.
            scope.cancel()
        }

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int {
            // A medal with isHasVggPic true gets VIEW_TYPE_SVGA (2); every other medal gets
            // VIEW_TYPE_IMAGE (1).
            return if (items[position].isHasVggPic) VIEW_TYPE_SVGA else VIEW_TYPE_IMAGE
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Turning off clipping on the RecyclerView lets item content draw outside its cell
            // bounds.
            parent.clipChildren = false
            parent.clipToPadding = false
            return when (viewType) {
                VIEW_TYPE_IMAGE -> {
                    MedalViewHolder(
                        WrapperBaseMuseumItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }

                VIEW_TYPE_SVGA -> {
                    SvgaViewHolder(
                        WrapperBaseMuseumSvgaItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ), scope
                    )
                }

                else -> {
                    throw IllegalArgumentException("Unknown viewType: $viewType")
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is MedalViewHolder -> {
                    // getOrNull skips the bind if the position is outside the current list.
                    items.getOrNull(position)?.let { holder.bind(it) }
                }

                is SvgaViewHolder -> {
                    items.getOrNull(position)?.let { holder.bind(it) }
                }
            }
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            when (holder) {
                is SvgaViewHolder -> {
                    // A cached SVGA holder can be attached again without onBindViewHolder, so it
                    // is rebound here to relaunch its animation; a bindingAdapterPosition of -1
                    // makes getOrNull return null and nothing happens.
                    items.getOrNull(holder.bindingAdapterPosition)?.let { holder.bind(it) }
                }
            }
        }
    }

    class MedalViewHolder(private val binding: WrapperBaseMuseumItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val iconSize = SIZE_MEDIUM_MEDAL

        fun bind(item: MedalWearInfo) {
            binding.frameLayout.layoutParams.width = Dimens.dpToPx(70)
            binding.frameLayout.layoutParams.height = Dimens.dpToPx(70)

            binding.ivItem.loadPicture(
                binding.ivItem.context,
                item.picUrl,
                iconSize,
                iconSize,
                R.drawable.ic_room_cover_placeholder,
                R.drawable.ic_room_cover_placeholder,
            )
            // With num 3 the badge shows "3"; with 1, 0 or a negative value it is hidden.
            if (item.num > 1) {
                binding.clNums.visibility = View.VISIBLE
                binding.tvNums.text = item.num.toString()
            } else {
                binding.clNums.visibility = View.GONE
            }
            // The listener is replaced on every bind, so a recycled holder opens the dialog for
            // the medal it currently shows.
            binding.root.setOnClickListener { view ->
                showMedalDialog(this, item, view)
            }
        }

        companion object {
            /**
             * Builds a new dialog on each tap from the item's fields, passing picUrl for both
             * image arguments.
             */
            private fun showMedalDialog(holder: MedalViewHolder, item: MedalWearInfo, view: View) {
                val dialog = SpecialMedalDialog(holder.binding.root.context)
                val data = Medal.create(
                    item.picUrl,
                    item.picUrl,
                    item.name,
                    item.details,
                    item.expiration,
                    item.isHasVggPic
                )
                dialog.setMedal(data)
                dialog.show()
            }
        }
    }

    class SvgaViewHolder(
        private val binding: WrapperBaseMuseumSvgaItemBinding,
        private val scope: CoroutineScope
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private var job: Job? = null

        fun bind(item: MedalWearInfo) {
            binding.frameLayout.layoutParams.width = Dimens.dpToPx(70)
            binding.frameLayout.layoutParams.height = Dimens.dpToPx(70)

            // Cancels the previous item's job first, so a slow download cannot play an old
            // animation in a recycled holder.
            job?.cancel()
            // MainScope runs on the main thread, so playSvga can touch the view once the file has
            // been downloaded and loaded.
            job = scope.launch {
                try {
                    val file = downloadEffectFile(item.picUrl)
                    val entity = loadSvga(file, 100, 100)

                    binding.ivItem.playSvga(entity)
                } catch (e: Exception) {
                    // A failed download or load is only logged, and the view keeps whatever it
                    // showed before.
                    LogUtil.e("UserOwnedMedalsColumnView", e.localizedMessage)
                }
            }
            if (item.num > 1) {
                binding.clNums.visibility = View.VISIBLE
                binding.tvNums.text = item.num.toString()
            } else {
                binding.clNums.visibility = View.GONE
            }

            binding.root.setOnClickListener { view ->
                showMedalDialog(this, item, view)
            }
        }

        companion object {
            private fun showMedalDialog(holder: SvgaViewHolder, item: MedalWearInfo, view: View) {
                val dialog = SpecialMedalDialog(holder.binding.root.context)
                val data = Medal.create(
                    item.picUrl,
                    item.picUrl,
                    item.name,
                    item.details,
                    item.expiration,
                    item.isHasVggPic
                )
                dialog.setMedal(data)
                dialog.show()
            }
        }
    }
}
