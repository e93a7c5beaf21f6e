package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of a [RecyclerWrapper] list.
 */
open class RecyclerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
