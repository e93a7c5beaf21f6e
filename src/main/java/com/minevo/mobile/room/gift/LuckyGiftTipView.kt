/*
 * Shows a lucky-gift tip strip that slides in from the right when tip text arrives and slides out
 * to the left when the tip becomes empty, with an icon chosen by the reward multiple. bindUiModel
 * drives all of it, and it cancels the opposite animator before starting one, because both animate
 * the same translationX. Tapping the help icon opens a dialog, built in code, that explains the
 * newcomer offer. Both animators are cancelled when the view leaves the window.
 */
package com.minevo.mobile.room.gift

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelridor.erban.databinding.LayoutLuckyGiftTipViewBinding
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens

class LuckyGiftTipView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private var binding =
    LayoutLuckyGiftTipViewBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Moves the view from its resting offset of 1px to one full screen width to the left, so it ends
   * fully off screen; it runs once and lasts 250 ms.
   */
  private val slideOutAnimator = ObjectAnimator.ofFloat(
    this, "translationX", 1F, -Dimens.screenWidth.toFloat()
  ).apply {
    duration = 250
    target = this@LuckyGiftTipView
    repeatCount = 0
  }

  /**
   * Mirror of slideOutAnimator: it starts one screen width to the right and ends back at 1px,
   * bringing the strip into view.
   */
  private val slideInAnimator = ObjectAnimator.ofFloat(
    this, "translationX", Dimens.screenWidth.toFloat(), 1F
  ).apply {
    duration = 250
    target = this@LuckyGiftTipView
    repeatCount = 0
  }

  /**
   * Each call builds a new dialog: a vertical, white, rounded card with a centred title and a
   * left-aligned description, inset by marginXLarge on both sides.
   */
  @SuppressLint("ResourceAsColor")
  private fun showNewcomerDialog() {
    val dialog = AppCompatDialog(context, R.style.MyAlertDialogStyle)
    val container = LinearLayoutCompat(context).apply {
      orientation = LinearLayoutCompat.VERTICAL
    }

    // title
    container.addView(
      AppCompatTextView(container.context).apply {
        layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(0, Dimens.marginXLarge, 0, 0)
        gravity = Gravity.CENTER
        textSize = 18f
        setTextColor(Color.BLACK)
        text = context.getString(R.string.newcomer_description)
      }
    )

    // description
    container.addView(
      AppCompatTextView(container.context).apply {
        layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setPadding(
          Dimens.marginXLarge,
          Dimens.marginLarge,
          Dimens.marginXLarge,
          Dimens.marginXLarge
        )
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        textSize = 15f
        setTextColor(Color.BLACK)
        text = context.getString(R.string.s_1240____send_lucky_gifts_and_get_up_1000_times_coins_back_)
      }
    )

    container.setBackgroundResource(R.drawable.shape_white_round_16)
    dialog.addContentView(
      container,
      FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
      ).apply {
        setMargins(Dimens.marginXLarge, 0, Dimens.marginXLarge, 0)
      }
    )

    dialog.show()
  }

  /**
   * lucky gift tips
   */
  fun bindUiModel(uiModel: LuckyGiftTipUiModel?) {
    // A null model and a blank tip take the same path, which hides the strip.
    if (uiModel?.tipText().isNullOrBlank()) {
      // Nothing was shown before, so there is nothing to slide out and the view is only made
      // transparent.
      if (binding.tipTextView.text.isNullOrBlank()) {
        alpha = 0F
      } else {
        alpha = 1F
        // The slide-in is cancelled first so the two animators never write translationX at the
        // same time; the shown text is then replaced by the blank or null tip.
        slideInAnimator.cancel()
        slideOutAnimator.start()
        binding.tipTextView.text = uiModel?.tipText()
      }
    } else {
      alpha = 1F
      slideOutAnimator.cancel()
      slideInAnimator.start()
      binding.tipTextView.text = uiModel?.tipText() ?: binding.tipTextView.text
      binding.helpImageView.setOnClickListener(::onTipClick)
      // A multiple of 1000 picks the 1000× icon; 500 and every other value, including null, get
      // the 500× icon.
      when (uiModel?.multiple()) {
        500 -> {
          binding.iconImageView.setImageResource(R.drawable.ic_small_lucky_gift_500coins_back_tip)
        }
        1000 -> {
          binding.iconImageView.setImageResource(R.drawable.ic_small_lucky_gift_1000coins_back_tip)
        }
        else -> {
          binding.iconImageView.setImageResource(R.drawable.ic_small_lucky_gift_500coins_back_tip)
        }
      }
      // This replaces the listener set above; either one opens the newcomer dialog.
      binding.helpImageView.setOnClickListener(::onTipDismissClick)
    }
  }

  private fun onTipDismissClick(v: View) {
    showNewcomerDialog()
  }

  private fun onTipClick(v: View) {
    showNewcomerDialog()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops any running slide so it no longer animates a detached view.
    slideOutAnimator.cancel()
    slideInAnimator.cancel()
  }
}
