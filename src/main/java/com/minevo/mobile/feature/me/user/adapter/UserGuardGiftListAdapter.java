/*
 * Binds a guard's sent gifts as a count label and an image. The row layout is chosen by the
 * caller, so guardian and regular guard rows can differ.
 */
package com.minevo.mobile.feature.me.user.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class UserGuardGiftListAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {

    public UserGuardGiftListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftInfo item) {
        // There is no null check here, so every list entry must be non-null. A gift number of 3
        // reads "x3".
        helper.setText(R.id.tv_gift_count, "x" + item.getGiftNum());

        ImageLoadUtils.loadAvatar(mContext, item.getGiftUrl(), helper.getView(R.id.iv_gift_img));
    }

}
