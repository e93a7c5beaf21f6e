/*
 * Shows a user's level name, the amount still needed for the next level, and a progress bar, all
 * taken from a RoomLevelUIModel. binding and compositeDisposable are lateinit, so both must be
 * assigned before bindUiModel runs or the view detaches.
 */
package com.minevo.mobile.room.gift

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import com.pelridor.erban.databinding.ViewWrapperRoomLevelBinding
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class RoomLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {
    lateinit var binding: ViewWrapperRoomLevelBinding
    lateinit var compositeDisposable: CompositeDisposable
    fun bindUiModel(uiModel: RoomLevelUIModel) {
        binding.apply {
            levelValueTextView.text = uiModel.currentLevel.uppercase(Locale.getDefault())
            val myInfo = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo
            // The target level is the cached login user's experLevel plus one, so with no cached
            // user it reads level 1; the formatted string is then parsed as HTML.
            val levelDiffTips = context.getString(
                R.string.s_1280_your_level_still_need_,
                uiModel.nextLevelDiffValue.toString(),
                ((myInfo?.experLevel ?: 0) + 1).toString()
            )
            levelDiffTipsTextView.text =
                HtmlCompat.fromHtml(
                    levelDiffTips,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            levelProgressBar.max = uiModel.currentLevelMaxProgress
            // Secondary progress gets the same value, so both bars match, while setProgressCompat
            // animates the primary one.
            levelProgressBar.secondaryProgress = uiModel.currentLevelProgress
            levelProgressBar.setProgressCompat(uiModel.currentLevelProgress, true)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }
}
