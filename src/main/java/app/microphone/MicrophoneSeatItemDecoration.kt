/*
 * Adds horizontal gaps between certain seats when the seat layout is the 8-seat type. The seat
 * type is set from outside with setSeatsType. It is read on each layout pass, so the RecyclerView
 * must lay out again before a new type shows. Any other type, or null, leaves every offset at
 * zero.
 */
package app.microphone

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.view.microview.MicrophoneSeatsType

class MicrophoneSeatItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Stays null until setSeatsType is called, which means no gaps.
     */
    private var seatsType : MicrophoneSeatsType? = null

    fun setSeatsType(seatsType: MicrophoneSeatsType?) {
        this.seatsType = seatsType
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call clears outRect to zero, so any position not matched below gets no offset.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed may have no adapter position; it gets no offset.
        if (position == RecyclerView.NO_POSITION) return

        when (seatsType) {
                MicrophoneSeatsType.SeatsOf8 -> {
                    // 8 麦位时在第 1、2 位和第 5、6 位之间留出 15dp 间距，RTL 时左右互换
                    if (RtlUtils.isRtl()) {
                        // In RTL, position 1 sits to the right of position 2. So position 1 takes
                        // a left inset and position 2 a right inset, which keeps the gap between
                        // them.
                        when (position) {
                            1, 5 -> {
                                // applyDimension uses the system display density, and toInt
                                // truncates. At density 2.625, 15dp gives 39.375 and then 39px.
                                outRect.set(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
                                    ).toInt(), 0, 0, 0
                                )
                            }
                            2, 6 -> {
                                outRect.set(
                                    0, 0, TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
                                    ).toInt(), 0
                                )
                            }
                        }
                    }else {
                        // In LTR, position 1 gets 15dp on its right and position 2 gets 15dp on
                        // its left. Together that makes a 30dp gap, and the same holds for 5 and
                        // 6.
                        when (position) {
                            1, 5 -> {
                                outRect.set(
                                    0, 0, TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
                                    ).toInt(), 0
                                )
                            }
                            2, 6 -> {
                                outRect.set(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
                                    ).toInt(), 0, 0, 0
                                )
                            }
                        }
                    }
                }
            else -> {}
            }
    }

    companion object
}
