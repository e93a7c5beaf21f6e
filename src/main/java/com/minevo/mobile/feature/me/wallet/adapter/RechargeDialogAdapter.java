/*
 * Binds ChargeBean items into the item_recharge_dialog row the same way as the list adapter, but
 * with the dialog's selected and unselected backgrounds. The gold label's text color is never set,
 * so it does not change with selection.
 */
package com.minevo.mobile.feature.me.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.ChargeBean;
import com.minevo.mobile.R;
import com.minevo.mobile.extend.ViewExtensionsKt;

public final class RechargeDialogAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {

    public RechargeDialogAdapter() {
        super(R.layout.item_recharge_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean item) {
        ViewExtensionsKt.setDrawableTop(helper.getView(R.id.item_charge_gold), item.getCoinsRes());
        // The extra-coins label is shown only for a positive getGiftGoldNum(). With 0 the text is
        // still set but the view stays hidden.
        helper.setText(R.id.item_charge_gold, item.getProdName())
                .setText(R.id.item_charge_money, item.getProdDesc())
                .setBackgroundRes(R.id.layer, item.isSelected() ? R.drawable.bg_recharge_dialog_selected_state : R.drawable.bg_recharge_dialog_unselected_state)
                .setText(R.id.tv_extra_coins, mContext.getString(R.string.s__extra_, item.getGiftGoldNum()))
                .setVisible(R.id.tv_extra_coins, item.getGiftGoldNum() > 0);
    }
}
