/*
 * Binds two row types set by BonusPresenter.groupByDate: type 1 date headers on
 * list_income_bonus_title and type 2 bonus records on list_expend_bonus_item. Any other type binds
 * nothing.
 */
package com.minevo.mobile.ui.bonus;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.invitation.BonusInfo;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

import java.util.List;

public class BonusAdapter extends BaseMultiItemQuickAdapter<BonusInfo, BaseViewHolder> {

    public BonusAdapter(List<BonusInfo> data) {
        super(data);
        addItemType(1, R.layout.list_income_bonus_title);
        addItemType(2, R.layout.list_expend_bonus_item);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BonusInfo item) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
                // The header's time must be a numeric millisecond string; Long.parseLong throws
                // NumberFormatException otherwise. It is shown as yyyyMMdd on a fixed light
                // background.
                helper.setText(R.id.tv_date, TimeUtils.getDateTimeString(Long.parseLong(item.getTime()), "yyyyMMdd"));
                helper.setBackgroundColor(R.id.tv_date, Color.parseColor("#F5F3F6"));
                break;
            case 2:
                convertExpendItem(helper, item);
                break;

            default:
                break;
        }
    }

    public void convertExpendItem(@NonNull BaseViewHolder helper, BonusInfo item) {
        if (item == null) {
            return;
        }
        // The recharge_j format string is filled with the record's gold amount, next to the
        // record's nickname.
        helper
                .setText(R.id.user_name_text_view, item.getNick())
                .setText(R.id.tv_recharge, String.format(mContext.getString(R.string.recharge_j), item.getGoldNum()));
    }

}
