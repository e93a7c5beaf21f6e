/*
 * Dialog fragment that shows the coin rule layout; its only behaviour is closing when the close
 * icon is tapped.
 */
package com.minevo.mobile.feature.widget.dialog;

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
        // The view passed in is the inflated layout, so the close icon is looked up there.
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> dismiss());
    }
}
