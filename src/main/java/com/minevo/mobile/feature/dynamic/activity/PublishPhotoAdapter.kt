/*
 * Backs a publish-screen grid that previews the chosen media and, while there is room, shows one
 * extra trailing cell for adding more. `mediaList` is the only state. `getItemCount` and
 * `isAddPosition` both derive the trailing cell from it, so the add cell always sits at index
 * `mediaList.size`. Binding picks one display path per item: cut, compressed, or original. It then
 * loads that path as a content URI, an http URL or a local file. Deleting removes an entry and
 * renumbers the cells after it, while adding a picture is handed off to the
 * `OnAddPicClickListener` given at construction.
 */
package com.minevo.mobile.feature.dynamic.activity

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import java.io.File

class PublishPhotoAdapter(
    context: Context?,
    private val onAddPicClickListener: OnAddPicClickListener
) : RecyclerView.Adapter<PublishPhotoAdapter.PreviewViewHolder>() {

    /**
     * Caps how many media items can be chosen; once `mediaList` reaches this size, the add cell is
     * no longer counted.
     */
    private var maxSelect: Int = 9
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mediaList = mutableListOf<LocalMedia>()

    /**
     * Neither this nor `replaceData` notifies the adapter, so the caller must trigger a refresh
     * for the grid to change.
     */
    fun addData(data: MutableList<LocalMedia>) {
        mediaList.addAll(data)
    }

    private fun isAddPosition(position: Int): Boolean {
        val size = if (mediaList.size == 0) 0 else mediaList.size
        // This is true only for the index one past the last media item. For example, with 3 items,
        // position 3 is the add cell.
        return position == size
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_PHOTO -> {
                // The `ITEM_TYPE_PHOTO` cell is the add cell: it shows the add icon, forwards taps
                // to the listener and hides the delete button.
                holder.image.setImageResource(R.mipmap.ic_public_dynamic_add)
                holder.image.setOnClickListener { v: View -> onAddPicClicked(v) }
                holder.deleteButton.visibility = View.INVISIBLE
            }
            else -> {
                holder.deleteButton.visibility = View.VISIBLE
                holder.deleteButton.setOnClickListener { v: View ->
                    onDeleteClicked(
                        holder,
                        v
                    )
                }
                // Safe to index here, since preview types are only returned for positions below
                // `mediaList.size`.
                val media = mediaList[position]
                val pictureType = media.path
                // 图片
                if (TextUtils.isEmpty(pictureType)) {
                    // An item with an empty path keeps whatever image the recycled holder last
                    // showed, though its delete button is still active.
                    return
                }
                val mimeType = media.chooseModel
                val path: String
                // Cut and not compressed uses `cutPath`; any compressed item uses `compressPath`;
                // otherwise the original path. For example, `isCut` true with `isCompressed` true
                // takes the compressed branch.
                path = if (media.isCut && !media.isCompressed) {
                    // 裁剪过
                    media.cutPath!!
                } else if (media.isCompressed || media.isCut && media.isCompressed) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    media.compressPath!!
                } else {
                    // 原图
                    media.path!!
                }
                Log.i(TAG, "原图地址::" + media.path)
                if (media.isCut) {
                    Log.i(TAG, "裁剪地址::" + media.cutPath)
                }
                if (media.isCompressed) {
                    Log.i(TAG, "压缩地址::" + media.compressPath)
                    Log.i(
                        TAG,
                        "压缩后文件大小::" + File(media.compressPath).length() / 1024 + "k"
                    )
                }
                if (media.isOriginal) {
                    Log.i(TAG, "是否开启原图功能::" + true)
                    Log.i(TAG, "开启原图功能后地址::" + media.originalPath)
                }
                val duration = media.duration
                // The duration is shown for video types and for the audio choose mode, and hidden
                // otherwise.
                holder.durationText.visibility =
                    if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE
                if (mimeType == SelectMimeType.ofAudio()) {
                    holder.durationText.visibility = View.VISIBLE
                }
                holder.durationText.text = DateUtils.formatDurationTime(duration)
                if (mimeType != SelectMimeType.ofAudio()) {
                    // Only an untouched original given as a content URI is loaded through `Uri`,
                    // because cut and compressed outputs are file paths.
                    if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed && path.isNotEmpty()) {
                        // Audio entries get no thumbnail loaded, so only their duration text is
                        // updated.
                        holder.image.loadPicture(holder.image.context, Uri.parse(path), 0, 0)
                    } else {
                        if (path.startsWith("http")) {
                            holder.image.loadPicture(holder.image.context, path, 0, 0)
                        } else {
                            path?.let {
                                holder.image.loadPicture(holder.image.context, File(it), 0, 0)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onDeleteClicked(h: PreviewViewHolder, v: View) {
        // `adapterPosition` reflects earlier removals, so the index is correct even after other
        // deletes.
        val index = h.adapterPosition
        if (index != RecyclerView.NO_POSITION && mediaList.size > index) {
            mediaList.removeAt(index)
            notifyItemRemoved(index)
            // Rebinding from `index` onward refreshes the positions and listeners of the cells
            // that shifted up by one.
            notifyItemRangeChanged(index, mediaList.size)
        }
    }

    val data: MutableList<LocalMedia>
        get() = mediaList

    fun replaceData(medias: MutableList<LocalMedia>) {
        mediaList.clear()
        mediaList.addAll(medias)
    }

    fun setMaxSelect(selectMax: Int) {
        maxSelect = selectMax
    }

    private fun onAddPicClicked(v: View) {
        onAddPicClickListener.onAddPicClick()
    }

    override fun getItemCount(): Int {
        // For example, with `maxSelect` 9, 4 items give 5 cells including the add cell, while 9
        // items give exactly 9 cells with no add cell.
        return if (mediaList.size < maxSelect) {
            mediaList.size + 1
        } else {
            mediaList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) {
            ITEM_TYPE_PHOTO
        } else ITEM_TYPE_PREVIEW
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PreviewViewHolder {
        val view =
            mInflater.inflate(R.layout.cell_grid_files_upload_preview, viewGroup, false)
        return PreviewViewHolder(view)
    }

    /**
     * Called when the add-picture cell is clicked.
     */
    interface OnAddPicClickListener {
        fun onAddPicClick()
    }

    inner class PreviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A layout lacking any of these ids fails here, when the holder is created.
         */
        val image: ImageView = view.findViewById<ImageView>(R.id.fiv)!!
        val deleteButton: ImageView = view.findViewById<ImageView>(R.id.iv_del)!!
        val durationText: TextView = view.findViewById<TextView>(R.id.tv_duration)!!
    }

    companion object {
        private const val TAG = "PictureSelector"
        private const val ITEM_TYPE_PHOTO = 1
        private const val ITEM_TYPE_PREVIEW = 2
    }
}
