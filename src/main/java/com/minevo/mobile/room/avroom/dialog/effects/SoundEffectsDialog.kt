/*
 * Shows a bottom dialog listing eight fixed sound effects, and hands the tapped one to a listener
 * before closing. initViews sizes the window, creates the adapter with this dialog as its item
 * click handler, and fills the list from createSoundEffectItems. onItemClick looks up the tapped
 * position in the adapter's data, passes that SoundEffectsInfo to listener.onEffectsChanged, then
 * dismisses.
 */
package com.minevo.mobile.room.avroom.dialog.effects

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.databinding.DialogSoundEffectsBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.room.avroom.adapter.effects.SoundEffectsAdapter
import effects.model.SoundEffectsInfo
import com.minevo.mobile.utils.weak
import effects.EffectsListener as SoundEffectsDialogDelegate

class SoundEffectsDialog : BaseStatusDialogFragment(), BaseQuickAdapter.OnItemClickListener {

    private lateinit var _binding: DialogSoundEffectsBinding

    /**
     * Read through weak, like listener. Every use goes through ?., so a null value turns that call
     * into a no-op.
     */
    private var soundEffectsAdapter by weak<SoundEffectsAdapter>()
    /**
     * Assigned by the caller. If it is null when an item is tapped, the dialog still dismisses but
     * no effect is delivered.
     */
    var listener by weak<SoundEffectsDialogDelegate>()

    override fun createContentView(): View {
        val binding = DialogSoundEffectsBinding.inflate(layoutInflater, null, false)
        _binding = binding
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Full width and a fixed 240dp height converted to pixels, for example 720px at 3x
        // density.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(240F))
        soundEffectsAdapter = SoundEffectsAdapter().apply {
            setOnItemClickListener(this@SoundEffectsDialog)
        }
        _binding.effectsList.run {
            (itemAnimator as? DefaultItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
            adapter = soundEffectsAdapter
            // Tells RecyclerView that changes to the adapter's contents do not change the list's
            // own size, so it can skip re-measuring itself.
            setHasFixedSize(true)
        }
        // If soundEffectsAdapter reads back null here, the list stays empty and no click can ever
        // select an effect.
        soundEffectsAdapter?.setNewData(createSoundEffectItems())
    }

    override fun setWindowAnimations() = R.style.ErbanWindowAnimationStyle

    override fun setGravity() = Gravity.BOTTOM

    override fun setOnTouchOutSideCancel() = true

    /**
     * Each entry holds a localized name, two mipmap images, an integer from 111 to 118 and an
     * asset path. List order is display order, so the position passed to onItemClick picks the
     * matching entry.
     */
    private fun createSoundEffectItems(): List<SoundEffectsInfo> {
        val whistle: SoundEffectsInfo = SoundEffectsInfo(getString(R.string.sound_whistle), R.mipmap.music_whistle, R.mipmap.music_whistle_icon, 111, "/assets/whistle.mp3");
        val hurrah: SoundEffectsInfo = SoundEffectsInfo(getString(R.string.sound_hurrah), R.mipmap.music_hurrah, R.mipmap.music_hurrah_icon, 112, "/assets/hurrah.wav");
        val crow: SoundEffectsInfo = SoundEffectsInfo(getString(R.string.sound_crow_fly), R.mipmap.music_crowfly, R.mipmap.music_crowfly_icon, 113, "/assets/crow_fly.mp3");
        val laughter: SoundEffectsInfo = SoundEffectsInfo(getString(R.string.sound_laughter), R.mipmap.music_laughter, R.mipmap.music_laughter_icon, 114, "/assets/laughter.mp3");
        val embarrassed: SoundEffectsInfo = SoundEffectsInfo(getString(R.string.sound_embarrassed), R.mipmap.music_embarrassed, R.mipmap.music_embarrassed_icon, 115, "/assets/embarrassed.mp3");
        val surprised: SoundEffectsInfo = SoundEffectsInfo(getString(R.string.sound_surprised), R.mipmap.music_surprised, R.mipmap.music_surprised_icon, 116, "/assets/surprised.mp3");
        val applause: SoundEffectsInfo = SoundEffectsInfo(getString(R.string.sound_applause), R.mipmap.music_applause, R.mipmap.music_applause_icon, 117, "/assets/applause.wav");
        val knock: SoundEffectsInfo = SoundEffectsInfo(getString(R.string.sound_knock), R.mipmap.music_knock, R.mipmap.music_knock_icon, 118, "/assets/knock.mp3");

        return arrayListOf(
            whistle,
            hurrah,
            crow,
            laughter,
            embarrassed,
            surprised,
            applause,
            knock,
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null or empty data list, or a position outside 0 until size, yields null, so the tap
        // is ignored and the dialog stays open. With eight items, position 7 selects knock and
        // position 8 is rejected.
        soundEffectsAdapter?.data?.takeIf { it.isNotEmpty() && position >= 0 && position < it.size }?.get(position)?.let {
            listener?.onEffectsChanged(it)
            dismiss()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): SoundEffectsDialog = SoundEffectsDialog()
    }

}
