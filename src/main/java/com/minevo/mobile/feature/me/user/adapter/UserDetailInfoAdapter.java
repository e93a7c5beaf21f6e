/*
 * Binds simple name/value rows from UserDetailInfo into a two-text item layout. Null entries
 * return early and leave a recycled row's previous text in place.
 */
package com.minevo.mobile.feature.me.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.UserDetailInfo;
import com.minevo.mobile.R;

public class UserDetailInfoAdapter extends BaseQuickAdapter<UserDetailInfo, BaseViewHolder> {

    public UserDetailInfoAdapter() {
        super(R.layout.layout_widget_user_detail_info_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailInfo item) {
        if (item == null) return;

        helper.setText(R.id.tv_item_name, item.getItemName())
                .setText(R.id.tv_item_value, item.getItemValue());
    }

}
