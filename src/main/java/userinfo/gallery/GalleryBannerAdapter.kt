/*
 * Supplies gallery banner pages to a looping pager. inflateView creates each page from the photo
 * layout without attaching it, and bindView then loads the image URL of the item at that list
 * position into the page's image view. If the image view is missing or the position is out of
 * range, the page is left as it is and nothing throws.
 */
package userinfo.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class GalleryBannerAdapter(
    itemList: ArrayList<GalleryBannerItem>,
    isInfinite: Boolean
) : LoopingPagerAdapter<GalleryBannerItem>(itemList, isInfinite) {
    override fun bindView(
        convertView: View,
        listPosition: Int,
        viewType: Int
    ) {
        // Returns quietly when the layout has no such image view.
        val view = convertView.findViewById<AppCompatImageView>(R.id.item_user_info_photo_picture_image_view) ?: return
        itemList?.getOrNull(listPosition)?.let {
            // The same placeholder drawable is passed for both drawable arguments, and Glide's
            // disk caching is turned off with DiskCacheStrategy.NONE.
            view.loadPicture(
                view.context,
                it.getImageUIModel().imageUrl,
                720,
                400,
                R.drawable.ic_user_info_top_banner_placeholder,
                R.drawable.ic_user_info_top_banner_placeholder,
                centerCrop = true,
                strategy = DiskCacheStrategy.NONE
            )
        }
    }

    override fun inflateView(
        viewType: Int,
        container: ViewGroup,
        listPosition: Int
    ): View {
        // attachToRoot is false because the pager adds the returned view itself; the container
        // only supplies layout parameters.
        return LayoutInflater
            .from(container.context)
            .inflate(R.layout.item_user_info_photo_picture, container, false)
    }
}
