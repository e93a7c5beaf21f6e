/*
 * Sets only a bottom offset under rows; setSpace stores the gap and invalidates the decorations so
 * that every row's offsets are worked out again.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels between consecutive rows of [recyclerView]; the last row gets none.
 */
class SpaceItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    private var space = 0

    fun setSpace(space: Int) {
        this.space = space
        recyclerView.invalidateItemDecorations()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, rows 0 to 3 get space and row 4 gets none; an unbound view, at position
        // -1, also gets none.
        outRect.set(0, 0, 0, if (position in 0 until count - 1) space else 0)
    }
}
