/*
 * Lists VIP renewal options. The row at the checked position has its checkbox checked and six of
 * its views selected. Every row shows the product name without "会员", the price, a struck-through
 * old price from a fixed table and a "元/天" unit price. The recommend badge goes on the last row.
 */
package com.minevo.mobile.ui.me.user.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import util.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.VipPriceInfo;
import com.minevo.mobile.R;

public class VipRenewAdapter extends BaseQuickAdapter<VipPriceInfo, BaseViewHolder> {
    /**
     * Defaults to the row at index 2. Callers write it directly and must refresh the adapter to
     * see the change.
     */
    public int checkedPosition = 2;
    /**
     * Strike-through reference prices, read by adapter position; rows past the third show none.
     */
    private String[] oldPrices = {"60", "159", "298"};

    public VipRenewAdapter() {
        super(R.layout.item_vip_renew_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceInfo item) {
        if (null == item) return;
        // All six views get the same selected flag from one comparison; with checkedPosition 2,
        // only the row at position 2 turns selected.
        helper.getView(R.id.txt_days).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        helper.getView(R.id.txt_price).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        helper.getView(R.id.layout_renew).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        helper.getView(R.id.tv_price_coin).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        helper.getView(R.id.txt_old_price).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        helper.getView(R.id.txt_unit_price).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        ((TextView) helper.getView(R.id.txt_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // With three table prices, position 3 gets an empty old-price text. The badge shows where
        // the position equals size minus one, so with four items it sits at position 3.
        helper.setText(R.id.txt_days, String.valueOf(item.getProdName()).replace("会员", ""))
                .setText(R.id.txt_price, String.valueOf(item.getMoney()))
                .setText(R.id.txt_old_price, helper.getAdapterPosition() < oldPrices.length
                        ? "\u00A5" + oldPrices[helper.getAdapterPosition()] : "")
                .setChecked(R.id.check_box, getCheckedPosition() == helper.getAdapterPosition())
                .setGone(R.id.img_recommend, getData().size() - 1 == helper.getAdapterPosition())
                .setText(R.id.txt_unit_price, item.getSingle() + "元/天");
    }

    /**
     * On an empty list this returns -1 so no row is selected or checked; otherwise it returns the
     * field.
     */
    public int getCheckedPosition() {
        return CollectionUtils.isNotEmpty(getData()) ? checkedPosition : -1;
    }
}
