/*
 * Shows the room level badge, the points still needed for the next level and a progress bar.
 * Construction resets the bar and then fetches the level experience from RoomService. The result
 * is mapped to a RoomLevelUIModel and passed to showLevel on the main thread, while errors are
 * only logged. The subscription lives in compositeDisposable, which is disposed when the view is
 * detached. Tapping the badge opens the level reward web page.
 */
package com.minevo.mobile.room.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.ViewWrapperRoomLevelBinding
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.data.service.RoomService
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class RoomLevelWrapperView constructor(
  context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

  var binding: ViewWrapperRoomLevelBinding =
    ViewWrapperRoomLevelBinding.inflate(LayoutInflater.from(context), this, true)

  var compositeDisposable: CompositeDisposable

  init {
    // Placeholder state until the fetch returns: an empty bar on a 0–100 scale.
    binding.levelProgressBar.run {
      setProgress(0, true)
      secondaryProgress = 0
      max = 100
    }
    binding.levelBadgeImage.setOnClickListener(::onRewardClick)
    compositeDisposable = CompositeDisposable()
    // Fetched once per view instance; on failure the placeholder bar stays as it is.
    RoomService.shared().getLevelExperience()
      .observeOnMainThread(
        { showLevel(RoomLevelUIModel.fromResponse(it)) },
        { LogUtil.e(it.localizedMessage) }
      )
      .addTo(compositeDisposable)
  }

  private fun onRewardClick(v: View) {
    CommonWebViewActivity.start(context, UriProvider.roomLevelRewardWebUrl())
  }

  fun showLevel(uiModel: RoomLevelUIModel) {
    binding.levelValueTextView.text = uiModel.currentLevel.uppercase()
    // The next level number comes from the cached login user, not from uiModel: an experLevel of 4
    // gives 5, and with no cached user it is 0 + 1 = 1. The resulting string is parsed as HTML.
    binding.levelDiffTipsTextView.text = HtmlCompat.fromHtml(
      getContext().getString(
        R.string.s_1280_your_level_still_need_,
        uiModel.nextLevelDiffValue.toString(),
        ((CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.experLevel ?: 0) + 1).toString()
      ),
      HtmlCompat.FROM_HTML_MODE_LEGACY
    )
    // Max is set before progress so that a value above the old max of 100 isn't clamped; progress
    // and secondaryProgress both get the same value.
    binding.levelProgressBar.max = uiModel.currentLevelMaxProgress
    binding.levelProgressBar.secondaryProgress = uiModel.currentLevelProgress
    binding.levelProgressBar.setProgress(uiModel.currentLevelProgress, true)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Once disposed, the container also disposes anything added to it later.
    compositeDisposable.clear()
    compositeDisposable.dispose()
  }
}
