package com.minevo.mobile.feature.elralin.models

import com.airbnb.epoxy.EpoxyAttribute
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.ItemMallDressPreviewEntranceBinding
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga
import com.minevo.mobile.feature.widget.UserEnterEffect
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 装扮入场预览
 */
abstract class MallDressPreviewEntranceWithHolder() :
    EpoxyBindingModel<ItemMallDressPreviewEntranceBinding>() {

    @EpoxyAttribute
    lateinit var vggUrl: String

    @EpoxyAttribute
    lateinit var avatar: String

    @EpoxyAttribute
    lateinit var userName: String

    @EpoxyAttribute
    var syviNexType: Int = 0

    @EpoxyAttribute
    var mode = 0

    /**
     * One scope per model instance, and every bind launches a new job in it on the main thread.
     */
    private val scope = MainScope()

    override val layoutTypeId: Int
        get() = R.layout.item_mall_dress_preview_entrance

    override fun bind(binding: ItemMallDressPreviewEntranceBinding) {
        scope.launch {
            // bind returns before this runs, so playback starts at least 200 ms after binding.
            delay(200)
            // Any failure in building the effect, downloading or loading is only logged, and the
            // view then plays nothing.
            try {
                val userEnterEffect = UserEnterEffect.buildEntity(
                    avatar,
                    userName,
                    syviNexType,
                    mode
                )
                val file = vggUrl.downloadEffectFile()
                // The effect is always decoded at a fixed 400 by 180 size, whatever the view
                // measures.
                val videoEntity = file.loadSvga(width = 400, height = 180)
                binding.sivEntrance.playSvga(videoEntity, userEnterEffect)
            } catch (e: Exception) {
                LogUtil.e(TAG, "bind", e)
            }
        }
    }

    private companion object {
        private const val TAG = "MallDressPreviewEntranceWithHolder"
    }
}
