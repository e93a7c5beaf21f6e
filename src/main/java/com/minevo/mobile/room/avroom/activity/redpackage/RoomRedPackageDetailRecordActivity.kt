/*
 * Shows the claim records of one room red package. start() passes a RedPackageDetailRecordUIModel
 * as an Intent extra. onCreate inflates the layout and wires the toolbar back button. It then
 * hands the root view and that model to RoomRedPackageRecordWrapper, which loads and shows the
 * list.
 */
package com.minevo.mobile.room.avroom.activity.redpackage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelridor.erban.databinding.ActivityRoomRedPackageDetailRecordBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.RoomRedPackagePresenter

@CreatePresenter(RoomRedPackagePresenter::class)
class RoomRedPackageDetailRecordActivity : BaseMvpActivity<Any, RoomRedPackagePresenter>(),
    IMvpBaseView {

    companion object {
        /**
         * The extra key UI_MODEL must stay equal to the key read back in _uiModel, or the screen
         * opens with the default model instead.
         */
        fun start(context: Context, uiModel: RedPackageDetailRecordUIModel) {
            val intent = Intent(context, RoomRedPackageDetailRecordActivity::class.java)
            intent.putExtra("UI_MODEL", uiModel)
            context.startActivity(intent)
        }
    }

    /**
     * This is read lazily on first use in onCreate. Without the extra, RedPackageDetailRecordUIModel.create()
     * is used instead, so the screen still opens.
     */
    private val _uiModel: RedPackageDetailRecordUIModel by lazy {
        intent.getParcelableExtra("UI_MODEL") ?: RedPackageDetailRecordUIModel.create()
    }

    private var recordWrapper: RoomRedPackageRecordWrapper? = null

    private lateinit var _binding: ActivityRoomRedPackageDetailRecordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before the toolbar and the wrapper use it, since _binding
        // is lateinit and reading it earlier throws.
        _binding = ActivityRoomRedPackageDetailRecordBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        _binding.toolbar.setOnBackBtnListener(::onBackClicked)
        recordWrapper = RoomRedPackageRecordWrapper(_binding.root, _uiModel)

    }

    private fun onBackClicked(view: View) = finish()
}
