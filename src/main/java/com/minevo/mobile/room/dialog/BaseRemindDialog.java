/*
 * Reminder dialog with a title, an optional note, and confirm and cancel buttons, set up by a
 * type, content and note read from its arguments. Once the views are bound, type 8 fills the title
 * and note, and every other type goes to the onTypeSet hook for subclasses. Confirm calls
 * onConfirm(type) and cancel calls onResult(true) on the RemindListener. Destroying the view calls
 * onResult(false) and then drops the listener.
 */
package com.minevo.mobile.room.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.storage.StringUtils;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class BaseRemindDialog extends BaseDialogFragment implements View.OnClickListener {
    protected TextView titleView;
    protected TextView goldTipView;
    protected RemindListener listener;
    protected DrawableTextView confirmView;
    protected DrawableTextView cancelView;
    protected int type;
    protected String content = "";
    protected String showNote = "";

    private void updateContent() {
        // Empty content leaves the layout's own title text in place.
        if (StringUtils.isNotEmpty(content)) {
            titleView.setText(content);
        }
        // An empty note hides the tip line entirely.
        goldTipView.setVisibility(StringUtils.isNotEmpty(showNote) ? View.VISIBLE : View.GONE);
        goldTipView.setText(showNote);
    }

    private void refreshViews() {
        if (type == 8) {
            updateContent();
        } else {
            onTypeSet(type);
        }
    }

    /**
     * Empty hook for subclasses. It is called from onViewCreated for every type other than 8,
     * after the views are found.
     */
    protected void onTypeSet(int type) {

    }

    public void setListener(RemindListener listener) {
        this.listener = listener;
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_room_lian_mai;
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        return true;
    }

    @Override
    protected void setWindowLayout(Window window) {
        window.setLayout(getScreenWidth(32.0f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // Missing keys fall back to type 0 and empty strings, so a missing type is sent to
        // onTypeSet.
        type = bundle.getInt("KEY_TYPE", 0);
        content = bundle.getString("KEY_CONTENT", "");
        showNote = bundle.getString("KEY_SHOW_NOTE", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dt_confirm:
                if (listener != null) {
                    listener.onConfirm(type);
                }
                // dismiss later destroys the view, so after a confirm or cancel tap the listener
                // also gets onResult(false) from onDestroyView.
                dismiss();
                break;
            case R.id.dt_cancel:
                if (listener != null) {
                    listener.onResult(true);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (listener != null) {
            listener.onResult(false);

        }
        if (this.listener != null) {
            // Cleared so no callback reaches the listener once this dialog is gone.
            this.listener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager) {
        // Shown with a null tag.
        super.show(manager, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.tv_title);
        goldTipView = view.findViewById(R.id.tv_gold_tip);
        confirmView = view.findViewById(R.id.dt_confirm);
        cancelView = view.findViewById(R.id.dt_cancel);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        refreshViews();
    }

    public interface RemindListener {
        default void onResult(boolean isConfirmed) {

        }

        void onConfirm(int type);

    }
}
