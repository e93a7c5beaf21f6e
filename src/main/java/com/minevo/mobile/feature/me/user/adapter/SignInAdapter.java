/*
 * Binds sign-in reward cells. A received reward shows an overlay and a mark, the highlighted
 * background and white text, while any other reward gets the default background and grey text.
 */
package com.minevo.mobile.feature.me.user.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.MissionInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class SignInAdapter extends BaseQuickAdapter<MissionInfo, BaseViewHolder> {

    private int checkedBgRes;

    @Override
    protected void convert(BaseViewHolder helper, MissionInfo item) {
        if (item == null) {
            return;
        }

        // setGone shows a view when passed true and removes it (GONE) when passed false, so both
        // overlay views appear only for received rewards.
        boolean resultTag = item.checkMissionStatusEqual(MissionInfo.ALREADY_RECEIVED);
        helper.setGone(R.id.iv_mongolia, resultTag)
                .setGone(R.id.iv_receive_mark, resultTag)
                .setText(R.id.tv_reward, item.getMissionName())
                .setBackgroundRes(R.id.ll_sign_in, resultTag ? checkedBgRes : R.drawable.bg_sign_in_default)
                .setTextColor(R.id.tv_reward, ContextCompat.getColor(mContext, resultTag ? R.color.white : R.color.color_999999));

        ImageLoadUtils.loadAvatar(mContext, item.getMissionIcon(), helper.getView(R.id.iv_reward));
    }

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected SignInAdapter() {
        super(0);
    }

}
