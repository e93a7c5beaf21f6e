/*
 * Binds each recommended HomeRoomInfo into a row: the title text, the online count view and a
 * cover image.
 */
package com.minevo.mobile.room.avroom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.HomeRoomInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.view.RoomOnlineNumTipsView;

/**
 * The recommended rooms of the room's side panel: the room's title, its online count and cover.
 */
public class RoomRecommendAdapter extends BaseQuickAdapter<HomeRoomInfo, BaseViewHolder> {

    /**
     * The row layout is fixed; the context argument is not stored.
     */
    public RoomRecommendAdapter(Context context) {
        super(R.layout.activity_room_guest_finish_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomInfo item) {
        helper.setText(R.id.tv_room_name, item.getTitle());
        ((RoomOnlineNumTipsView) helper.getView(R.id.room_online_num_tips_view)).updateOnlineNum(item.getOnlineNum(), true);
        // The cover image comes from the room's avatar field and is shown in iv_cover.
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_cover), false);
    }
}
