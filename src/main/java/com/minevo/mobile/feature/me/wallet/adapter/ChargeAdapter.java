/*
 * Binds each ChargeBean into a list_item_charge row. The row shows the product name with a top
 * drawable and the description. The selected flag switches both the name's text color and the
 * layer background. An extra-coins label is shown only when the gift count is positive.
 */
package com.minevo.mobile.feature.me.wallet.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.ChargeBean;
import com.minevo.mobile.R;
import com.minevo.mobile.extend.ViewExtensionsKt;

public final class ChargeAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {
    public ChargeAdapter() {
        super(R.layout.list_item_charge);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChargeBean item) {
        // The drawable is set on every bind, so a recycled row never keeps the previous item's
        // icon.
        ViewExtensionsKt.setDrawableTop(helper.getView(R.id.item_charge_gold), item.getCoinsRes());
        // Color and background are read from isSelected at bind time. A change to the flag only
        // shows once the row is bound again. A gift count of 0 still formats the label text, but
        // the view is hidden.
        helper.setText(R.id.item_charge_gold, item.getProdName())
                .setTextColor(R.id.item_charge_gold,
                        ColorUtils.getColor(
                                item.isSelected() ? R.color.color_8A38FF : R.color.color_E77800
                        )
                ).setText(R.id.item_charge_money, item.getProdDesc())
                .setBackgroundRes(R.id.layer, item.isSelected() ? R.drawable.bg_recharge_selected_state : R.drawable.bg_recharge_unselected_state)
                .setText(R.id.tv_extra_coins, mContext.getString(R.string.s__extra_, item.getGiftGoldNum()))
                .setVisible(R.id.tv_extra_coins, item.getGiftGoldNum() > 0);
    }
}
