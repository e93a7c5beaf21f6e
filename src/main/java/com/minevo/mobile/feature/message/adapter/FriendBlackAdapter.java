/*
 * Binds NimUserInfo rows with a name and a round avatar, and registers the remove view as a child
 * click so the hosting screen's child-click listener receives those taps.
 */
package com.minevo.mobile.feature.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class FriendBlackAdapter extends BaseQuickAdapter<NimUserInfo, BaseViewHolder> {

    public FriendBlackAdapter() {
        super(R.layout.item_rv_friend_black_list);
    }

    @Override protected void convert(BaseViewHolder helper, NimUserInfo item) {

        // addOnClickListener only registers the view; nothing reacts to a tap unless the owner
        // sets a child-click listener on this adapter.
        helper.setText(R.id.tv_userName, item.getName())
                .addOnClickListener(R.id.remove);

        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.imageView), true);
    }
}
