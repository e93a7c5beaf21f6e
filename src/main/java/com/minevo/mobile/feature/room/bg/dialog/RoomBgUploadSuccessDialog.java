/*
 * Tells the user that an uploaded room background succeeded, using a tip text and a single button
 * that dismisses. The view is built in onCreateDialog and wrapped in an AlertDialog. onStart then
 * resizes the window to three quarters of the app screen width, with the height wrapping its
 * content.
 */
package com.minevo.mobile.feature.room.bg.dialog;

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

    private void setupViews(View v) {
        // The string resource is passed through String.format with no arguments, and no spans are
        // added, so the tip shows the resource text as it is.
        SpannableString ss = new SpannableString(String.format(getString(R.string.s_the_background_takes_1)));
        ((TextView) v.findViewById(R.id.tv_tips)).setText(ss);
        v.findViewById(R.id.tv_confirm).setOnClickListener(this::onCancelClick);
    }


    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mContext comes from BaseDialogFragment and must be set before onCreateDialog runs.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_room_bg_upload_success, null);
        setupViews(v);
        return new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle).setView(v).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart because the dialog window exists and has been shown by then;
        // AlertDialog's own sizing would apply otherwise.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // If the window is null, the default size is kept.
            if (window == null) return;
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 0.75 times ScreenUtils.getAppScreenWidth(), truncated to an int. For example, 1080 gives
            // 810.
            lp.width = (int) (ScreenUtils.getAppScreenWidth() * 0.75);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
