/*
 * Non-cancelable confirm dialog that shows a message with cancel and confirm buttons and hands
 * each click to the caller's listener.
 */
package com.minevo.mobile.im.actions;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class ChargeDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private ButtonClickListener listener;
    private String content;

    public static ChargeDialogFragment newInstance(String content, ButtonClickListener listener) {
        ChargeDialogFragment fragment = new ChargeDialogFragment();
        // Set directly on the instance before showing; onViewCreated reads content and onClick
        // reads listener.
        fragment.listener = listener;
        fragment.content = content;
        // Back and outside touches do not close it; only a button does.
        fragment.setCancelable(false);
        return fragment;
    }


    @Override
    protected int setContentLayoutId() {
        return R.layout.layout_ok_cancel_dialog;
    }

    @Override
    protected void setWindowLayout(Window window) {
        // The dialog spans the screen width and is only as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Both buttons share this click handler; the listener tells them apart by view id.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(content);

        DrawableTextView dtCancel = (DrawableTextView) view.findViewById(R.id.dt_cancel);
        DrawableTextView dtOk = (DrawableTextView) view.findViewById(R.id.dt_confirm);

        dtCancel.setOnClickListener(this);
        dtOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener (e.g. after the system recreated the fragment), either button just closes the dialog.
        if (listener != null) {
            listener.onButtonClick(v, this);
        } else {
            dismiss();
        }
    }

    // 按钮点击回调
    interface ButtonClickListener {
        /**
         * The listener owns dismissal: when a listener is set, the fragment does not close itself,
         * so the implementation must call fragment.dismiss().
         */
        void onButtonClick(View v, ChargeDialogFragment fragment);
    }
}
