/*
 * Shows a notice popup with two exits. The close icon just dismisses it, while the confirm button
 * first calls the host's single-click listener, if one is set, and then dismisses.
 */
package com.minevo.mobile.ui.widget.dialog;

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
        ImageView closeImage = view.findViewById(R.id.close_img);
        DrawableTextView confirmTv = view.findViewById(R.id.dt_confirm);
        closeImage.setOnClickListener(v -> {
            dismiss();
        });
        // Only this path notifies the host, so callers can tell a confirm from a plain close.
        confirmTv.setOnClickListener(v -> {
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });

    }
}
