/*
 * Binds bonus records to two row layouts chosen by each item's type: type 1 rows show a date
 * heading, and type 2 rows show a nickname with a formatted gold amount.
 */
package com.minevo.mobile.feature.bonus;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.BonusInfo;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

import java.util.List;

public class BonusAdapter extends BaseMultiItemQuickAdapter<BonusInfo, BaseViewHolder> {

    public BonusAdapter(List<BonusInfo> data) {
        super(data);
        // 1: date title row, 2: bonus item row
        addItemType(1, R.layout.list_income_bonus_title);
        addItemType(2, R.layout.list_expend_bonus_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusInfo item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 2:
                convertExpenseItem(helper, item);
                break;
            case 1:
                // getTime must hold a millisecond value as a decimal string, or Long.parseLong
                // throws. Item types other than 1 and 2 match no case and are left unbound.
                helper.setText(R.id.tv_date, TimeUtils.getDateTimeString(Long.parseLong(item.getTime()), "yyyyMMdd"))
                        .setBackgroundColor(R.id.tv_date, Color.parseColor("#F5F3F6"));
                break;
        }
    }

    public void convertExpenseItem(BaseViewHolder helper, BonusInfo item) {
        if (item == null) {
            return;
        }
        // The gold amount fills the placeholder in the recharge_j string.
        helper.setText(R.id.user_name_text_view, item.getNick())
                .setText(R.id.tv_recharge, String.format(mContext.getString(R.string.recharge_j), item.getGoldNum()));
    }
}
