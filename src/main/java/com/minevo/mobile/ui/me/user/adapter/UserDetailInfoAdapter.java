/*
 * Lists a user's detail entries as name/value pairs, one UserDetailInfo per row, and skips binding
 * for null items.
 */
package com.minevo.mobile.ui.me.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.UserDetailInfo;
import com.minevo.mobile.R;

public class UserDetailInfoAdapter extends BaseQuickAdapter<UserDetailInfo, BaseViewHolder> {
    public UserDetailInfoAdapter() {
        super(R.layout.layout_widget_user_detail_info_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailInfo item) {
        if (null == item) return;
        // Both texts come straight from the item with no formatting.
        helper.setText(R.id.tv_item_name, item.getItemName())
                .setText(R.id.tv_item_value, item.getItemValue());
    }
}
