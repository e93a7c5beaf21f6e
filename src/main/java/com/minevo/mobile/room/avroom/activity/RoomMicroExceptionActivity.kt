/*
 * Shows a fixed mic-error screen whose only action is the toolbar's left button, and that button
 * closes the activity. The layout is applied through data binding, and the resulting binding is
 * kept in a field once the click listener is set.
 */
package com.minevo.mobile.room.avroom.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.pelridor.erban.databinding.ActivityRoomMicroExceptionBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.MicroExceptionPresenter

/**
 * class desc: 麦位异常
 */
@CreatePresenter(MicroExceptionPresenter::class)
class RoomMicroExceptionActivity : BaseMvpActivity<Any, MicroExceptionPresenter>(), IMvpBaseView {

    /** 数据绑定 */
    private var binding: ActivityRoomMicroExceptionBinding? = null

    private var message: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DataBindingUtil.setContentView both inflates the layout and installs it as the content
        // view, so no separate setContentView call is needed.
        val binding: ActivityRoomMicroExceptionBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_room_micro_exception
        )
        binding.toolbar.setOnLeftImgBtnClickListener {
            onBackClick()
        }
        this.binding = binding
    }

    private fun onBackClick() {
        finish()
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // No extras are added, because the screen needs no input to display.
            val intent = Intent(context, RoomMicroExceptionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
