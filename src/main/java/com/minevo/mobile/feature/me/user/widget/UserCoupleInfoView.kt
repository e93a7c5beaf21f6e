/*
 * Shows a user's couple card: a level label and a declaration marquee when the user has a couple,
 * over an animated SVGA background. setupUserCoupleInfoView sets the labels and click routing,
 * then downloads and plays the background on a coroutine from the view's lifecycle scope.
 * buildDynamicEntity fills that animation's caption and avatar slots from the same UserInfo. The
 * animation is stopped and cleared when the view leaves the window, so a later setup call must
 * load it again.
 */
package com.minevo.mobile.feature.me.user.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGADynamicEntity
import com.tencent.mmkv.MMKV
import com.pelridor.erban.databinding.LayoutWidgetUserCoupleInfoBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.minevo.mobile.R
import com.minevo.mobile.extend.downloadEffectFile
import com.minevo.mobile.extend.loadSvga
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.weak
import kotlinx.coroutines.launch
import lifecycle.LifecycleOwnerUtils

class UserCoupleInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val _binding by viewBinding<LayoutWidgetUserCoupleInfoBinding>(createMethod = CreateMethod.INFLATE)
    /**
     * Read when the click happens, not at setup, so a delegate set after setupUserCoupleInfoView
     * still gets the callbacks; with no delegate a click does nothing.
     */
    var _delegate by weak<UserCoupleInfoViewDelegate>()

    private val avatarSize = SIZE_MEDIUM_HEAD_PORTRAIT

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding.coupleBgImage.apply {
            stopAnimation(true)
            clear()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupUserCoupleInfoView(userInfo: UserInfo) {
        val coupleInfo = userInfo.cpUser
        // The branch uses the couple captured at setup; each setup call replaces this listener
        // with one for the new user.
        setOnClickListener {
            if (coupleInfo == null) {
                _delegate?.userCoupleInfoViewDelegateEmptyClick()
            } else {
                _delegate?.userCoupleInfoViewDelegateCoupleInfoClick()
            }
        }
        // The configured default background is used unless the couple has its own
        var svgaUrl = MMKV.defaultMMKV().getString("config_key_of_cp_background", "")
        // A null or empty cpUrl keeps the configured default; if that default is also empty, no
        // background is loaded at all.
        if (userInfo.cpUser?.cpUrl.orEmpty().isNotEmpty()) {
            svgaUrl = userInfo.cpUser?.cpUrl
        }
        if (coupleInfo != null) {
            val declaration: String?
            declaration = if (coupleInfo.cpDeclaration.isNullOrEmpty()) {
                if (RtlUtils.isRtl()) {
                    userInfo.cpUser!!.cpDeclarationAr
                } else {
                    userInfo.cpUser!!.cpDeclarationEn
                }
            } else {
                coupleInfo.cpDeclaration
            }
            _binding.coupleMarquee.visibility = View.VISIBLE
            _binding.coupleLevelText.visibility = View.VISIBLE
            _binding.coupleMarquee.text = declaration
            // A level of 3 shows as "Lv.3".
            _binding.coupleLevelText.text = "Lv." + userInfo.cpUser?.cpLevel.toString()
        } else {
            _binding.coupleMarquee.visibility = View.GONE
            _binding.coupleLevelText.visibility = View.GONE
        }
        if (!svgaUrl.isNullOrEmpty()) {
            // Download the background animation and play it with the avatars and caption filled in
            LifecycleOwnerUtils.findLifecycleScope(this)?.launch {
                try {
                    val filePath = downloadEffectFile(svgaUrl!!)
                    val videoItem = loadSvga(filePath, 710, 176)
                    _binding.coupleBgImage.setVideoItem(videoItem, buildDynamicEntity(userInfo))
                } catch (e: Exception) {
                    LogUtil.e(
                        TAG,
                        e.localizedMessage
                    )
                }
            }
        }
    }

    /**
     * The caption comes from a string resource, drawn centred in the configured yellow at text
     * size 34 under the key "CPwenan". The user's own avatar thumbnail always goes to "touxiang1",
     * and the couple's avatar goes to "touxiang2" only when a couple exists.
     */
    private fun buildDynamicEntity(userInfo: UserInfo): SVGADynamicEntity {
        val dynamicEntity = SVGADynamicEntity()
        val userAvatarUrl = userInfo.avatar
        val cpUser = userInfo.cpUser
        val messageContent = context.getString(R.string.s_1310_cp)
        val textPaint = TextPaint()
        textPaint.color = ContextCompat.getColor(context, R.color.color_FFEE45)
        textPaint.textSize = 34F
        textAlignment = TEXT_ALIGNMENT_CENTER
        textPaint.textAlign = Paint.Align.CENTER
        dynamicEntity.setDynamicText(messageContent, textPaint, "CPwenan")

        dynamicEntity.setDynamicImage(getThumbnailUrl(userAvatarUrl, avatarSize, avatarSize), "touxiang1")
        if (cpUser != null) {
            dynamicEntity.setDynamicImage(getThumbnailUrl(cpUser.avatar, avatarSize, avatarSize), "touxiang2")
        }
        return dynamicEntity
    }

    companion object {
        private const val TAG = "UserCoupleInfoView"
    }
}
