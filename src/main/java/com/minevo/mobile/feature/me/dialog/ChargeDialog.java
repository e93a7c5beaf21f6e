/*
 * Asks the user whether to recharge. Cancel just closes the dialog, while confirm opens the wallet
 * screen and then closes the dialog.
 */
package com.minevo.mobile.feature.me.dialog;

import android.os.Bundle;
import android.view.View;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity;

/**
 * 是否充值弹窗
 */
public class ChargeDialog extends BaseDialogFragment {

    public static ChargeDialog newInstance() {
        return new ChargeDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //取消点击事件
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        //现在充值点击事件
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            //跳转到钱包里面
            WalletActivity.start(getActivity());
            // The dialog is closed after the wallet screen has been requested, so confirm both
            // navigates and dismisses.
            dismiss();
        });
    }

    @Override
    protected int setContentLayoutId() {
        // Supplies the dialog_give_gift_charge layout, which must contain the cancel_btn and
        // confirm_btn views used above.
        return R.layout.dialog_give_gift_charge;
    }
}
