/*
 * Binds each sent gift in a guard row's nested list as "x" plus the gift count, with the gift
 * image loaded through the avatar loader. The layout is passed in, so the featured and normal
 * guard rows reuse the same bindings with different layouts.
 */
package com.minevo.mobile.ui.me.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

/**
 * 用户守护礼物列表适配器
 */
public class UserGuardGiftListAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {

    public UserGuardGiftListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftInfo item) {
        // A gift count of 3 shows as "x3".
        helper.setText(R.id.tv_gift_count, "x" + item.getGiftNum());
        ImageView ivImg = helper.getView(R.id.iv_gift_img);
        ImageLoadUtils.loadAvatar(mContext, item.getGiftUrl(), ivImg);
    }
}
