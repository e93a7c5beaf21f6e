package rtldecoration

import android.content.Context
import decoration.TitleItemDecoration
import indexbar.PinyinIndexBean

/** The title bars of [TitleItemDecoration], with the letter on the right for right-to-left layouts. */
class RtlTitleItemDecoration(context: Context, datas: List<PinyinIndexBean>) : TitleItemDecoration(context, datas) {

    override fun titleTextLeft(left: Int, right: Int, textWidth: Int, padding: Float): Float =
        right - padding - textWidth
}
