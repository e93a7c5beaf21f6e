/*
 * Turns a fixed list of ready-made Views into RecyclerView items. Each holder is an empty
 * full-size FrameLayout. On bind, the View for that position is put inside it. No Views are
 * inflated here.
 */
package app.chatroom.message

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * 用于呈现View列表的适配器
 */
class ViewListAdapter : RecyclerView.Adapter<ViewListAdapter.ViewListHolder> {

    class ViewListHolder(itemView: FrameLayout) : RecyclerView.ViewHolder(itemView)

    /**
     * This list is kept as given, so positions and the count follow it.
     */
    private val viewList: List<View>
    
    /**
     * 保存View列表
     */
    constructor(viewList: List<View>) {
        this.viewList = viewList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewListHolder {
        val frameLayout = FrameLayout(parent.context)
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ViewListHolder(frameLayout)
    }

    override fun onBindViewHolder(holder: ViewListHolder, position: Int) {
        val frameLayout = holder.itemView as FrameLayout
        // Holders are recycled, so the frame may still hold the View from an earlier position.
        // Without clearing it, two Views would sit in one item.
        frameLayout.removeAllViews()
        val view = viewList[position]
        frameLayout.addView(view)
    }

    override fun getItemCount(): Int {
        return viewList.size
    }
}
