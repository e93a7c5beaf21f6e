/*
 * Simple message dialog with a title, a body and one confirm button. The two shorter factories
 * fill in defaults from app string resources: a description title and an acknowledgement label.
 * All three texts are then stored in the fragment arguments. initArguments reads them back into
 * fields, and onViewCreated writes those fields into the views. Keeping them in the arguments lets
 * the texts survive when the fragment is re-created.
 */
package com.minevo.mobile.feature.widget.dialog;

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

    public static MessageTipsDialog createWithContent(String content) {
        // Uses the application context because the new fragment is not attached yet and has no
        // context of its own.
        String title = BasicConfig.INSTANCE.getAppContext().getString(R.string.s_description);
        return createWithTitle(title, content);
    }

    public static MessageTipsDialog createWithTitle(String title, String content) {
        String confirmText = BasicConfig.INSTANCE.getAppContext().getString(R.string.s_i_see);
        return create(title, content, confirmText);
    }

    public static MessageTipsDialog create(String title, String content, String confirmText) {
        MessageTipsDialog tipsDialog = new MessageTipsDialog();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in initArguments, or the dialog shows empty texts.
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_CONTENT", content);
        bundle.putString("KEY_CONFIRM_TEXT", confirmText);
        tipsDialog.setArguments(bundle);
        return tipsDialog;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        title = bundle.getString("KEY_TITLE");
        content = bundle.getString("KEY_CONTENT");
        confirmText = bundle.getString("KEY_CONFIRM_TEXT");
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        DrawableTextView dtConfirm = view.findViewById(R.id.dt_confirm);
        TextView tvContent = view.findViewById(R.id.tv_msg_content);

        // Confirm only dismisses; no result is reported back to the caller.
        dtConfirm.setOnClickListener(v -> dismiss());

        tvTitle.setText(title);
        tvContent.setText(content);
        dtConfirm.setText(confirmText);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_message_tips;
    }

    @Override
    protected void setWindowLayout(Window window) {
        // Height wraps the content; width comes from the base class's getScreenWidth helper.
        window.setLayout(getScreenWidth(46.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
