/*
 * Shows a bottom-anchored, full-width panel that lists room games and room tools in two separate
 * lists, each backed by its own adapter. Callers set a function type with setFunctionType and then
 * call refreshFunctions, which asks the UI model for both lists for that type. Tapping any entry
 * passes the item to the listener, if one is set, and closes the panel.
 */
package com.minevo.mobile.ui.roomfunction

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.pelridor.erban.databinding.DialogAudioRoomFunctionBinding

/**
 * . @name：语音房功能面板
 */
class AudioRoomFunctionDialog(context: Context) : BaseRoomFunctionDialog(context) {

    private val roomFunctionUIModel: AudioRoomFunctionUIModel by lazy(LazyThreadSafetyMode.NONE) {
        AudioRoomFunctionUIModel()
    }
    /**
     * Set in onCreate, so reading binding before the dialog is created throws.
     */
    private var _binding: DialogAudioRoomFunctionBinding? = null
    private val binding: DialogAudioRoomFunctionBinding
        get() = _binding!!
    private val roomToolAdapter: AudioRoomFunctionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AudioRoomFunctionAdapter()
    }
    private val roomGameAdapter: AudioRoomFunctionAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AudioRoomFunctionAdapter()
    }
    /**
     * Stays 0 until setFunctionType is called, and refreshFunctions uses whatever value is stored
     * at that moment.
     */
    private var functionType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogAudioRoomFunctionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        setCanceledOnTouchOutside(true)
        binding.recyclerRoomGame.adapter = roomGameAdapter
        binding.recyclerRoomTool.adapter = roomToolAdapter
        // The bounds check leaves out empty lists and stale positions, so the listener is skipped
        // for them. The panel still closes on every tap.
        roomGameAdapter.setOnItemClickListener { _, _, position ->
            roomGameAdapter.data.takeIf { it.isNotEmpty() && position >= 0 && position < it.size }?.get(position)
                    ?.let { listener?.onFunctionSelected(it) }
            dismiss()
        }
        roomToolAdapter.setOnItemClickListener { _, _, position ->
            roomToolAdapter.data.takeIf { it.isNotEmpty() && position >= 0 && position < it.size }?.get(position)
                    ?.let { listener?.onFunctionSelected(it) }
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context): AudioRoomFunctionDialog {
            return AudioRoomFunctionDialog(context)
        }
    }

    /**
     *  设置功能模块类型
     */
    fun setFunctionType(functionType: Int) {
        // The lists do not change until refreshFunctions runs again.
        this.functionType = functionType
    }

    /**
     *  更新功能模块ui
     */
    fun refreshFunctions() {
        // Replaces both lists as a whole, so entries from an earlier type do not remain.
        roomGameAdapter.setNewData(roomFunctionUIModel.getRoomGameList(functionType))
        roomToolAdapter.setNewData(roomFunctionUIModel.getRoomToolList(functionType))
    }

    override fun show() {
        // Any exception thrown while showing is caught and only printed, so the caller never sees
        // it.
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // Same handling as show. The item click handlers rely on this because they call dismiss on
        // every tap.
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
