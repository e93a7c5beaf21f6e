/*
 * A RelativeLayout widget that shows a user's couple panel, with an SVGA background animation, a
 * declaration text and a level label. `bind` picks the animation URL from the couple's `cpUrl`
 * when it is non-empty, or else from the value stored in MMKV. It then fills the texts and parses
 * the animation. Once parsing completes, the animation plays at once with only a text overlay. A
 * worker-thread task then loads both avatars through Glide and, on the main thread, replaces the
 * drawable with one that also shows the avatars. That task's subscription is added to the caller's
 * CompositeDisposable, so the caller controls when it is cancelled, and clicks go to `_delegate`.
 */
package com.minevo.mobile.ui.me.user.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Build
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.mmkv.MMKV
import com.pelridor.erban.databinding.LayoutWidgetUserCoupleInfoBinding
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.pelridor.xchat_framework.util.util.UrlHelper
import com.minevo.mobile.R
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.SVGUtil
import com.minevo.mobile.utils.weak
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.ExecutionException
import mainthread.MainThreadScheduler
import workerthread.WorkerThreadScheduler

class UserCoupleInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set from `cpUser` during `bind`; when non-empty it wins over the localized declarations.
     * When `cpUser` is null it is not reset and keeps its earlier value.
     */
    var cpDeclaration: String? = null

    /**
     * Inflated and attached to this view at construction, so the child views exist before `bind`
     * is called.
     */
    private val binding = LayoutWidgetUserCoupleInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the click callbacks; while it is null, clicks do nothing.
     */
    var _delegate: UserCoupleInfoViewDelegate? by weak()

    /**
     * Blocks on Glide's `get()`, so it must run off the main thread; it is only called inside the
     * worker-scheduled Observable. Returns null on interruption or execution failure, and the
     * caller then leaves that avatar slot unfilled.
     */
    private fun loadBitmap(context: Context, url: String): Bitmap? {
        try {
            val avatarSize = SIZE_MEDIUM_HEAD_PORTRAIT
            // Requests a square thumbnail of SIZE_MEDIUM_HEAD_PORTRAIT on both sides and caches
            // the transformed resource on disk. The memory cache is skipped below Android Q.
            @Suppress("USELESS_CAST") return Glide.with(context)
                    .asBitmap()
                    .load(url.getThumbnailUrl(avatarSize, avatarSize))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    .a1(avatarSize, avatarSize).get() as Bitmap
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Builds a fresh dynamic entity holding the user's avatar under "touxiang1" and the couple's
     * avatar under "touxiang2". It then wraps the same `videoItem` in a new drawable, replacing
     * the text-only one that `playSvga` set.
     */
    private fun getUserImageBitmap(userInfo: UserInfo, videoItem: SVGAVideoEntity, compositeDisposable: CompositeDisposable) {

        // The body runs on the worker scheduler because of `subscribeOn`, and the result arrives
        // on the main thread because of `observeOn`, so `binding` is only touched on the main
        // thread.
        val observable: Observable<SVGADynamicEntity?> = Observable.create<SVGADynamicEntity?> { emitter ->
            val cpUser = userInfo.cpUser
            val svgaDynamic = getSVGADynamic()

            userInfo.avatar?.let {
                val bitmap = loadBitmap(context, it)
                if (bitmap != null) {
                    svgaDynamic.setDynamicImage(bitmap, "touxiang1")
                }
            }

            cpUser?.avatar?.let {
                val bitmap = loadBitmap(context, it)
                if (bitmap != null) {
                    svgaDynamic.setDynamicImage(bitmap, "touxiang2")
                }
            }


            // The click area is registered even when the couple avatar is missing or failed to
            // load.
            svgaDynamic.setClickArea("touxiang2")
            emitter.onNext(svgaDynamic)


        }
                .subscribeOn(WorkerThreadScheduler.get())
                .observeOn(MainThreadScheduler.get())

        val function: (SVGADynamicEntity?) -> Unit = { dynamicEntity ->
            dynamicEntity?.let {

                val drawable = SVGADrawable(videoItem, it)
                binding.svgaImageView.setImageDrawable(drawable)
                binding.svgaImageView.startAnimation()
            }
        }
        // Adding the subscription to the caller's CompositeDisposable lets the caller drop the
        // pending result, so the view is not updated after disposal.
        val disposable = observable
                .subscribe { function(it) }
        disposable?.addTo(compositeDisposable)

    }

    /**
     * Returns a new entity on each call, so overlays never carry over between drawables. The text
     * is drawn centered under the key "CPwenan" at a size of 34 px.
     */
    private fun getSVGADynamic(): SVGADynamicEntity {
        val svgaDynamic = SVGADynamicEntity() // new dynamic
        val text = context.getString(R.string.s_1310_cp)
        val paint = TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.color_FFEE45)
            textSize = 34f
            textAlignment = TEXT_ALIGNMENT_CENTER
            textAlign = Paint.Align.CENTER
        }
        svgaDynamic.setDynamicText(text,paint,"CPwenan")
        return svgaDynamic
    }


    /**
     * Plays the animation at once with the text only, so something is visible while the avatars
     * load in `getUserImageBitmap`.
     */
    private fun playSvga(videoItem: SVGAVideoEntity) {
        binding.svgaImageView.setImageDrawable(SVGADrawable(videoItem, getSVGADynamic()))
        binding.svgaImageView.startAnimation()
    }

    /**
     * Stops the animation and clears the image view so it does not keep running once detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.svgaImageView.stopAnimation(true)
        binding.svgaImageView.clear()
    }

    @SuppressLint("SetTextI18n")
    fun bind(userInfo: UserInfo, compositeDisposable: CompositeDisposable) {
        userInfo.cpUser?.let {
            cpDeclaration = it.cpDeclaration
        }

        // The listener captures this `userInfo`, and a later `bind` replaces it. Example: a null
        // `cpUser` sends the empty click and a present one sends the couple click.
        setOnClickListener {
            if (userInfo.cpUser == null) {
                _delegate?.userCoupleInfoViewDelegateEmptyClick()
            } else {
                _delegate?.userCoupleInfoViewDelegateCoupleInfoClick()
            }

        }

        // when the other's cpUser is not exist, will use local cp background
        var url = MMKV.defaultMMKV().getString("config_key_of_cp_background", "")
        // if other cpUrl not equal "", will use other's cpUrl
        if (!TextUtils.isEmpty(userInfo.cpUser?.cpUrl)) {
            // A non-empty couple URL overrides the stored one.
            url = userInfo.cpUser?.cpUrl
        }
        if (userInfo.cpUser != null) {
            // Priority order: a non-empty `cpDeclaration`, then the Arabic text when the layout is
            // RTL, then the English text. Example: an empty `cpDeclaration` in RTL shows
            // `cpDeclarationAr`.
            binding.cpDeclarationTextView.text = if (TextUtils.isEmpty(cpDeclaration)) {
                    if (RtlUtils.isRtl()) {
                        userInfo.cpUser!!.cpDeclarationAr
                    } else {
                        userInfo.cpUser!!.cpDeclarationEn
                    }
                } else {
                    cpDeclaration
                }


            binding.cpDeclarationTextView.visibility = View.VISIBLE
            binding.cpLevelTextView.visibility = View.VISIBLE
            binding.cpLevelTextView.text = "Lv." + userInfo.cpUser?.cpLevel
        } else {
            binding.cpDeclarationTextView.visibility = View.GONE
            binding.cpLevelTextView.visibility = View.GONE
        }

        // When both sources give an empty URL, no animation is started. Parse errors are ignored,
        // so the previous drawable stays in place.
        if (!TextUtils.isEmpty(url)) {
            SVGUtil.playSvg(UrlHelper.transformUrl(url, UrlHelper.DEFAULT_TRANSFORM), context, object : SVGAParser.ParseCompletion {
                override fun onError() {}
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // `playSvga` must come first, so the avatar drawable arrives later and
                    // replaces the text-only one.
                    playSvga(videoItem)
                    getUserImageBitmap(userInfo, videoItem, compositeDisposable)

                }
            })
        }
    }

    companion object
}
