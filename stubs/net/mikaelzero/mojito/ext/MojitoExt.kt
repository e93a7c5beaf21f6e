// Stand-in for Mojito's view extensions (the library is not served): open the viewer from a single image view or from image rows of a RecyclerView.
package net.mikaelzero.mojito.ext

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.MojitoBuilder

fun View.mojito(url: String, builder: MojitoBuilder.() -> Unit = {}) {
    Mojito.start(context) {
        targetImageUrls(listOf(url))
        views(arrayOf(this@mojito))
        builder()
    }
}

/** The image of each row is the view with imageViewId; rows off screen fall back to the list itself. */
fun RecyclerView.mojito(@IdRes imageViewId: Int, builder: MojitoBuilder.() -> Unit) {
    Mojito.start(context) {
        builder()
        val rows = adapter?.itemCount ?: 0
        val headerSize = headerSize
        views(Array(rows - headerSize.coerceAtMost(rows)) { index ->
            findViewHolderForAdapterPosition(index + headerSize)?.itemView?.findViewById<View>(imageViewId) ?: this@mojito
        })
    }
}
