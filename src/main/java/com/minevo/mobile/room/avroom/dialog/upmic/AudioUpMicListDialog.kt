/*
 * Shows the room's mic queue in a bottom dialog, lets the current user join or leave it, and lets
 * room admins or the owner clear it. initViews wires the list and buttons, then calls
 * refreshQueueStatus and getMicList. Successful server responses feed updateList on the main
 * thread, which swaps the adapter data, toggles the empty view and usually reruns
 * refreshQueueStatus to set the title and button text. All subscriptions share one
 * CompositeDisposable that is cleared on dismiss, and at that point the final list is handed to
 * micListCallback.
 */
package com.minevo.mobile.room.avroom.dialog.upmic

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.erban.databinding.DialogAudioUpMicListBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AudioUpMicListDialog : BaseStatusDialogFragment() {
  companion object {
    @JvmStatic
    fun newInstance(): AudioUpMicListDialog = AudioUpMicListDialog()
  }

  private lateinit var binding: DialogAudioUpMicListBinding

  /**
   * Assigned in initViews, so the public methods that read it (getMicList, clearList,
   * indexOfCurrentUser, refreshQueueStatus) must not be called before the view is set up.
   */
  lateinit var adapter: MicListAdpater

  /**
   * Receives the adapter's current list when the dialog is dismissed, including an emptied list
   * after a clear.
   */
  var micListCallback: ((MutableList<UserInfo>) -> Unit)? = null
  /**
   * Invoked after the dialog has already been dismissed, with the user from the tapped row.
   */
  var userClickListener: ((UserInfo) -> Unit)? = null
  private var title: String = ""
  /**
   * Cleared in onDismiss so that responses arriving later no longer reach the views.
   */
  private var disposables = CompositeDisposable()

  override fun setWindowAnimations(): Int {
    return R.style.ErbanWindowAnimationStyle
  }

  override fun setGravity(): Int {
    return Gravity.BOTTOM
  }

  override fun setOnTouchOutSideCancel(): Boolean {
    return true
  }

  override fun createContentView(): View {
    binding = DialogAudioUpMicListBinding.inflate(layoutInflater, null, false)
    return binding.root
  }

  override fun initViews(view: View, savedInstanceState: Bundle?) {
    dialog?.window?.apply {
      // Full width and a fixed 356dp height; the transparent background lets the layout's own
      // shape show through.
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Dimens.dpToPx(356))
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    // Shows a count of zero until getMicList returns.
    binding.tvTitle.text = getString(R.string.s_1340_waiting_lists, "0")

    adapter = MicListAdpater()

    binding.rlMic.adapter = adapter
    binding.rlMic.layoutManager = LinearLayoutManager(context)
    // Fires only for child views registered in convert, which is just R.id.invite; position
    // indexes adapter.data.
    adapter.setOnItemChildClickListener { adapter, _, position ->
      dismiss()
      userClickListener?.invoke(adapter.data[position] as UserInfo)
    }

    // Only room admins and the owner see the clear button.
    if (AvRoomDataManager.get().isRoomAdmin || AvRoomDataManager.get().isRoomOwner) {
      binding.micClear.visibility = View.VISIBLE
    } else {
      binding.micClear.visibility = View.GONE
    }

    binding.dtApply.setOnClickListener {
      // users already on a mic can't queue again
      if (AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(currentUid.toString()) != null) {
        return@setOnClickListener
      }
      applyMic()
    }
    binding.micClear.setOnClickListener { clearQueueUpMic() }
    // Runs against the still-empty adapter, so the button already reads "already on the mic" or
    // "queue" before the list loads.
    refreshQueueStatus()
    getMicList()
  }

  private fun clearQueueUpMic() {
    // Without a current room, nothing is sent and nothing is shown.
    val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
    RxNet.get().serverApi.clearQueueUpMic(
      uid = currentUid,
      roomId = roomInfo.roomId
    ).observeOnMainThread({
      ToastUtils.showShort(getString(R.string.s_operate_successfully))
      // On success the list is emptied locally instead of being fetched again.
      updateList(mutableListOf(), true)
    }, {
      ToastUtils.showShort(it.message.toString())
    }).addTo(disposables)
  }

  fun getMicList() {
    val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
    RxNet.get().serverApi
      .queueUpMicList(currentUid, roomInfo.roomId)
      .observeOnMainThread({ response ->
        response.data?.let { updateList(it, true) }
      }, { throwable ->
        ToastUtils.showShort(throwable.message.toString())
      })
      .addTo(disposables)
  }

  fun clearList() {
    updateList(mutableListOf(), true)
  }

  private fun applyMic() {
    // 2 when the current user is already queued, otherwise 1
    val micQueueStatus = if (indexOfCurrentUser() != -1) {
      2
    } else {
      1
    }
    val roomInfo = AvRoomDataManager.get().currentRoomInfo ?: return
    // The server returns the updated queue, which replaces the list. For example, a user found at
    // index 2 sends type 2 and is taken out of the returned queue.
    RxNet.get().serverApi.queueUpMic(
      uid = currentUid,
      optUid = currentUid,
      roomId = roomInfo.roomId,
      type = micQueueStatus
    ).observeOnMainThread({ response ->
      response.data?.let {
        updateList(it, true)
      }
    }, {
      ToastUtils.showShort(it.message.toString())
    }).addTo(disposables)
  }

  /**
   * refreshQueueStatus passes false here, so updateList does not call it again and cannot loop.
   */
  private fun updateList(data: MutableList<UserInfo>, isRefreshUI: Boolean) {
    if (data.isNotEmpty()) {
      binding.rlMic.visibility = View.VISIBLE
      binding.ivEmpty.visibility = View.GONE
    } else {
      binding.ivEmpty.visibility = View.VISIBLE
      binding.rlMic.visibility = View.GONE
    }

    // The adapter now works on this list, so later reads of adapter.data see these entries.
    adapter.setNewData(data)

    if (isRefreshUI) {
      refreshQueueStatus()
    }
  }

  fun indexOfCurrentUser(): Int {
    // Zero-based; returns -1 when the current user is not in the list.
    return adapter.data.indexOfFirst { it.uid == currentUid }
  }

  fun refreshQueueStatus() {
    val roomQueueInfo =
      AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(currentUid.toString())
    // This reference is taken before the removals, so after the loop its size counts the queue
    // without the current user.
    val langueeList = adapter.data
    if (roomQueueInfo != null) {
      val count = adapter.data.size
      // walk backwards so a removal doesn't shift the indices still to visit
      for (index in count - 1 downTo 0) {
        if (adapter.data[index].uid == currentUid) {
          adapter.remove(index)
        }
      }
      updateList(langueeList, false)
      binding.tvTitle.text = StringUtils.getString(R.string.s_1340_waiting_lists, langueeList.size.toString())
      binding.dtApply.text = StringUtils.getString(R.string.s_1340_already_on_the_mic)
      return
    }
    val index = indexOfCurrentUser()
    if (index != -1) {
      binding.dtApply.text = StringUtils.getString(R.string.s_1340_cancel_queuing)
      // Index 0 becomes "number 1", matching the one-based tv_index on each row.
      binding.tvTitle.text = StringUtils.getString(R.string.s_1340_you_are_number_, (index + 1).toString())
    } else {
      binding.tvTitle.text = StringUtils.getString(R.string.s_1340_waiting_lists, langueeList.size.toString())
      binding.dtApply.text = StringUtils.getString(R.string.s_1340_queue)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    disposables.clear()
    // Runs after the disposables are cleared, with whatever list is on screen at that moment.
    micListCallback?.invoke(adapter.data)
  }

  class MicListAdpater : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_list_audio_up_mic_layout) {

    override fun convert(helper: BaseViewHolder, item: UserInfo) {
      // The invite button is visible only for admins and the owner. Ownership is checked against
      // this adapter's own currentUid.
      helper.setGone(R.id.invite, AvRoomDataManager.get().isRoomAdmin || AvRoomDataManager.get().isRoomOwner(currentUid))
        .setText(R.id.tv_index, "${helper.layoutPosition + 1}")
        .setText(R.id.mic_name, item.nick)
        .setText(R.id.mic_id, "ID:${item.erbanNo}")
        .setImageResource(R.id.iv_level, getLevelImageId(item.experLevel, false))
        .setImageResource(R.id.iv_ml, getLevelImageId(item.charmLevel, true))
        .addOnClickListener(R.id.invite)

      (helper.getView<ImageView>(R.id.mic_avatar)).loadPicture(
        mContext,
        item.avatar,
        SIZE_MEDIUM_HEAD_PORTRAIT,
        SIZE_MEDIUM_HEAD_PORTRAIT,
        R.drawable.ic_user_circle_avatar_placeholder,
        R.drawable.ic_user_circle_avatar_placeholder,
        circle = true
      )
    }

    private fun getLevelImageId(experLevel: Int, isCharm: Boolean): Int {
      // Levels above 100 are clamped, so 150 resolves to "lv100" or "ml100"; lower values pass
      // through unchanged.
      val level = if (experLevel > 100) {
        100
      } else {
        experLevel
      }
      val resourceName = if (isCharm) "ml$level" else "lv$level"
      // Looks up the name in the mipmap resources at runtime; getIdentifier yields 0 when no
      // resource has that name.
      return mContext.resources.getIdentifier(resourceName, "mipmap", mContext.packageName)
    }

    val currentUid: Long get() = CoreManager.getCore(IAuthCore::class.java).currentUid
  }

  /**
   * Read from the auth core on every access instead of being cached, so it follows login changes.
   */
  val currentUid: Long get() = CoreManager.getCore(IAuthCore::class.java).currentUid
}
