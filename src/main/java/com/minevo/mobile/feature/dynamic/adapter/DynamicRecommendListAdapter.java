/*
 * Binds recommended-user cards showing nickname, age and province, a state-dependent action, a
 * wave while live, and an avatar. updateItem refreshes one row after a uid check.
 */
package com.minevo.mobile.feature.dynamic.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.DynamicRecommendInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

import util.CollectionUtils;

public class DynamicRecommendListAdapter extends BaseQuickAdapter<DynamicRecommendInfo, BaseViewHolder> {


    public DynamicRecommendListAdapter() {
        super(R.layout.layout_dynamic_recommend_list_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicRecommendInfo item) {
        if (item == null) {
            return;
        }

        // setGone shows a view when its flag is true. In a live room only ll_onlive is visible;
        // otherwise dt_send_msg shows for a liked user and dt_likes for one not liked. All three
        // are child click targets.
        helper.setText(R.id.nickname_text_view, item.getNick())
                .setText(R.id.tv_location, mContext.getString(R.string.s_s_years, item.getAge() + "") + " | " + item.getProvince())
                .setGone(R.id.dt_send_msg, item.inLiveRoom() ? false : item.isLike())
                .setGone(R.id.dt_likes, item.inLiveRoom() ? false : !item.isLike())
                .setGone(R.id.ll_onlive, item.inLiveRoom())
                // 需添加点击事件
                .addOnClickListener(R.id.dt_send_msg)
                .addOnClickListener(R.id.ll_onlive)
                .addOnClickListener(R.id.dt_likes);


        ImageView ivWave = helper.getView(R.id.iv_wave);
        // Clearing in the else branch stops a recycled view from keeping a previous item's wave.
        if (item.inLiveRoom()) {
            ImageLoadUtils.loadGifImage(ivWave.getContext(), R.drawable.ic_wave, ivWave);
        } else {
            ImageLoadUtils.clearImage(ivWave.getContext(), ivWave);
        }


        ImageView avatar = helper.getView(R.id.iv_avatar);
        ImageLoadUtils.loadAvatar(avatar.getContext(), item.getAvatar(), avatar, true);

    }

    public void updateItem(DynamicRecommendInfo newRegisterInfo, int position) {
        // An empty list returns before any lookup; position must still lie inside the list.
        if (!CollectionUtils.isNotEmpty(this.getData())) {
            return;
        }
        DynamicRecommendInfo dynamicRecommendInfo = getData().get(position);
        if (newRegisterInfo.getUid() != dynamicRecommendInfo.getUid()) {
            return;
        }
        // Re-stores the element already at position and refreshes that row; newRegisterInfo serves
        // only the uid check.
        setData(position, dynamicRecommendInfo);
    }


}
