/*
 * Plays a centered overlay animation in a room when its level or stage rises, after downloading
 * the effect file. Both public entry points hand per-kind callbacks to one shared player routine.
 * These are an image fetcher that turns mix resource tags into medal bitmaps, a text fetcher, a
 * releaser that recycles those bitmaps, and start and complete hooks that set and clear a per-kind
 * atomic flag. The shared routine skips the call while that flag is set. Otherwise it adds an
 * AnimView, awaits the download on an IO coroutine, plays once the view lifecycle is at least
 * CREATED, and removes the view when playback completes.
 */
package com.minevo.mobile.room.avroom.fragment

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.ImageUtils
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.pelridor.xchat_core.Constants
import com.minevo.mobile.R
import com.minevo.mobile.component.download.DownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import com.minevo.mobile.room.lv.medalIcons
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import report.reportException

// Set while a level upgrade animation is playing
private val levelUpgradeFlag = AtomicBoolean(false)

/**
 * Level animation: the mix text slot gets the formatted level string, and every image slot with a
 * non-blank tag gets the medal for level.
 */
fun Fragment.displayLevelUpgradesAnim(containerView: RelativeLayout, level: Int) {
    displayUpgradesAnim(lifecycleScope, viewLifecycleOwner, levelUpgradeFlag.get(), containerView, Constants.roomLevelUpVapUrl, imageFetcher = { res, cb ->
        if(res.tag.isNotBlank()) {
            // The size is converted with the system display metrics, so it ignores any
            // per-activity density override.
            val minSide = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, Resources.getSystem().displayMetrics).toInt()
            cb(ImageUtils.getBitmap(getLevelThemeValue(level), minSide, minSide))
        } else {
            // Untagged image slots get no bitmap.
            cb(null)
        }
    }, textFetcher = { res, cb ->
        cb(getString(R.string.s_1601_room_level, level))
    }, resourceReleaser = { rs ->
        rs.forEach {
            // Every bitmap the image fetcher produced is recycled here, so none of them may be
            // kept or reused outside the player.
            it.bitmap?.recycle()
        }
    }, onAnimComplete = {
        levelUpgradeFlag.set(false)
    }, onAnimStart = {
        levelUpgradeFlag.set(true)
    })
}


/**
 * Maps a level to one of eleven medal icons in bands of ten, with 91..99 as index 9 and exactly
 * 100 as index 10; for example, level 57 falls in 51..60 and returns medalIcons[5].
 */
private fun getLevelThemeValue(level: Int): Int {
    return if(level in 1..10) {
        medalIcons[0]
    } else if(level in 11..20) {
        medalIcons[1]
    } else if(level in 21..30) {
        medalIcons[2]
    } else if(level in 31..40) {
        medalIcons[3]
    } else if(level in 41..50) {
        medalIcons[4]
    } else if(level in 51..60) {
        medalIcons[5]
    } else if(level in 61..70) {
        medalIcons[6]
    } else if(level in 71..80) {
        medalIcons[7]
    } else if(level in 81..90) {
        medalIcons[8]
    } else if(level in 91..99) {
        medalIcons[9]
    } else if (level == 100) {
        medalIcons[10]
    } else {
        // Zero, negative and above-100 levels fall back to the first icon.
        medalIcons[0]
    }
}

// Set while a stage upgrade animation is playing
private val stageUpgradeFlag = AtomicBoolean(false)

/**
 * Stage animation: the image slots tagged with the two literals below get the medals for cutLevel
 * and targetLevel respectively.
 */
fun Fragment.displayStageUpgradesAnim(containerView: RelativeLayout, cutLevel: Int, targetLevel: Int) {
    displayUpgradesAnim(lifecycleScope, viewLifecycleOwner,stageUpgradeFlag.get(), containerView, Constants.roomStageUpVapUrl, imageFetcher = { res, cb ->
        if(res.tag.isNotBlank()) {
            val minSide = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, Resources.getSystem().displayMetrics).toInt()
            // The animation's resource tags select the current or the target level icon
            when(res.tag) {
                "shangji" -> cb(ImageUtils.getBitmap(getLevelThemeValue(cutLevel), minSide, minSide))
                "xiaji" -> cb(ImageUtils.getBitmap(getLevelThemeValue(targetLevel), minSide, minSide))
                else -> cb(null)
            }
        } else {
            cb(null)
        }
    }, textFetcher = { res, cb ->

    }, resourceReleaser = { rs ->
        rs.forEach {
            it.bitmap?.recycle()
        }
    }, onAnimComplete = {
        stageUpgradeFlag.set(false)
    }, onAnimStart = {
        stageUpgradeFlag.set(true)
    })
}

