/*
 * Binds each AcrossItemInfo row with its avatar, nickname, gender icon and a formatted time. The
 * type set by the host decides how the tv_liked_you label is shown.
 */
package com.minevo.mobile.feature.thumblist;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.AcrossItemInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

/**
 * 点赞列表/访问列表
 */
public class ThumbListAdapter extends BaseQuickAdapter<AcrossItemInfo, BaseViewHolder> {

    /**
     * Only the value 2 matters when binding: it is the flag passed to setGone for the tv_liked_you
     * label.
     */
    private int type = 0;

    public ThumbListAdapter() {
        super(R.layout.fragment_thumb_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcrossItemInfo item) {
        // A null item is skipped, so a recycled row keeps whatever was bound to it before.
        if (item != null) {
            ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar), true);

            // Prefers the like time, then the visit time, and a non-positive value falls through.
            // For example, thumbTime 0 with visitTime 1700 gives 1700, and both 0 gives 0.
            long time = item.getThumbTime() > 0 ? item.getThumbTime() : item.getVisitTime() > 0 ? item.getVisitTime() : 0;

            // Gender 2 picks the female mic icon, and any other value, including unknown, picks
            // the male one.
            helper.setText(R.id.nickname_text_view, item.getNick())
                    .setText(R.id.tv_time, TimeUtils.getTimeShowString(time, true))
                    .setImageResource(R.id.iv_gender, item.getGender() == 2 ? R.mipmap.icon_mic_female : R.mipmap.icon_mic_male)
                    .setGone(R.id.tv_liked_you, type == 2);
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
