/*
 * Lets the user pick a microphone seat layout and returns it to the caller. The layout comes from
 * a parcelable preload model in the intent, and the same model goes back as the result. Selecting
 * a row updates the preview and stores the chosen type on the confirm button's tag; confirm then
 * compares that type's seat count with the current one. Fewer seats asks for confirmation first,
 * because all seats are reset; more seats applies the change at once. Equal counts do nothing.
 */
package com.minevo.mobile.room.avroom.activity.microseatstyle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.gift.purchasable.ItemSelectionListener
import com.pelridor.erban.databinding.ActivityMicroSeatStyleBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.MicroSeatStylePresenter
import com.minevo.mobile.view.microview.MicrophoneSeatsType

class MicroSeatStyleActivity : BaseMvpActivity<Any, MicroSeatStylePresenter>(),
    IMvpBaseView, ItemSelectionListener {

    // 提供的麦位数据模型
    private lateinit var preloadModel: MicroSeatStylePreloadModel

    companion object {

        fun createIntent(context: Context, preloadModel: MicroSeatStylePreloadModel): Intent {
            val intent = Intent(context, MicroSeatStyleActivity::class.java)
            intent.putExtra("keyOfPreloadModel", preloadModel)
            return intent
        }
    }

    private var binding: ActivityMicroSeatStyleBinding? = null

    private fun getBinding(): ActivityMicroSeatStyleBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMicroSeatStyleBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        // The extra is required: a missing bundle or model throws at once.
        preloadModel = intent.extras!!.getParcelable("keyOfPreloadModel")!!

        getBinding().appToolBar.setOnLeftImgBtnClickListener {
            finish()
        }
        getBinding().confirmButton.setOnClickListener {
            val microSeatsType = getBinding().confirmButton.tag as MicrophoneSeatsType
            // For example, choosing 4 seats while the current layout has 8 gives -1 and opens the
            // reset warning, and choosing 8 over 4 gives 1 and applies the change directly.
            val compare = microSeatsType.seatCount.compareTo(preloadModel.currentMicroSeatType.seatCount)
            // The action writes the new type into the preload model and returns that model on the
            // launching intent, with RESULT_OK.
            val action = {
                preloadModel.currentMicroSeatType = microSeatsType
                setResult(Activity.RESULT_OK, intent.putExtra("keyOfPreloadModel", preloadModel))
                finish()
            }
            // Only -1 and 1 are handled, so a choice with the same seat count as the current one
            // closes nothing and returns no result.
            when (compare) {
                -1 -> {
                    loadingDialog.showOkCancelDialog(getString(R.string.s_1330_all_the_seats_will_be_reset_after_setting), true) {
                        action()
                    }
                }
                1 -> {
                    action()
                }
            }
        }

        // Seeds the tag so that the confirm handler always finds a MicrophoneSeatsType, even
        // before any row is tapped.
        getBinding().confirmButton.tag = preloadModel.currentMicroSeatType

        val adapter = Adapter()
        adapter.delegate = this
        // Uses the enum declaration order as the adapter position, so it relies on the default
        // items being in that order. If the type is not found, the result is -1, which selects
        // nothing.
        val selectedPosition = MicrophoneSeatsType.values().indexOfFirst { it == preloadModel.currentMicroSeatType }
        adapter.selectedPosition = selectedPosition
        getBinding().recyclerView.adapter = adapter
        // Setting selectedPosition does not notify the delegate, so this call syncs the preview
        // and the confirm button with the starting selection.
        onItemSelected(adapter.selectedPosition)
    }

    override fun onItemSelected(position: Int) {
        val adapter = getBinding().recyclerView.adapter as Adapter
        val itemModel = adapter.getItemModel(position)
        if (itemModel != null) {
            getBinding().previewImage.setImageResource(itemModel.bigDrawableRes)
            getBinding().confirmButton.isEnabled =
                preloadModel.currentMicroSeatType != itemModel.microphoneSeatsType
            getBinding().confirmButton.tag = itemModel.microphoneSeatsType
        }
    }
}
