/*
 * Binds new-user gift rows, loading each gift's picture through the avatar loader and showing its
 * name.
 */
package com.minevo.mobile.feature.me.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.NewUserGiftInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class NewUserGiftAdapter extends BaseQuickAdapter<NewUserGiftInfo, BaseViewHolder> {

    public NewUserGiftAdapter() {
        super(R.layout.dialog_new_user_gift_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewUserGiftInfo item) {
        // A null entry returns early, so a recycled row keeps whatever the previous binding put
        // there.
        if (item == null) {
            return;
        }
        ImageLoadUtils.loadAvatar(mContext, item.getPic(), helper.getView(R.id.iv_gift_pic));
        helper.setText(R.id.tv_gift_name, item.getName());
    }

}
