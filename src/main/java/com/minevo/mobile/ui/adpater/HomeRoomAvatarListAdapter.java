/*
 * Binds each room member's avatar into the image view of item_home_room_avatar through
 * ImageLoadUtils.
 */
package com.minevo.mobile.ui.adpater;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.home.HomeRoomInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class HomeRoomAvatarListAdapter extends BaseQuickAdapter<HomeRoomInfo.MemberInfo, BaseViewHolder> {

    public HomeRoomAvatarListAdapter() {
        super(R.layout.item_home_room_avatar);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeRoomInfo.MemberInfo item) {
        // A null item returns early, so a recycled row keeps whatever avatar it showed before.
        if (item == null) {
            return;
        }
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar), true);
    }
}
