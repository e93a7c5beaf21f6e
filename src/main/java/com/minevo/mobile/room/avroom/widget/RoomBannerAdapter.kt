/*
 * Supplies the pages for the looping banner. Each page is an image of the entry's alertWinPic,
 * scaled to a 40dp square with a placeholder for loading and failure. A tap reports the position
 * and entry to the listener given through setOnItemClickListener.
 */
package com.minevo.mobile.room.avroom.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.pelridor.xchat_core.bean.ActionDialogInfo
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import java.util.ArrayList

class RoomBannerAdapter(
    itemList: ArrayList<ActionDialogInfo>, isInfinite: Boolean
) : LoopingPagerAdapter<ActionDialogInfo>(itemList, isInfinite) {
    /**
     * Converted to pixels once per adapter and used as both target width and height.
     */
    private val pictureSize = 40.dpToPx()

    private var listener: OnItemClickListener? = null

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View {
        // attachToRoot is false, so the container's params are applied but the view is returned
        // unattached.
        return LayoutInflater.from(container.context).inflate(
            R.layout.item_user_info_photo_picture,
            container,
            false
        )
    }

    override fun bindView(convertView: View, listPosition: Int, viewType: Int) {
        val imageView = convertView.findViewById<AppCompatImageView >(R.id.item_user_info_photo_picture_image_view)
        // Nothing is bound when the image view is absent or itemList has no non-null entry at
        // listPosition.
        if (imageView != null && itemList?.getOrNull(listPosition) != null) {
            imageView.loadPicture(
                imageView.context,
                getItem(listPosition)!!.alertWinPic,
                pictureSize,
                pictureSize,
                R.mipmap.content_empty,
                R.mipmap.content_empty
            )
            imageView.setOnClickListener {
                // The entry is looked up again at tap time, and a null listener makes the tap do
                // nothing.
                listener?.onItemClick(listPosition, getItem(listPosition))
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
