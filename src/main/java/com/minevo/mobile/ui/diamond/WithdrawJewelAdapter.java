/*
 * Binds withdrawal options to rows of the withdraw_item layout. Each row shows the diamond count,
 * a label cut from the product name, and a rounded white frame whose stroke marks whether the item
 * is selected. A single DrawableCreator builder is reused for every row, and the static dpToPx
 * also sizes drawables in BindPayAccountActivity.
 */
package com.minevo.mobile.ui.diamond;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.pelridor.xchat_core.bean.WithdrawListInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.XChatApplication;

/**
 * 提现 比例adapter
 */

public class WithdrawJewelAdapter extends BaseQuickAdapter<WithdrawListInfo, BaseViewHolder> {

    /**
     * Shared by every convert call. Both branches below set the same four properties, so whatever
     * the previous row left in the builder is overwritten before build.
     */
    DrawableCreator.Builder shapeBuilder = new DrawableCreator.Builder();

    public WithdrawJewelAdapter() {
        super(R.layout.withdraw_item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, WithdrawListInfo item) {
        // A null item leaves the row showing whatever the recycled view last displayed.
        if (item == null) return;
        TextView textView = helper.getView(R.id.tv_diamondNums);
        textView.setText(item.diamondNum + "");
        // Shows only the text after the 钻= separator, so a name "A钻=B" shows "B". When the
        // separator is missing, split[1] is out of range and the catch shows the whole name.
        try {
            String[] split = item.cashProdName.split("钻=");
            helper.setText(R.id.list_name,split[1]);
        }catch (Exception e){
            helper.setText(R.id.list_name,item.cashProdName);
        }

        LinearLayout btn_withdraw = helper.getView(R.id.select_withdraw);
        // Selected rows get a 1 dp stroke in one colour and unselected rows a 4 dp stroke in
        // another. Both use 8 dp corners on a white fill.
        if (item.isSelected) {
            Drawable selectBg = shapeBuilder
                    .setSolidColor(Color.parseColor("#FFFFFFFF"))
                    .setCornersRadius(dpToPx(XChatApplication.getAppContext(),8))
                    .setStrokeColor(Color.parseColor("#FF0DC1AB"))
                    .setStrokeWidth(dpToPx(XChatApplication.getAppContext(),1))
                    .build();
            btn_withdraw.setBackground(selectBg);
        } else {
            Drawable bg = shapeBuilder
                    .setSolidColor(Color.parseColor("#FFFFFFFF"))
                    .setCornersRadius(dpToPx(XChatApplication.getAppContext(),8))
                    .setStrokeColor(Color.parseColor("#1Ad5d5d5"))
                    .setStrokeWidth(dpToPx(XChatApplication.getAppContext(),4))
                    .build();
            btn_withdraw.setBackground(bg);
        }
    }

    /**
     * Multiplies dp by the screen density and adds 0.5 before the int cast, which rounds positive
     * values to the nearest pixel. For example, 1 dp at density 1.5 gives 1.5 + 0.5 = 2. Without a
     * context it returns 0.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
