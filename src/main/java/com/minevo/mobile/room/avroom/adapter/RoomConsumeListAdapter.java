/*
 * Fills the room contribution rows through BaseQuickAdapter's convert. The rank comes from the
 * row's adapter position, and the gender code picks the icon. The avatar is loaded with
 * ImageLoadUtils.
 */
package com.minevo.mobile.room.avroom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

/**
 * The room's contribution list: rank (1-based), avatar, gender, nickname and the coins given.
 */
public class RoomConsumeListAdapter extends BaseQuickAdapter<RoomConsumeInfo, BaseViewHolder> {

    public RoomConsumeListAdapter(Context context) {
        super(R.layout.list_item_room_consume);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomConsumeInfo item) {
        // Position 0 reads "1" and position 4 reads "5". Gender 2 selects the female icon; every
        // other value, including 0, selects the male icon.
        helper.setText(R.id.auction_number_text, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.nick, item.getNick())
                .setText(R.id.coin_text, String.valueOf(item.getGoldNum()))
                .setImageResource(R.id.gender, item.getGender() == 2 ? R.mipmap.ic_room_female : R.mipmap.ic_room_male);
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar), true);
    }
}
