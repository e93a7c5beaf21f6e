/*
 * Shows the gift-charge prompt layout: cancel just dismisses, while confirm opens WalletActivity
 * from the host activity and then dismisses. newInstance takes no arguments, so the dialog carries
 * no state.
 */
package com.minevo.mobile.ui.me.dialog;

import android.os.Bundle;
import android.view.View;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;
import com.minevo.mobile.ui.me.wallet.activity.WalletActivity;

public class ChargeDialog extends BaseDialogFragment {
    public static ChargeDialog newInstance() {
        return new ChargeDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            WalletActivity.start(getActivity());
            dismiss();
        });
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_give_gift_charge;
    }
}
