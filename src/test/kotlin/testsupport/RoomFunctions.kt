package testsupport

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.minevo.mobile.R
import com.minevo.mobile.feature.roomfunction.AudioRoomFunctionDialog
import com.pelridor.xchat_core.bean.RoomFuncInfo
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import org.robolectric.shadows.ShadowDialog

/**
 * Opens the function panel of the room on [room] with the top bar's tools button and taps the tile
 * of [function] in it, as a finger does.
 */
fun pickRoomFunction(room: Activity, function: RoomFunctionEnum) {
    touch(room.findViewById<View>(R.id.iv_room_operate))
    val panel = ShadowDialog.getLatestDialog() as AudioRoomFunctionDialog
    for (id in listOf(R.id.rv_game_list, R.id.rv_tool_list)) {
        val list = panel.findViewById<RecyclerView>(id)
        val at = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as RoomFuncInfo).functionType == function }
        if (at < 0) continue
        list.scrollToPosition(at)
        idleMainUntil { list.findViewHolderForAdapterPosition(at) != null }
        touch(list.findViewHolderForAdapterPosition(at)!!.itemView)
        return
    }
    error("The room's function panel has no $function")
}
