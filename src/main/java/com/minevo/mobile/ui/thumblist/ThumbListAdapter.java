/*
 * Binds an AcrossItemInfo row with its avatar, nickname, a formatted time and a gender icon.
 */
package com.minevo.mobile.ui.thumblist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.across.AcrossItemInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

public class ThumbListAdapter extends BaseQuickAdapter<AcrossItemInfo, BaseViewHolder> {

    public ThumbListAdapter() {
        super(R.layout.fragment_thumb_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, AcrossItemInfo item) {
        // A null item is skipped, leaving the row's views as they were.
        if (item == null) {
            return;
        }
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), holder.getView(R.id.avatar), true);
        // Picks the thumb time if positive, else the visit time, else 0. Example: thumbTime 0 and
        // visitTime 1500 give 1500; if both are 0, then 0 is passed to TimeUtils.
        long time = 0L;
        if (item.getThumbTime() > 0) {
            time = item.getThumbTime();
        } else if (item.getVisitTime() > 0) {
            time = item.getVisitTime();
        }
        // 性别 2 为女
        holder.setText(R.id.nickname_text_view, item.getNick())
            .setText(R.id.tv_time, TimeUtils.getTimeShowString(time, true))
                .setImageResource(R.id.iv_gender, item.getGender() == 2 ?
                    R.mipmap.icon_mic_female : R.mipmap.icon_mic_male);

    }
}
