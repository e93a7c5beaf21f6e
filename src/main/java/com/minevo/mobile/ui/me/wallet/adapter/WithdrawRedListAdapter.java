package com.minevo.mobile.ui.me.wallet.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.WithdrawRedListInfo;
import com.minevo.mobile.R;

/**
 * Binds each red-packet withdrawal option to withdraw_item: its amount, on a light accent
 * background while it is the selected one.
 */
public class WithdrawRedListAdapter extends BaseQuickAdapter<WithdrawRedListInfo, BaseViewHolder> {

    public WithdrawRedListAdapter() {
        super(R.layout.withdraw_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawRedListInfo item) {
        helper.setText(R.id.tv_diamondNums, String.valueOf(item.getPacketNum()));
        helper.itemView.setBackgroundColor(item.isSelected ? Color.parseColor("#330DC1AB") : Color.TRANSPARENT);
    }
}
