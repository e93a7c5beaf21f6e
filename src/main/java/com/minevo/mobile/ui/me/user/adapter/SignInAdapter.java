/*
 * Binds sign-in day cells with the reward name, the reward icon and one of two looks. A received
 * day gets its mask and mark, the received background and white text; any other day gets the
 * default background and grey text.
 */
package com.minevo.mobile.ui.me.user.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.MissionInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class SignInAdapter extends BaseQuickAdapter<MissionInfo, BaseViewHolder> {
    private int receivedBgRes;

    protected SignInAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionInfo item) {
        // A null item is skipped, leaving a recycled cell with its previous content.
        if (null == item) return;
        boolean received = item.checkMissionStatusEqual(MissionInfo.ALREADY_RECEIVED);
        // In this library's holder, setGone(id, true) makes the view visible and false removes it,
        // so the mask and mark appear only for received days. The received flag is computed once
        // and reused for all four bindings.
        helper.setGone(R.id.iv_mongolia, received)
                .setGone(R.id.iv_receive_mark, received)
                .setText(R.id.tv_reward, item.getMissionName())
                .setBackgroundRes(R.id.ll_sign_in, received ? receivedBgRes : R.drawable.bg_sign_in_default)
                .setTextColor(R.id.tv_reward,
                        ContextCompat.getColor(mContext, received ? R.color.white : R.color.color_999999));
        // The icon loads after the text and colors are set, using the avatar loader.
        ImageLoadUtils.loadAvatar(mContext, item.getMissionIcon(), (ImageView) helper.getView(R.id.iv_reward));
    }

}
