/*
 * Bottom-anchored dialog listing game functions and tool functions from RoomFunctionProvider, both
 * filtered by functionType. Callers set the type, then call refreshData, which reads it. Tapping a
 * row in either list hands that RoomFuncInfo to _delegate and closes the dialog.
 */
package com.minevo.mobile.feature.roomfunction

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.pelridor.erban.databinding.DialogAudioRoomFunctionBinding

class AudioRoomFunctionDialog(context: Context) : BaseRoomFunctionDialog(context) {

    private var binding: DialogAudioRoomFunctionBinding?= null
    /**
     * Only valid after onCreate inflates the binding; reading it earlier throws
     * NullPointerException.
     */
    private val _binding get() = binding!!
    /**
     * Lazy values here are unsynchronized, so their first access must happen on a single thread.
     */
    private val roomFunctionUIModel: RoomFunctionProvider by lazy(LazyThreadSafetyMode.NONE) { RoomFunctionProvider() }
    private val roomToolAdapter by lazy(LazyThreadSafetyMode.NONE) { AudioRoomFunctionAdapter() }
    /**
     * Each list has its own adapter, so each click handler looks up the position in its own data.
     */
    private val roomGameAdapter by lazy(LazyThreadSafetyMode.NONE) { AudioRoomFunctionAdapter() }
    // 功能类型
    private var functionType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DialogAudioRoomFunctionBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        // Full width, content height, pinned to the bottom of the screen.
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        setCanceledOnTouchOutside(true)
        _binding.rvGameList.adapter = roomGameAdapter
        _binding.rvToolList.adapter = roomToolAdapter
        roomGameAdapter.setOnItemClickListener { _, _, position -> onRoomFunctionItemClick(position) }
        roomToolAdapter.setOnItemClickListener { _, _, position -> onRoomToolItemClick(position) }
    }

    private fun onRoomFunctionItemClick(position: Int) {
        val data = roomGameAdapter.data!!
        // Positions outside the list, e.g. -1 or data.size, yield null; the delegate is then
        // skipped but the dialog still closes.
        val item = data.takeIf { it.isNotEmpty() && position >= 0 && position < it.size }?.get(position)
        when {
            item != null -> {
                _delegate?.onFunctionSelected(item)
            }
        }
        // Dismisses after every tap, whether or not an item was found.
        dismiss()
    }

    private fun onRoomToolItemClick(position: Int) {
        val data = roomToolAdapter.data!!
        val item = data.takeIf { it.isNotEmpty() && position >= 0 && position < it.size }?.get(position)
        when {
            item != null -> {
                _delegate?.onFunctionSelected(item)
            }
        }
        dismiss()
    }

    /**
     * Any exception while showing or dismissing is printed and swallowed, so callers never see it.
     */
    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object AudioRoomFunctionDialogFactory {

        @JvmStatic
        fun newInstance(context: Context): AudioRoomFunctionDialog = AudioRoomFunctionDialog(context)

    }

    /**
     * setNewData replaces both lists using the current functionType: party functions go to the
     * game list and type-filtered functions to the tool list.
     */
    fun refreshData() {
        roomGameAdapter.setNewData(roomFunctionUIModel.getPartyFunctions(functionType))
        roomToolAdapter.setNewData(roomFunctionUIModel.getFunctionsByType(functionType))
    }

    /**
     * Only stores the value; lists change at the next refreshData call.
     */
    fun setFunctionType(functionType: Int) {
        this.functionType = functionType
    }
}
