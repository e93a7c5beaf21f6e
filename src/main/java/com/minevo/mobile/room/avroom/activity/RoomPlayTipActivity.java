/*
 * Edits the current room's play info text and its reminder switch, then saves both through the
 * presenter. The form starts from the room info the presenter holds. A text watcher keeps the text
 * within the field's maximum line count and enables Save only when the trimmed text has at least
 * 10 characters; toggling the check box applies that same test again. Save shows a loading dialog
 * until onSendResult, which closes the page on success.
 */
package com.minevo.mobile.room.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.room.presenter.RoomTurntableView;
import com.minevo.mobile.room.presenter.VideoRoomDetailPresenter;

import app.storage.StringUtils;

import watcher.SimpleTextWatcher;

/**
 * <p> 房间玩法输入 </p>
 *
 */
@CreatePresenter(VideoRoomDetailPresenter.class)
public class RoomPlayTipActivity extends BaseMvpActivity<RoomTurntableView, VideoRoomDetailPresenter<RoomTurntableView>> implements RoomTurntableView {

    AppToolBar toolbar;
    EditText contentEdit;
    CheckBox tipCheckBox;
    DrawableTextView saveButton;

    /**
     * Last accepted text; the watcher restores it when an edit pushes the field past its line
     * limit.
     */
    private String playInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_play_tip);
        toolbar = findViewById(R.id.toolbar);
        contentEdit = findViewById(R.id.et_room_play);
        tipCheckBox = findViewById(R.id.ck_tips);
        saveButton = findViewById(R.id.dt_save);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contentEdit.removeTextChangedListener(textWatcher);
    }

    private void initView() {
        back(toolbar);
        RoomInfo currentRoomInfo = getMvpPresenter().getCurrentRoomInfo2();
        if (currentRoomInfo != null) {
            if (StringUtils.isNotEmpty(currentRoomInfo.getPlayInfo())) {
                contentEdit.setText(currentRoomInfo.getPlayInfo());
            }
            // A switch value of 1 checks the box; any other value leaves it unchecked.
            tipCheckBox.setChecked(currentRoomInfo.getRemindSwitch() == 1);
        }
        saveButton.setOnClickListener(this::onSaveClick);
        // Added after the initial setText, so loading the saved text does not go through the
        // watcher.
        contentEdit.addTextChangedListener(textWatcher);
        tipCheckBox.setOnCheckedChangeListener(this::onTipCheckedChanged);
    }

    private void onTipCheckedChanged(CompoundButton button, boolean checked) {
        // Same rule as the watcher: Save is enabled only at 10 or more characters after trimming,
        // e.g. "  hello  " trims to 5 and keeps it disabled.
        saveButton.setEnabled(contentEdit.getText().toString().trim().length() >= 10);
    }

    private void onSaveClick(View view) {
        save();
    }

    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Going over the line limit rolls the text back to playInfo and puts the cursor at its
            // end; the setText here runs this watcher again with the old text.
            if (contentEdit.getLineCount() > contentEdit.getMaxLines()) {
                contentEdit.setText(playInfo);
                toast(R.string.s_you_can_only_enter_15_lines_at_most);
                contentEdit.setSelection(playInfo.length());// 光标
            } else {
                playInfo = (s != null) ? s.toString() : "";
                saveButton.setEnabled(contentEdit.getText().toString().trim().length() >= 10);
            }
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, RoomPlayTipActivity.class);
        context.startActivity(intent);
    }

    private void save() {
        String text = contentEdit.getText().toString();
        // Only empty text is rejected here; the 10-character rule acts through the button state
        // alone.
        if (TextUtils.isEmpty(text)) {
            toast(R.string.s_the_room_entry_reminder_cannot_be_empty);
            return;
        }

        getLoadingDialog().show();
        // A checked box sends reminder switch 1, an unchecked one 0.
        getMvpPresenter().updateRoomTips(text, tipCheckBox.isChecked() ? 1 : 0);
    }

    @Override
    public void onSendResult(boolean success, String info) {
        // The loading dialog from save is dismissed on either outcome; on failure the returned
        // info is appended to the failure text.
        getLoadingDialog().dismiss();
        if (success) {
            toast(R.string.s_operate_successfully);
            finish();
        } else {
            toast(getString(R.string.s_operation_failed) + info);
        }
    }
}
