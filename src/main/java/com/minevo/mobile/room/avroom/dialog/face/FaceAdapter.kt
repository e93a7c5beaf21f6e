/*
 * Fills a list view with face entries. Each row shows an image loaded from a local file path, a
 * name, and a lock badge. The badge appears for noble faces unless isUpTenLevel is true. Rows
 * reuse a holder stored in the row view's tag. Each row's clickable layout carries its FaceInfo as
 * its own tag, so onClick can pass that entry to the registered listener. A null list gives zero
 * rows.
 */
package com.minevo.mobile.room.avroom.dialog.face

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.pelridor.xchat_core.bean.FaceInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R
import java.io.File

class FaceAdapter(
    private val context: Context,
    private val isUpTenLevel: Boolean,
    private val faceInfoList: List<FaceInfo>?
) : BaseAdapter(), View.OnClickListener {
    private class FaceViewHolder{
        var lockIcon: ImageView? = null
        var faceImage: ImageView? = null
        var faceName: TextView? = null
        var layout: View? = null
    }

    private var itemClickListener: OnFaceItemClickListener? = null

    fun setOnFaceItemClickListener(onFaceItemClickListener: OnFaceItemClickListener?) {
        itemClickListener = onFaceItemClickListener
    }

    override fun getCount(): Int = faceInfoList?.size ?: 0

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val viewHolder: FaceViewHolder
        val view: View
        // Only a fresh row is inflated and has its children looked up. A recycled convertView
        // already carries its FaceViewHolder in its tag.
        if (convertView == null) {
            viewHolder = FaceViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.list_item_face, null).apply {
                viewHolder.lockIcon = findViewById(R.id.iv_noble_lock)
                viewHolder.layout = findViewById(R.id.face_layout)
                viewHolder.faceImage = findViewById(R.id.face_image)
                viewHolder.faceName = findViewById(R.id.face_name)
                tag = viewHolder
            }
        } else {
            view = convertView
            viewHolder = view.tag as FaceViewHolder
        }
        val faceInfo = faceInfoList!![position]
        // The tag is reset on every bind because recycled rows move between positions. onClick
        // reads this tag to find the entry, so skipping this step would report the wrong face.
        viewHolder.layout!!.tag = faceInfo
        viewHolder.layout?.setOnClickListener(this)
        val facePath = faceInfo.getFacePath(faceInfo.getIconImageIndex())
        // A blank path skips image loading, and the image view is hidden just below. This way a
        // recycled row never shows an earlier entry's picture.
        if (facePath!!.isNotBlank()) {
            LogUtils.e("facePath: ${faceInfo.getFacePath(faceInfo.getIconImageIndex())}")
            val path = File(faceInfo.getFacePath(faceInfo.getIconImageIndex()))
            ImageLoadUtils.loadImage(viewHolder.faceImage?.context, path, viewHolder.faceImage)
        }
        viewHolder.faceImage?.isVisible = facePath.isNotBlank()

        viewHolder.faceName!!.text = faceInfo.getCNName()

        // A noble face shows the lock when isUpTenLevel is false. The same face with isUpTenLevel
        // true, or any non-noble face, has the lock hidden.
        viewHolder.lockIcon!!.isVisible = faceInfo.isNobleFace() && !isUpTenLevel
        return view
    }

    override fun onClick(v: View) {
        // A view whose tag is not a FaceInfo is ignored, and the listener is not called.
        val faceInfo = v.tag as? FaceInfo
        faceInfo?.let {
            itemClickListener?.onFaceSelected(it)
        }
    }

    interface OnFaceItemClickListener {
        fun onFaceSelected(faceInfo: FaceInfo?)
    }
}
