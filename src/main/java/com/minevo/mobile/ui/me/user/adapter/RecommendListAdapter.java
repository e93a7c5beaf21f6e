/*
 * Shows a recommendation list with three row kinds picked by each item's type: 0 is a user card, 1
 * is a row with a show-room button and 2 is an empty-state tip. Taps on the user card's state area
 * and on the show-room button go to the host's child-click handler.
 */
package com.minevo.mobile.ui.me.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.home.RecommendInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class RecommendListAdapter extends BaseMultiItemQuickAdapter<RecommendInfo, BaseViewHolder> {

    public RecommendListAdapter(Context context) {
        // Starts with no data, and each of the three type numbers is mapped to its own row layout.
        super(null);
        addItemType(2, R.layout.home_list_item_empty);
        addItemType(0, R.layout.activity_recommend_list_item);
        addItemType(1, R.layout.activity_recommend_blind_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendInfo item) {
        if (null == item) return;
        if (item.getItemType() == 0) {
            // The wave animation is loaded for every user card, even when its state area is
            // hidden.
            ImageView gifImageView = helper.getView(R.id.iv_floating_state);
            ImageLoadUtils.loadGifImage(mContext, R.drawable.ic_wave, gifImageView);

            String avatar = item.getAvatar();
            ImageView ivAvatar = helper.getView(R.id.avatar);
            ImageLoadUtils.loadAvatar(mContext, avatar, ivAvatar, true);
            // The state area is hidden for recommend type 5. Gender 2 gets the female icon and any
            // other value gets the male icon.
            helper.setText(R.id.nickname_text_view, item.getNick())
                    .addOnClickListener(R.id.layout_state)
                    .setImageResource(R.id.iv_gender, item.getGender() == 2 ?
                            R.mipmap.icon_mic_female : R.mipmap.icon_mic_male)
                    .setVisible(R.id.layout_state, item.getRecommendType() != 5);
        } else if (item.getItemType() == 1) {
            View view = helper.getView(R.id.iv_show_room);
            // The item count includes rows of every type, so two user cards plus this row make 3
            // and the button shows, while a list of two items hides it.
            if (getData().size() >= 3) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.iv_show_room);
        } else if (item.getItemType() == 2) {
            // The empty-state row shows only the fixed "no data" tip text.
            helper.setText(R.id.tv_tips, R.string.s_no_data_yet);
        }
    }
}
