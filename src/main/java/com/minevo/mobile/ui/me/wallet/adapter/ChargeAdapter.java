/*
 * Binds each charge product into a list_item_charge row, putting the product name in a text view
 * and the description on a button. Only a tap on that button is reported, through the adapter's
 * item-child click listener.
 */
package com.minevo.mobile.ui.me.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.ChargeBean;
import com.minevo.mobile.R;

public final class ChargeAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {
    public ChargeAdapter() {
        super(R.layout.list_item_charge);
    }

    /**
     * The position is read when the tap happens, not when the row is bound, so it stays correct
     * after rows are inserted or removed. With no listener set, the tap is ignored.
     */
    private void dispatchItemChildClick(BaseViewHolder baseViewHolder, View view) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(ChargeAdapter.this, view, baseViewHolder.getAbsoluteAdapterPosition());
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChargeBean chargeBean) {
        ((TextView) baseViewHolder.getView(R.id.item_charge_gold)).setText(chargeBean.prodName);
        AppCompatButton view = baseViewHolder.getView(R.id.item_charge_money);
        view.setText(chargeBean.prodDesc);
        view.setOnClickListener(view2 -> dispatchItemChildClick(baseViewHolder, view2));
    }
}
