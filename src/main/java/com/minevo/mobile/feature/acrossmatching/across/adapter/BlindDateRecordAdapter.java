/*
 * Binds each AcrossItemInfo record into one row of the blind-date record list, filling the avatar,
 * nickname, an age-and-province line and a relative time string.
 */
package com.minevo.mobile.feature.acrossmatching.across.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.AcrossItemInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

public class BlindDateRecordAdapter extends BaseQuickAdapter<AcrossItemInfo, BaseViewHolder> {

    public BlindDateRecordAdapter() {
        super(R.layout.fragment_blind_date_record_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcrossItemInfo item) {
        // A null item leaves the recycled row with whatever it last showed.
        if (item == null) {
            return;
        }
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), helper.<ImageView>getView(R.id
                .avatar), true);
        // The desc line is the birth string filled with the age, then " | " and the province; a
        // time of zero or below is passed as 0, so -5 becomes 0.
        helper.setText(R.id.nick, item.getNick())
                .setText(R.id.desc, mContext.getString(R.string.birth, item.getAge()) + " | " + item.getProvince())
                .setText(R.id.tv_time, TimeUtils.getPostTimeString(mContext, item.getTime() > 0 ? item.getTime() : 0, true));
    }
}
