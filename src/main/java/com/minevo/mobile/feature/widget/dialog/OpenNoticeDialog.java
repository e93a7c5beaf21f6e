/*
 * Notice dialog with two actions: the close icon just dismisses, while the confirm button first
 * notifies the base class's single-click listener, if one is set, and then dismisses.
 */
package com.minevo.mobile.feature.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

import org.jetbrains.annotations.NotNull;

public class OpenNoticeDialog extends BaseDialogFragment<Object> {

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_open_notice;
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivClose = view.findViewById(R.id.close_img);
        DrawableTextView dtConfirm = view.findViewById(R.id.dt_confirm);

        ivClose.setOnClickListener(v -> dismiss());
        dtConfirm.setOnClickListener(v -> {
            // The listener is optional; the dialog is dismissed either way.
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });
    }
}
