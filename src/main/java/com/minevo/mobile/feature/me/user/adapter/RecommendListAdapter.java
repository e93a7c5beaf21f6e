/*
 * Binds a mixed recommendation list in which each item's type picks one of three layouts: a user
 * card with avatar, wave animation and gender, a card with a show-room button, or an empty-state
 * tip. The library maps each item's getItemType to the layout registered in the constructor, and
 * convert branches on that same type.
 */
package com.minevo.mobile.feature.me.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.RecommendInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class RecommendListAdapter extends BaseMultiItemQuickAdapter<RecommendInfo, BaseViewHolder> {

    public RecommendListAdapter(Context context) {
        super(null);
        addItemType(2, R.layout.home_list_item_empty);
        addItemType(0, R.layout.activity_recommend_list_item);
        addItemType(1, R.layout.activity_recommend_blind_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendInfo item) {
        if (item == null) {
            return;
        }

        if (item.getItemType() == 0) {
            ImageView iv_wave = helper.getView(R.id.iv_floating_state);
            ImageLoadUtils.loadGifImage(mContext, R.drawable.ic_wave, iv_wave);
            String avatar = item.getAvatar();
            ImageLoadUtils.loadAvatar(mContext, avatar, helper.getView(R.id.avatar), true);
            // Gender 2 selects the female icon and any other value the male one. The state layout
            // is made invisible for recommend type 5 but still keeps its click listener.
            helper.setText(R.id.nickname_text_view, item.getNick())
                    .addOnClickListener(R.id.layout_state)
                    .setImageResource(R.id.iv_gender, item.getGender() == 2
                            ? R.mipmap.icon_mic_female : R.mipmap.icon_mic_male)
                    .setVisible(R.id.layout_state, item.getRecommendType() != 5);
        } else if (item.getItemType() == 1) {
            View iv_show_room = helper.getView(R.id.iv_show_room);
            // The count covers every row, including empty-tip and user rows, so the button appears
            // once the list holds three or more items of any type.
            if (getData().size() >= 3) {
                iv_show_room.setVisibility(View.VISIBLE);
            } else {
                iv_show_room.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.iv_show_room);
        } else if (item.getItemType() == 2) {
            helper.setText(R.id.tv_tips, R.string.s_no_data_yet);
        }

    }

}
