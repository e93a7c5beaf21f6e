/*
 * Fills each cell of a nine-grid with its picture and lets callers pass a plain Kotlin lambda as
 * the cell click handler.
 */
package picture

import android.widget.ImageView
import com.pelridor.xchat_core.bean.PicturesInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.view.nine.NineGridAdapter

/**
 * Nine-grid adapter for a moment's pictures: each cell shows the picture's url.
 */
class PicGridAdapter : NineGridAdapter<PicturesInfo>() {

    override fun bindView(view: ImageView, position: Int) {
        // A missing item at this position passes a null url on to loadPicture.
        view.loadPicture(view.context, getItem(position)?.url, 0, 0)
    }

    /**
     * Wraps the lambda in an OnItemClickListener so the base adapter's setter can take it, and
     * returns that setter's result for chaining.
     */
    fun setClickListener(listener: (adapter: NineGridAdapter<*>, imageView: ImageView, position: Int) -> Unit): NineGridAdapter<PicturesInfo> =
        setClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: NineGridAdapter<*>, imageView: ImageView, i: Int) {
                listener(adapter, imageView, i)
            }
        })
}
