/*
 * Shows a titled message with a single confirm button that only dismisses it. Three factories
 * chain toward newInstance, each filling a missing part from app string resources resolved through
 * the application context at creation time. newInstance stores the three strings in the arguments,
 * initArguments reads them back, and onViewCreated sets them on the views.
 */
package com.minevo.mobile.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;

public class MessageTipsDialog extends BaseDialogFragment<Object> {

    private String title;
    private String content;
    private String confirmText;

    /**
     * 默认消息标题使用 R.string.s_description
     */
    public static MessageTipsDialog newWithDefaultTitle(String msg) {
        // Chains into newWithDefaultConfirm, so both the title and the button text come from
        // resources.
        Context appContext = BasicConfig.INSTANCE.getAppContext();
        return newWithDefaultConfirm(appContext.getString(R.string.s_description), msg);
    }

    /**
     * 默认按钮使用 R.string.s_i_see
     */
    public static MessageTipsDialog newWithDefaultConfirm(String title, String msg) {
        Context appContext = BasicConfig.INSTANCE.getAppContext();
        return newInstance(title, msg, appContext.getString(R.string.s_i_see));
    }

    /**
     * Both shortcut factories end here, so any new field must be added to the bundle here and read
     * back in initArguments under the same key.
     */
    public static MessageTipsDialog newInstance(String title, String msg, String confirmText) {
        MessageTipsDialog dialog = new MessageTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_CONTENT", msg);
        bundle.putString("KEY_CONFIRM_TEXT", confirmText);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        title = bundle.getString("KEY_TITLE");
        content = bundle.getString("KEY_CONTENT");
        confirmText = bundle.getString("KEY_CONFIRM_TEXT");
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_message_tips;
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        return true;
    }

    @Override
    protected void setWindowLayout(Window window) {
        // Width comes from the base class's getScreenWidth with 46, and the height wraps the
        // content, so it follows the message length.
        window.setLayout(getScreenWidth(46.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleTv = view.findViewById(R.id.tv_title);
        DrawableTextView confirmTv = view.findViewById(R.id.dt_confirm);
        TextView contentTv = view.findViewById(R.id.tv_msg_content);
        confirmTv.setOnClickListener(v -> {
            dismiss();
        });
        titleTv.setText(title);
        contentTv.setText(content);
        confirmTv.setText(confirmText);
    }
}
