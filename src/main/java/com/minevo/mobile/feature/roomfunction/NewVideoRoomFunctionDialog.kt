/*
 * Bottom-anchored dialog fragment that lists room functions in an Epoxy grid under two headers,
 * live settings and shortcuts. newInstance stores the function type and link type in the
 * arguments, and the lazy properties read them back the first time the list is built. initData
 * builds the models asynchronously. The general entries come from RoomFunctionProvider, and the
 * admin entries depend on whether the current user is owner or admin. A tap reports the
 * RoomFuncInfo to listener and usually closes the dialog.
 */
package com.minevo.mobile.feature.roomfunction

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyController
import com.pelridor.erban.databinding.DialogNewVideoRoomFunctionBinding
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.base.simple.withAsyncModels

class NewVideoRoomFunctionDialog : BaseDialogFragment() {

    var listener: BaseRoomFunctionDialog.RoomFunctionDialogDelegate? = null

    private val binding by viewBinding(DialogNewVideoRoomFunctionBinding::bind)

    /**
     * A missing or non-Int argument falls back to -1. The arguments must already be set on first
     * access, as newInstance does.
     */
    private val functionType: Int by lazy {
        arguments?.get("functionType") as? Int ?: -1
    }

    /**
     * newInstance stores this value under the "DalnoFenType" key, and it defaults to 0 when
     * absent.
     */
    private val avLinkType: Int by lazy {
        arguments?.get("DalnoFenType") as? Int ?: 0
    }

    /**
     * Created on first use without locking.
     */
    private val roomFunctionUIModel by lazy(LazyThreadSafetyMode.NONE) { RoomFunctionProvider() }

    override val layoutId: Int get() = R.layout.dialog_new_video_room_function

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {

        binding.recyclerView.setItemSpacingDp(15)
    }

    override fun initData() {

        binding.recyclerView.withAsyncModels {
            buildRoomFunctionList()
        }

    }

    override fun handleArguments(bundle: Bundle?) {
    }

    private fun EpoxyController.buildRoomFunctionList() {
        val roomFunctionList = roomFunctionUIModel.getFunctionList(functionType,avLinkType)

        add(FunctionItemColumnTextModel().apply {
            id("live set")
            setColumnText(getString(R.string.empty_s_15120_live_setting))
        })

        // Positional ids 0, 1, 2… keep the models stable only while the list order stays the same.
        roomFunctionList.forEachIndexed { index, roomFunction ->
            add(FunctionItemModel().apply {
                id(index)
                setRoomFunction(roomFunction)
                setClickListener {
                    listener?.onFunctionSelected(roomFunction)

                    //做特殊处理，镜像按钮点击不关闭
                    if (roomFunction.functionType != RoomFunctionEnum.ROOM_MIRROR) {
                        dismiss()
                    }

                }
            })
        }

        // The owner and admin flags are read at build time, so a role change shows up only when
        // the list is rebuilt.
        val adminFunctions = roomFunctionUIModel.getAdminFunctions(
                AvRoomDataManager.get().isRoomOwner(),
                AvRoomDataManager.get().isRoomAdmin()
        )

        add(FunctionItemColumnTextModel().apply {
            id("Shortcuts")
            setColumnText(getString(R.string.empty_s_15120_live_shortcuts))
        })
        adminFunctions.forEachIndexed { index, roomFunction ->
            add(FunctionItemModel().apply {
                // The "shortcut" prefix keeps index 0 here from clashing with index 0 of the
                // general list above.
                id("shortcut", index.toLong())
                setRoomFunction(roomFunction)
                setClickListener {
                    listener?.onFunctionSelected(roomFunction)
                    dismiss()
                }
            })
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on destroy so that the fragment no longer holds the caller's delegate.
        listener = null
    }

    companion object {
        @JvmStatic
        fun newInstance(functionType: Int, avLinkType: Int = 0) = NewVideoRoomFunctionDialog().apply {
            arguments = bundleOf(
                    "functionType" to functionType,
                    "DalnoFenType" to avLinkType
            )
            dimAmount = 0.0f
            gravity = Gravity.BOTTOM
            animStyle = R.style.ErbanCommonWindowAnimationStyle
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
