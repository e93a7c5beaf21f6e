/*
 * Lists VIP price options. Each row has a checkbox that is checked only on the checked position, a
 * recommend badge on the first row, the product name with "会员" removed plus a grey "会员身份" suffix,
 * the price with a yen sign and a per-day price.
 */
package com.minevo.mobile.ui.me.user.adapter;

import android.text.Html;

import util.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.VipPriceInfo;
import com.minevo.mobile.R;

public class VipPriceAdapter extends BaseQuickAdapter<VipPriceInfo, BaseViewHolder> {
    /**
     * Callers write this public field directly; changing it does not redraw rows, so the adapter
     * must be refreshed before the checkbox moves.
     */
    public int checkedPosition = 0;

    public VipPriceAdapter() {
        super(R.layout.item_vip_price_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceInfo item) {
        if (null == item) return;
        // Every "会员" in the product name is removed, and the suffix is wrapped in a font tag that
        // Html.fromHtml renders in grey.
        String info = item.getProdName().replace("会员", "") + "<font color='#333333'>会员身份</font>";
        helper.setText(R.id.txt_vip_details_day, Html.fromHtml(info))
                .setChecked(R.id.check_box, getCheckedPosition() == helper.getAdapterPosition())
                .setGone(R.id.img_recommend, getRecommendPosition() == helper.getAdapterPosition())
                .setText(R.id.txt_vip_details_price, "\u00A5" + item.getMoney())
                .setText(R.id.txt_vip_unit_price, item.getSingle() + "/天");
    }

    /**
     * 推荐标记固定显示在第一项
     */
    private int getRecommendPosition() {
        // Returns -1 on an empty list, which matches no adapter position, so no badge is shown.
        return CollectionUtils.isNotEmpty(getData()) ? 0 : -1;
    }

    public int getCheckedPosition() {
        // On an empty list this returns -1, so no row compares equal; otherwise it returns the
        // field unchanged.
        return CollectionUtils.isNotEmpty(getData()) ? checkedPosition : -1;
    }
}
