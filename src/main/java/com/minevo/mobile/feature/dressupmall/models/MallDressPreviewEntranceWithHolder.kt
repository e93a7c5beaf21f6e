/*
 * An Epoxy list item that plays a user's entrance effect. On each bind it waits 200 ms, builds an
 * effect entity from avatar, userName, dressUpType and mode, and downloads the file at vggUrl. It
 * then decodes the file at 400×180 and plays it in sivEntrance. Each bind cancels the previous
 * bind's coroutine. Detaching the root view also cancels it, so an outdated load stops at its next
 * suspension point.
 */
package com.minevo.mobile.feature.dressupmall.models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.ItemMallDressPreviewEntranceBinding
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga
import com.minevo.mobile.feature.widget.buildEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 装扮入场预览
 */
abstract class MallDressPreviewEntranceWithHolder() :
    EpoxyBindingModel<ItemMallDressPreviewEntranceBinding>() {

    /**
     * This property and the other lateinit properties must be set before bind runs; reading an
     * unset one throws UninitializedPropertyAccessException inside the try and is only logged.
     */
    @EpoxyAttribute
    @set:JvmName("setVggUrl2")
    lateinit var vggUrl: String

    @EpoxyAttribute
    @set:JvmName("setAvatar2")
    lateinit var avatar: String

    @EpoxyAttribute
    @set:JvmName("setUserName2")
    lateinit var userName: String

    @EpoxyAttribute
    var dressUpType: Int = 0

    @EpoxyAttribute
    var mode = 0

    private val scope = MainScope()

    /**
     * Holds the coroutine from the latest bind, so the next bind can cancel it.
     */
    private var job: Job? = null

    override fun getLayoutId(): Int = R.layout.item_mall_dress_preview_entrance

    override fun ItemMallDressPreviewEntranceBinding.bind() {
        job?.cancel()
        job = scope.launch {
            // Captures this coroutine's own Job, so a detach cancels only this load and not the
            // whole MainScope.
            val current = coroutineContext[Job]
            val detachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                override fun onViewDetachedFromWindow(v: View) {
                    current?.cancel()
                }
            }
            // The listener is added per bind and removed in finally, so listeners do not build up
            // on a reused root view.
            root.addOnAttachStateChangeListener(detachListener)
            try {
                // If the view is rebound or detached during this delay, nothing is downloaded.
                delay(200)
                val userEnterEffect = buildEntity(
                    avatar,
                    userName,
                    dressUpType,
                    mode
                )
                val file = downloadEffectFile(vggUrl)
                val videoEntity = loadSvga(file, width = 400, height = 180)
                // When loadSvga returns null, no video is set and no animation starts.
                if (videoEntity != null) {
                    sivEntrance.setVideoItem(videoEntity, userEnterEffect)
                    sivEntrance.startAnimation()
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "bind", e)
            } finally {
                root.removeOnAttachStateChangeListener(detachListener)
            }
        }
    }

    private companion object {
        private const val TAG = "MallDressPreviewEntranceWithHolder"
    }
}
