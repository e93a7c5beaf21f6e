/*
 * Binds FriendUser rows with a gender icon, a nickname styled from the VIP id, and an avatar; taps
 * on the avatar are registered as child clicks for the host.
 */
package com.minevo.mobile.feature.message.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.FriendUser;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.view.VipExclusiveTextView;

public class FriendListAdapter extends BaseQuickAdapter<FriendUser, BaseViewHolder> {

    public FriendListAdapter() {
        super(R.layout.list_item_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendUser item) {

        // Only gender 2 selects the female icon; every other value, including 0, shows the male
        // icon.
        helper.setImageResource(R.id.iv_gender,
                item.getGender() == 2 ? R.mipmap.icon_mic_female : R.mipmap.icon_mic_male)
                .addOnClickListener(R.id.avatar);

        VipExclusiveTextView tvNick = helper.getView(R.id.nick);
        // The VIP id, the nickname and the color resource color_333333 are all passed to the view,
        // which decides how to render the nickname from them.
        tvNick.applyVipColorAndText(item.getVipId(), item.getNick(), ColorUtils.getColor(R.color.color_333333));

        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar), true);
    }
}
