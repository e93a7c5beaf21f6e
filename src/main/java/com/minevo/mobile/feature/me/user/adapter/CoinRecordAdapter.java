/*
 * Binds coin record rows, each a MissionInfo, into a list item that shows the type name, a signed
 * or plain coin amount and a formatted record time.
 */
package com.minevo.mobile.feature.me.user.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.MissionInfo;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

public class CoinRecordAdapter extends BaseQuickAdapter<MissionInfo, BaseViewHolder> {
    public CoinRecordAdapter() {
        super(R.layout.activity_coin_recommend_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionInfo item) {
        if (item == null) {
            return;
        }
        // A true coin-number type marks a gain: an amount of 20 becomes "+20" in the accent
        // colour. Otherwise the number is shown as it is, in grey.
        helper.setText(R.id.tv_name, item.getTypeName())
                .setText(R.id.tv_num, item.getCoinNumType() ? "+" + item.getSilvercoinNum() : String.valueOf(item.getSilvercoinNum()))
                .setTextColor(R.id.tv_num, ContextCompat.getColor(mContext, item.getCoinNumType() ? R.color.color_ff8738ff: R.color.color_999999))
                .setText(R.id.tv_record_time, TimeUtils.getPostTimeString(mContext, item.getRecordTime(), true));
    }
}
