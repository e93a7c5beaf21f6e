/*
 * Binds each blocked NIM user to a blacklist row with name and avatar, and registers the remove
 * button as a child click so the hosting fragment's item-child listener handles removal.
 */
package com.minevo.mobile.ui.message.adapter;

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

    @Override
    protected void convert(BaseViewHolder helper, NimUserInfo item) {
        helper.setText(R.id.tv_userName, item.getName()).addOnClickListener(R.id.remove);
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.imageView), true);
    }
}
