/*
 * Binds VIP price options as checkable rows that show a styled product name, the total price and a
 * per-day price, with the recommend badge on the first row.
 */
package com.minevo.mobile.feature.me.user.adapter;

import android.text.Html;
import android.text.Spanned;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.VipPriceInfo;
import com.minevo.mobile.R;

import util.CollectionUtils;

public class VipPriceAdapter extends BaseQuickAdapter<VipPriceInfo, BaseViewHolder> {
    /**
     * Read through getCheckedPosition, which reports -1 while the list is empty.
     */
    public int checkedPosition = 0;

    public VipPriceAdapter() {
        super(R.layout.item_vip_price_details);
    }

    private int getRecommendPosition() {
        // The first row is always the recommended one, and -1 on an empty list matches no
        // position.
        return CollectionUtils.isNotEmpty(getData()) ? 0 : -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceInfo item) {
        if (item == null) {
            return;
        }

        String prodName = "<font color='#333333'>会员身份</font>";

        // Removes the literal substring from the product name and appends the coloured suffix.
        // Html.fromHtml then turns the font tag into a coloured span.
        String recordedConSumptionRecord = item.getProdName().replace("会员", "") + prodName;

        Spanned fromHtml = Html.fromHtml(recordedConSumptionRecord);
        helper.setText(R.id.txt_vip_details_day, fromHtml)
                .setChecked(R.id.check_box, getCheckedPosition() == helper.getAdapterPosition())
                .setGone(R.id.img_recommend, getRecommendPosition() == helper.getAdapterPosition())
                .setText(R.id.txt_vip_details_price, "¥" + item.getMoney())
                .setText(R.id.txt_vip_unit_price, item.getSingle() + "/天");
    }

    /**
     * 获取选中位置
     */
    public int getCheckedPosition() {
        return CollectionUtils.isNotEmpty(getData()) ? checkedPosition : -1;
    }

}
