/*
 * Shows the first-recharge entry as a clickable image whose background depends on a mode read from
 * XML attributes, and a tap opens the first-recharge web page. The mode is read once during
 * construction, so changing mCurrentMode later does not swap the drawable. loadFirstChargeState
 * asks UserService whether the entry should be shown and reports the answer on the main thread.
 * Its subscription is held in a CompositeDisposable that is cleared when the view leaves the
 * window.
 */
package com.minevo.mobile.room.gift.firstcharge

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.UriProvider
import com.minevo.mobile.R
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.resources.StyleableIds

/**
 * 首充入口，点击打开首充页面
 */
class FirstChargeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * The init block compares these mode values against the integer read from the styleable
     * attribute. WALLET_MODE is also the default when the attribute is absent.
     */
    val WALLET_MODE = 0
    val Detail_MODE = 1
    val GIFT_MODE = 2
    var mCurrentMode = WALLET_MODE

    private val disposables = CompositeDisposable()

    var toggle = false
    private val hideAnimator: ObjectAnimator
    private val showAnimator: ObjectAnimator

    init {
        hideAnimator = ObjectAnimator.ofFloat(this@FirstChargeView, "translationX", 1f, -Dimens.screenWidth.toFloat()).apply {
            duration = 250
            target = this@FirstChargeView
            repeatCount = 0
        }
        showAnimator = ObjectAnimator.ofFloat(this@FirstChargeView, "translationX", Dimens.screenWidth.toFloat(), 1f).apply {
            duration = 250
            target = this@FirstChargeView
            repeatCount = 0
        }
        // The mode is read from index 0, the first attribute of the FirstChargeView styleable. The
        // TypedArray is recycled right after the read because it comes from a shared pool.
        val attributes = this.context.obtainStyledAttributes(attrs, R.styleable.FirstChargeView)
        mCurrentMode = attributes.getInt(0, WALLET_MODE)
        attributes.recycle()
        setOnClickListener { openFirstRecharge(context, it) }
        // Any mode other than 0 or 1, including GIFT_MODE, gets the generic first-recharge image.
        when (mCurrentMode) {
            WALLET_MODE -> setBackgroundResource(R.mipmap.ic_wallet_first_recharge)
            Detail_MODE -> setBackgroundResource(R.mipmap.ic_room_first_recharge)
            else -> setBackgroundResource(R.mipmap.ic_first_recharge)
        }
    }

    private fun openFirstRecharge(context: Context, view: View) {
        CommonWebViewActivity.start(context, UriProvider.firstRechargeOfH5())
    }

    fun loadFirstChargeState(resultCallBack: (Boolean) -> Unit) {
        UserService.instance
                .getFirstCharge()
                .observeOnMainThread({
                    // When the response carries no data, the callback is never invoked, so the
                    // caller gets no answer at all in that case.
                    it.data?.let { data ->
                        resultCallBack(data.isShowFirstCharge)
                    }
                }, {
                    // Errors are logged and reported as false, which callers receive the same way
                    // as a "do not show" answer.
                    LogUtil.e(it.localizedMessage)
                    resultCallBack(false)
                })
                .addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing cancels pending loads but keeps the container usable, so a load started after
        // reattachment still delivers a result.
        disposables.clear()
    }
}
