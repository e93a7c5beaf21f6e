/*
 * Shows a notice after a room background upload, with one confirm button that closes it. The
 * content is inflated with the base class's mContext in onCreateDialog and handed to the
 * AlertDialog builder. onStart then resizes the window to three quarters of the app screen width,
 * with the height wrapping the content.
 */
package com.minevo.mobile.ui.room.bg.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class RoomBgUploadSuccessDialog extends BaseDialogFragment<Object> {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_room_bg_upload_success, null);
        initContentView(inflate);
        return new AlertDialog.Builder(this.mContext, R.style.MyAlertDialogStyle)
                .p(inflate).a();
    }

    private void initContentView(View inflate) {
        // String.format with no arguments still parses format specifiers, so a literal percent
        // sign in this resource must be written as %%.
        SpannableString spannableString = new SpannableString(String.format(getString(R.string.s_the_background_takes_1)));
        TextView textView = inflate.findViewById(R.id.tv_tips);
        textView.setText(spannableString);
        View confirmTextView = inflate.findViewById(R.id.tv_confirm);
        // Confirm is the only handler attached to this view, and its only effect is to close the
        // dialog.
        confirmTextView.setOnClickListener(v -> {
            onConfirmClick(v);
        });
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

    @Override
    public void onStart() {
        // Sizing happens in onStart because the dialog and its window exist by then, and layout
        // parameters set there apply when the window is shown.
        super.onStart();
        Dialog dialog = getDialog();
        // Both checks skip resizing when no dialog or window is present, instead of failing.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Width is three quarters of ScreenUtils.getAppScreenWidth(), truncated. For example, 1080 gives 810.
                // Height follows the content.
                lp.width = (int) (ScreenUtils.getAppScreenWidth() * 0.75);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
