/*
 * Fills one row of a list with an AcrossItemInfo record: the avatar, the nickname, a line with age
 * and province, and a post-time string. Each row uses the fragment_blind_date_record_list_item
 * layout.
 */
package com.minevo.mobile.ui.acrossmatching.across.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.across.AcrossItemInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

public class BlindDateRecordAdapter extends BaseQuickAdapter<AcrossItemInfo, BaseViewHolder> {

    public BlindDateRecordAdapter() {
        super(R.layout.fragment_blind_date_record_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcrossItemInfo item) {
        // A null item skips all binding, so a recycled row keeps whatever the previous item put
        // there.
        if (item != null) {
            ImageView imageView = helper.getView(R.id.avatar);
            ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), imageView, true);
            // The description joins the R.string.birth text, formatted with the age, to the
            // province using " | ".
            helper.setText(R.id.nick, item.getNick())
                    .setText(
                            R.id.desc, mContext.getString(R.string.birth, item.getAge()) + " | " + item.getProvince())
                    .setText(
                            R.id.tv_time,
                            TimeUtils.getPostTimeString(mContext, item.getTime() > 0 ? item.getTime() : 0, true));
        }
    }
}
