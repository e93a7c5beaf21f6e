/*
 * Binds recommended-user entries into grid cells. Each cell shows a nickname, an age-and-province
 * line and an avatar. It also shows one of three action buttons, chosen from the entry's live-room
 * and like state, and registers child clicks on those buttons for the hosting screen to handle.
 * refreshItem writes an updated entry into a position only when its uid matches the entry already
 * there.
 */
package com.minevo.mobile.ui.dynamic.adapter;

import android.widget.ImageView;

import util.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.dynamic.DynamicRecommendInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class DynamicRecommendListAdapter extends BaseQuickAdapter<DynamicRecommendInfo, BaseViewHolder> {

    public DynamicRecommendListAdapter() {
        super(R.layout.layout_dynamic_recommend_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicRecommendInfo item) {
        // A null entry returns before any view is touched, so the cell keeps whatever it showed
        // from its last binding.
        if (item == null) {
            return;
        }

        // The age is turned into a String for the format resource, so age 23 in province P yields
        // the formatted age, then " | P". Exactly one action is visible: a user in a live room
        // shows ll_onlive; otherwise a liked user shows dt_send_msg and an unliked one shows
        // dt_likes.
        helper.setText(R.id.nickname_text_view, item.getNick())
                .setText(R.id.tv_location, mContext.getString(R.string.s_s_years, item.getAge() + "") + " | " + item.getProvince())
                .setGone(R.id.dt_send_msg, !item.inLiveRoom() && item.isLike())
                .setGone(R.id.dt_likes, !item.inLiveRoom() && !item.isLike())
                .setGone(R.id.ll_onlive, item.inLiveRoom())
                .addOnClickListener(R.id.dt_send_msg)
                .addOnClickListener(R.id.ll_onlive)
                .addOnClickListener(R.id.dt_likes);

        ImageView ivWave = helper.getView(R.id.iv_wave);
        // The wave animation is cleared when the user is not live, so a reused cell does not keep
        // the animation from an earlier entry.
        if (item.inLiveRoom()) {
            ImageLoadUtils.loadGifImage(ivWave.getContext(), R.drawable.ic_wave, ivWave);
        } else {
            ImageLoadUtils.clearImage(ivWave.getContext(), ivWave);
        }

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageLoadUtils.loadAvatar(ivAvatar.getContext(), item.getAvatar(), ivAvatar, true);
    }

    public void refreshItem(DynamicRecommendInfo item, int position) {
        if (CollectionUtils.isNotEmpty(getData())) {
            DynamicRecommendInfo info = getData().get(position);
            // The uid comparison drops the update if the entry at that position is now a different
            // user. The position must lie inside the data list.
            if (item.getUid() == info.getUid()) {
                setData(position, item);
            }
        }
    }

}
