/*
 * Binds VIP renewal options as selectable rows showing the product name, the price, a
 * struck-through old price looked up by position, a per-day price, and the recommend badge on the
 * last row. The checked row sets the selected state on six of its views and checks its box.
 */
package com.minevo.mobile.feature.me.user.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.VipPriceInfo;
import com.minevo.mobile.R;

import util.CollectionUtils;

public class VipRenewAdapter extends BaseQuickAdapter<VipPriceInfo, BaseViewHolder> {

    /**
     * Starts on the third row. With three options, the default selection is also the recommended
     * last row.
     */
    public int checkedPosition = 2;
    /**
     * Old prices are looked up by row position; rows past the third show no old price.
     */
    private String oldPriceList[] = {"60", "159", "298"};

    public VipRenewAdapter() {
        super(R.layout.item_vip_renew_details);

    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceInfo item) {
        if (item == null) {
            return;
        }

        helper.getView(R.id.txt_days).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        helper.getView(R.id.txt_price).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        helper.getView(R.id.layout_renew).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        helper.getView(R.id.tv_price_coin).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        helper.getView(R.id.txt_old_price).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        helper.getView(R.id.txt_unit_price).setSelected(getCheckedPosition() == helper.getAdapterPosition());
        TextView tv = (TextView) helper.getView(R.id.txt_old_price);
        // setFlags replaces the paint's flags, so strike-through and anti-aliasing are the only
        // ones left. It is reapplied on each bind.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.txt_days, String.valueOf(item.getProdName()).replace("会员", ""))
                .setText(R.id.txt_price, String.valueOf(item.getMoney()))
                .setText(R.id.txt_old_price, helper.getAdapterPosition() < oldPriceList.length
                        ? "¥" + oldPriceList[helper.getAdapterPosition()] : "")
                .setChecked(R.id.check_box, getCheckedPosition() == helper.getAdapterPosition())
                .setGone(R.id.img_recommend, getData().size() - 1 == helper.getAdapterPosition())
                .setText(R.id.txt_unit_price, item.getSingle() + "元/天");
    }

    /**
     * 获取选中位置
     */
    public int getCheckedPosition() {
        return CollectionUtils.isNotEmpty(getData()) ? checkedPosition : -1;
    }
}
