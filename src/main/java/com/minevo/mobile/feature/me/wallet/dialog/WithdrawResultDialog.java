/*
 * Shows the dialog_verified_withdraw layout as a dialog that fills the screen width, with its
 * height following its content. It takes no data, and its dt_confirm button closes it.
 */
package com.minevo.mobile.feature.me.wallet.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class WithdrawResultDialog extends BaseDialogFragment<Object> {

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_verified_withdraw;
    }

    @Override
    protected void setWindowLayout(Window window) {
        // Width matches the parent while height wraps the content, so the dialog spans the screen
        // edge to edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dt_confirm).setOnClickListener(v -> dismiss());
    }
}
