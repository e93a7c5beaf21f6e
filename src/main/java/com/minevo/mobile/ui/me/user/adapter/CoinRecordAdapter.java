/*
 * Binds coin-record rows from MissionInfo items into one row layout, showing the type name, a
 * signed or plain coin amount and a relative record time.
 */
package com.minevo.mobile.ui.me.user.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.MissionInfo;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

public class CoinRecordAdapter extends BaseQuickAdapter<MissionInfo, BaseViewHolder> {
    public CoinRecordAdapter() {
        super(R.layout.activity_coin_recommend_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionInfo item) {
        // A null item returns before any binding, so a recycled row keeps whatever it showed last.
        if (null == item) return;
        // When getCoinNumType() is true the amount gets a "+" prefix and the accent color;
        // otherwise it is shown as is in grey, so 5 shows as "+5" or as "5".
        helper.setText(R.id.tv_name, item.getTypeName())
                .setText(R.id.tv_num, item.getCoinNumType() ? "+" + item.getSilvercoinNum() : String.valueOf(item.getSilvercoinNum()))
                .setTextColor(R.id.tv_num,
                        ContextCompat.getColor(mContext, item.getCoinNumType() ?
                                R.color.color_ff8738ff : R.color.color_999999))
                .setText(R.id.tv_record_time, TimeUtils.getPostTimeString(mContext, item.getRecordTime(), true));
    }
}
