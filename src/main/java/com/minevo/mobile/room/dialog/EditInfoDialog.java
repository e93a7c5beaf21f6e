/*
 * Single-field input dialog whose title, hint and keyboard type come from arguments built by the
 * static factories. The factories chain down to newDialogWithType, where input type 0 means plain
 * text and any other value means numbers. A live counter shows the typed length over 20.
 * Confirming passes the trimmed text to the base class's button listener, or reports a cancel when
 * the text is empty.
 */
package com.minevo.mobile.room.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import watcher.SimpleTextWatcher;
import app.storage.StringUtils;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;

/**
 * @describe  编辑信息
 */
public class EditInfoDialog extends BaseDialogFragment<String> {
    private String title;
    private String hint;
    private EditText inputEdit;
    private TextView lengthView;
    private int inputType;

    /**
     * 房间名
     */
    public static EditInfoDialog newRoomNameDialog() {
        // Room-name variant. The title comes from resources and the hint is the generic
        // enter-content string.
        return newTitledDialog(StringUtils.getStringRes(R.string.s_room_name));
    }


    protected static EditInfoDialog newTitledDialog(String title) {
        return newDialog(title, BasicConfig.getString(R.string.s_please_enter_content));
    }

    public static EditInfoDialog newDialog(String title, String hint) {
        return newDialogWithType(title, hint, 0);
    }

    public static EditInfoDialog newDialogWithType(String title, String hint, int inputType) {
        EditInfoDialog dialog = new EditInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putInt("KEY_INPUT_TYPE", inputType);
        bundle.putString("KEY_HINT_CONTENT", hint);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_room_edit_info;
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        return true;
    }

    @Override
    protected void setWindowLayout(Window window) {
        window.setLayout(getScreenWidth(36.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        title = bundle.getString("KEY_TITLE");
        inputType = bundle.getInt("KEY_INPUT_TYPE");
        hint = bundle.getString("KEY_HINT_CONTENT");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.tv_title);
        inputEdit = view.findViewById(R.id.et_input);
        lengthView = view.findViewById(R.id.tv_name_length);
        titleView.setText(title);
        inputEdit.setHint(hint);
        // Only 0 selects text. 1, 2 or any other value gives a number keyboard.
        inputEdit.setInputType(inputType == 0 ? InputType.TYPE_CLASS_TEXT :  InputType.TYPE_CLASS_NUMBER);
        view.findViewById(R.id.dt_confirm).setOnClickListener(v -> {
            submitInput();
        });

        inputEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Counts the untrimmed text, so spaces count too: '  ab ' shows 5/20 even though
                // 'ab' would be submitted.
                lengthView.setText(s.toString().length() + "/20");
            }
        });
    }

    private void submitInput() {
        // Trimmed, so input made only of spaces counts as empty.
        String input = inputEdit.getText().toString().trim();
        if (StringUtils.isNotEmpty(input)) {
            if (getBtnClickListener() != null) {
                getBtnClickListener().onConfirmClick(input);
            }
            // Clearing the field fires the watcher, which resets the counter to 0/20 before the
            // dialog closes.
            inputEdit.getText().clear();
            dismiss();
        } else {
            // Empty input leaves the dialog open and only calls onCancelClick.
            if (getBtnClickListener() != null) {
                getBtnClickListener().onCancelClick();
            }
        }
    }
}
