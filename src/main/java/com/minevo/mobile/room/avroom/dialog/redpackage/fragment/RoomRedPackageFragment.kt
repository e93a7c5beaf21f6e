/*
 * Shows the room red-package form and forwards the user's choice to a
 * RoomRedPackageDialogDelegate. getRootLayout inflates the view binding, and initiate then wires
 * the send button to it. Pressing send hands the selected values of the coin list and the quantity
 * list to the delegate's onSendSuccess. _binding is lateinit, so getRootLayout must run before
 * initiate or onConfirmClick.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.erban.databinding.FragmentRoomRedPackageDistributeBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.room.avroom.dialog.redpackage.dialog.RoomRedPackageDialogDelegate
import com.minevo.mobile.room.presenter.RoomFinishView
import com.minevo.mobile.room.presenter.RoomFramePresenter
import com.minevo.mobile.utils.weak

/**
 *

- 房间派发红包
 */
@CreatePresenter(value = RoomFramePresenter::class)
class RoomRedPackageFragment: BaseMvpFragment<RoomFinishView, RoomFramePresenter>(), RoomFinishView {
    /**
     * Read only through ?. calls, so a null delegate makes the send click do nothing.
     */
    private var _delegate: RoomRedPackageDialogDelegate? by weak()
    private lateinit var _binding: FragmentRoomRedPackageDistributeBinding

    fun setDelegate(delegate: RoomRedPackageDialogDelegate?){
        this._delegate = delegate
    }

    override fun initiate() {
        _binding.tvRedPackageSend.setOnClickListener(this::onConfirmClick)
    }

    /**
     * 点击确定按钮
     */
    private fun onConfirmClick(view: View){
        // The coin choice is passed first and the quantity choice second, both read at click time
        // rather than cached.
        _delegate?.onSendSuccess(_binding.rvCoinsList._selectItemData, _binding.rvQuantityList._selectItemData)
    }

    override fun getRootLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
      // attachToParent is false, so only the returned root is handed to the base fragment to
      // attach.
      _binding = FragmentRoomRedPackageDistributeBinding.inflate(inflater, container, false)
      return _binding.root
    }

    companion object{
        fun newInstance() = RoomRedPackageFragment()
    }


}
