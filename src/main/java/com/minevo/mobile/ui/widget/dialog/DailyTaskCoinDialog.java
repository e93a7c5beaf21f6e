/*
 * Announces the silver coins earned from a daily task. newInstance stores the count in the
 * arguments and initArguments reads it back. onViewCreated formats the count into the message and
 * wires the underlined link to the host listener before dismissing.
 */
package com.minevo.mobile.ui.widget.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.minevo.mobile.R;

public class DailyTaskCoinDialog extends BaseDialogFragment<Object> {

    private int silverCoinCount;

    public static DailyTaskCoinDialog newInstance(int silverCoinCount) {
        DailyTaskCoinDialog dialog = new DailyTaskCoinDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SILVER_COIN_NAME", silverCoinCount);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // A missing key yields 0, so the message still renders with a zero count.
        silverCoinCount = bundle.getInt("KEY_SILVER_COIN_NAME", 0);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.dialog_daily_task_coin;
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView coinNumText = view.findViewById(R.id.tv_coin_num);
        TextView dressCenterText = view.findViewById(R.id.tv_dress_center);
        dressCenterText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The count is turned into a string before formatting: for example, 15 becomes "15" and
        // fills the daily_task_coin placeholder.
        coinNumText.setText(getString(R.string.daily_task_coin, "" + silverCoinCount));
        dressCenterText.setOnClickListener(v -> {
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });
    }
}
