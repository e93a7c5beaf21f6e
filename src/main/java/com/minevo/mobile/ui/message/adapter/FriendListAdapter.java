/*
 * Renders friend rows with nickname, avatar and a live-status badge, and registers the avatar and
 * badge as child-click targets so the host decides what a tap on each does.
 */
package com.minevo.mobile.ui.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.home.FriendUser;
import com.pelridor.xchat_core.home.HomeRoom;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class FriendListAdapter extends BaseQuickAdapter<FriendUser, BaseViewHolder> {

    public FriendListAdapter() {
        super(R.layout.list_item_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendUser item) {
        // A null item leaves the row unbound.
        if (item == null) return;
        // The badge shows only for a non-null status equal to one of the three room statuses. The
        // icon checks blind date first, then make friends, and otherwise uses the exclusive icon.
        // For example, STATUS_MAKE_FRIENDS picks ic_search_make_friends, while a null status picks
        // the exclusive icon but the badge stays hidden.
        helper.setText(R.id.nick, item.getNick())
                .setVisible(R.id.iv_status, (item.getLiveStatus() != null  && (HomeRoom.STATUS_BLIND_DATE == item.getLiveStatus()  || HomeRoom.STATUS_MAKE_FRIENDS == item.getLiveStatus() || HomeRoom.STATUS_EXCLUSIVE_BLIND_DATE == item.getLiveStatus() )))
                .setImageResource(R.id.iv_status, item.getLiveStatus()!=null && HomeRoom.STATUS_BLIND_DATE == item.getLiveStatus()?R.mipmap.ic_search_blind_date
                        :item.getLiveStatus()!=null && HomeRoom.STATUS_MAKE_FRIENDS == item.getLiveStatus()? R.mipmap.ic_search_make_friends:R.mipmap.ic_search_exclusive_blind_date)
                .addOnClickListener(R.id.avatar).addOnClickListener(R.id.iv_status);
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), helper.getView(R.id.avatar), true);
    }
}
