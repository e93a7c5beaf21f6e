/*
 * Shows a static coin-rules panel from its layout, with the close icon as its only wired control,
 * which dismisses it.
 */
package com.minevo.mobile.ui.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class CoinRuleDialog extends BaseDialogFragment<Object> {

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_coin_rule;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
