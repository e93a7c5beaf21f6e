/*
 * Shows room audience avatars: each item is an avatar string loaded into the row's avatar view by
 * ImageLoadUtils, and null items are skipped.
 */
package com.minevo.mobile.room.avroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class RoomAudiencesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RoomAudiencesAdapter() {
        super(R.layout.room_audiences_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item != null) {
            String avatar = item;
            ImageLoadUtils.loadAvatar(mContext, avatar, (ImageView) helper.getView(R.id.avatar), true);
        }
    }
}
