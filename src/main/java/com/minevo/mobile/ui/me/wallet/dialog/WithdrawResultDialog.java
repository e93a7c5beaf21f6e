/*
 * Shows the dialog_verified_withdraw layout as a dialog that spans the full screen width and is
 * only as tall as its content, with a confirm button that closes it.
 */
package com.minevo.mobile.ui.me.wallet.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class WithdrawResultDialog extends BaseDialogFragment<Object> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain dt_confirm, or findViewById returns null and this line throws.
        view.findViewById(R.id.dt_confirm).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_verified_withdraw;
    }

    @Override
    protected void setWindowLayout(@NonNull Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