private fun displayUpgradesAnim(lifecycle: CoroutineScope,lifecycleOwner: LifecycleOwner,hasDisplayingAnim: Boolean,  parent: RelativeLayout, animUrl: String, imageFetcher: (res: Resource, cb: (Bitmap?) -> Unit) -> Unit,textFetcher: (res: Resource, cb: (String?) -> Unit) -> Unit, resourceReleaser: (rs: List<Resource>) -> Unit,onAnimComplete: () -> Unit = {},onAnimStart: () -> Unit = {}) {
    // The flag value was read by the caller at call time, so a call made while an animation of the
    // same kind is playing is dropped, not queued.
    if(hasDisplayingAnim) {
        return
    }
    val anim = AnimView(parent.context)
    // 375dp square, centered in the parent RelativeLayout.
    val minSide = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 375f, Resources.getSystem().displayMetrics).toInt()
    val param = RelativeLayout.LayoutParams(minSide, minSide).apply {
        addRule(RelativeLayout.CENTER_IN_PARENT)
    }
    parent.addView(anim, param)
    anim.setAnimListener(object : IAnimListener {
        override fun onFailed(errorType: Int, errorMsg: String?) {
        }
        override fun onVideoComplete() {
            // Posted to Dispatchers.Main because it touches the view hierarchy; if the scope is
            // already cancelled, neither the hook nor the removal runs.
            lifecycle.launch (Dispatchers.Main) {
                onAnimComplete.invoke()
                parent.removeView(anim)
            }
        }
        override fun onVideoDestroy() {
            // Not posted: when the room is left mid-play the fragment scope is already cancelled,
            // and the flag must still be freed for later rooms. Setting the flag is thread-safe.
            onAnimComplete.invoke()
        }
        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

        }
        // The start hook sets the flag, so later calls of the same kind are dropped until
        // completion or destroy clears it.
        override fun onVideoStart() {
            lifecycle.launch (Dispatchers.Main) {
                onAnimStart.invoke()
            }
        }
    })
    try {
        // The waiting coroutine lives in the given scope and is cancelled with it.
        lifecycle.launch (Dispatchers.IO) {
            // Suspends until the download callback fires. A download failure is reported and
            // ends this coroutine before playback.
            val path = try {
                fetchEffectFile(animUrl)
            } catch (e: Exception) {
                e.reportException()
                return@launch
            }
            // Starts the block when the view lifecycle reaches CREATED, cancels it if the
            // lifecycle falls below, and suspends until the owner is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, block = {
                anim.startPlay(File(path))
            })
        }
    } catch (e: CancellationException) {
        e.reportException()

    } catch (e: Throwable) {
        e.reportException()
    }
    // Routes the player's mix resource requests for images, text and release to the per-kind
    // lambdas.
    anim.setFetchResource(object : IFetchResource {
        override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
            imageFetcher.invoke(resource, result)
        }

        override fun fetchText(resource: Resource, result: (String?) -> Unit) {
            textFetcher.invoke(resource, result)
        }

        override fun releaseResource(resources: MutableList<Resource>) {
            resourceReleaser.invoke(resources)
        }
    })
}

/**
 * Wraps the callback download in a suspend call: success resumes with the local file path, and
 * failure throws the error at the await point, where the caller's try catches it.
 */
private suspend fun fetchEffectFile(url: String): String = suspendCancellableCoroutine { continuation ->
    EffectFileDownloadManager.download(url,object : DownloadCallback{
        override fun onFailure(e: Throwable) {
           continuation.resumeWithException(e)
        }
        override fun onSuccess(filePath: String) {
            continuation.resume(filePath)
        }
    })
}
