/*
 * Collects a free-text suggestion about the room and hands it to MinePresenter's commitFeedback
 * with an empty second argument. A text watcher keeps the confirm button enabled only while the
 * trimmed input is non-empty. Submitting checks the input again before it shows a progress dialog
 * and sends the request.
 */
package com.minevo.mobile.room.avroom.activity

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import watcher.SimpleTextWatcher
import app.user.UserInfoView
import com.qualerix.androidx.widget.AppToolBar
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.feature.me.MinePresenter

@CreatePresenter(MinePresenter::class)
class RoomSuggestActivity : BaseMvpActivity<UserInfoView, MinePresenter>(), UserInfoView {

    companion object

    private lateinit var suggestInput: EditText
    private lateinit var toolbar: AppToolBar
    private lateinit var confirmButton: View

    /**
     * The watcher reads confirmButton, which is assigned after the watcher is attached, so no text
     * change may happen before confirmButton is set in onCreate.
     */
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // Whitespace alone does not count: for example, "   " trims to empty and disables the
            // button.
            confirmButton.isEnabled = suggestInput.text.toString().trim().isNotEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_suggest)
        suggestInput = findViewById(R.id.et_suggest)
        toolbar = findViewById(R.id.toolbar)
        suggestInput.addTextChangedListener(textWatcher)
        confirmButton = findViewById(R.id.tv_confirm)
        confirmButton.setOnClickListener {
            submitSuggestion()
        }
        back(toolbar)
    }

    private fun submitSuggestion() {
        val suggestStr = suggestInput.text.toString().trim()
        // Checked again on submit because the button's first enabled state comes from the layout,
        // not from the watcher.
        if (suggestStr.isEmpty()) {
            toast(R.string.s_please_tell_us_your_suggestion)
            return
        }
        loadingDialog.showProgressDialog()
        mvpPresenter.commitFeedback(suggestStr, "")
    }

    override fun onDestroy() {
        // The watcher is detached before super.onDestroy so that it stops referring to the
        // destroyed views.
        suggestInput.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }
}
