/*
 * Chat input bar made of an EditText, a send button and a check box that switches between normal
 * and floating messages. Text changes reach the EditText's owner through one fixed inner watcher,
 * which forwards to a replaceable external watcher. Sending goes to an OnSendBtnClickListener,
 * which is also told when the keyboard is hidden. Touching the bar's root hides the bar and the
 * keyboard, and release detaches the watcher and drops both listeners.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.netease.nim.uikit.ait.AitTextChangeListener;
import com.minevo.mobile.R;

import watcher.SimpleTextWatcher;

import app.storage.ToastUtils2;
import app.storage.StringUtils;

/**
 * <p> 输入框 </p>
 */

public class InputMsgView extends RelativeLayout implements AitTextChangeListener, CompoundButton.OnCheckedChangeListener {

    private EditText inputEdit;
    private OnSendBtnClickListener sendListener;
    private TextWatcher innerTextWatcher;
    private CheckBox floatingCheckBox;
    private TextWatcher externalTextWatcher;

    {
        // Created in an instance initializer, which runs before the constructor body, so it
        // already exists when initView registers it. Each callback forwards only when
        // externalTextWatcher is set, so the external watcher can be swapped or cleared without
        // touching the EditText's listener list.
        innerTextWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (externalTextWatcher != null) {
                    externalTextWatcher.afterTextChanged(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (externalTextWatcher != null) {
                    externalTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (externalTextWatcher != null) {
                    externalTextWatcher.onTextChanged(s, start, before, count);
                }
            }
        };
    }

    public InputMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_input_msg, this);
        View sendBtn = findViewById(R.id.input_send);
        floatingCheckBox = findViewById(R.id.ck_btn);
        inputEdit = findViewById(R.id.input_edit);
        setOnTouchListener(this::onRootTouch);
        sendBtn.setOnClickListener(this::onSendClick);
        floatingCheckBox.setOnCheckedChangeListener(this);
        inputEdit.addTextChangedListener(innerTextWatcher);
    }

    /**
     * Returns false, so the touch is not consumed. Before that, the bar loses focus, becomes GONE
     * and closes the keyboard, which also fires onInputHidden.
     */
    private boolean onRootTouch(View v, MotionEvent event) {
        inputEdit.clearFocus();
        setVisibility(GONE);
        hideKeyboard();
        return false;
    }

    private void onSendClick(View v) {
        String input = inputEdit.getText().toString().trim();

        // The length check uses the trimmed text. With floating on, two spaces plus 17 letters
        // trims to 17 and is blocked with a toast, while 16 letters goes through. With floating
        // off, any length is sent.
        if (floatingCheckBox.isChecked() && StringUtils.isNotEmpty(input) && input.length() > 16) {
            ToastUtils2.showLongToastAnyContext(getResources().getString(R.string.text_msg_floating_error));
            return;
        }

        if (sendListener != null) {
            // The listener gets the untrimmed text from getInputText, not the trimmed copy checked
            // above. Unchecking the box also runs onCheckedChanged, which sets the same close
            // hint. Without a listener nothing is sent and the box keeps its state.
            sendListener.onSendClick(getInputText(), floatingCheckBox.isChecked());
            floatingCheckBox.setChecked(false);
            inputEdit.setHint(R.string.floating_close_hint);
        }
    }

    private void showKeyboard() {
        InputMethodManager manager = getContext() != null ? (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE) : null;
        if (manager == null) {
            return;
        }
        manager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
    }

    public void setExternalTextWatcher(TextWatcher watcher) {
        externalTextWatcher = watcher;
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        // Uses the EditText's window token. onInputHidden fires only after this call, and not at
        // all when the system service is missing.
        manager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        if (sendListener != null) {
            sendListener.onInputHidden();
        }
    }

    public String getInputText() {
        return inputEdit.getText().toString();
    }

    public void release() {
        // Once this runs, the inner watcher is gone, so a later setExternalTextWatcher receives no
        // text changes. A new send listener can still be attached.
        if (inputEdit != null && innerTextWatcher != null) {
            inputEdit.removeTextChangedListener(innerTextWatcher);
            innerTextWatcher = null;
        }
        if (externalTextWatcher != null) {
            externalTextWatcher = null;
        }
        if (sendListener != null) {
            sendListener = null;
        }
    }

    public void showKeyboardDelayed() {
        postDelayed(this::showKeyboard, 80);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        inputEdit.setHint(isChecked ? R.string.floating_open_hint : R.string.floating_close_hint);
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        // Mention edits go straight into the editable, so they pass through the inner watcher to
        // any external watcher just like typed text.
        inputEdit.getEditableText().insert(start, content);
    }

    @Override
    public void onTextDelete(int start, int length) {
        inputEdit.getEditableText().replace(start, start + length - 1, "");
    }

    public void setInputText(String content) {
        if (content == null) {
            content = "";
        }
        // A null content becomes empty text, the cursor goes after the new text, and the field is
        // made focusable again before focus is requested.
        inputEdit.setText(content);
        inputEdit.setSelection(content.length());
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
    }

    public void setOnSendBtnClickListener(OnSendBtnClickListener listener) {
        this.sendListener = listener;
    }

    public interface OnSendBtnClickListener {
        void onSendClick(String input, boolean openFloating);

        void onInputHidden();
    }

}
