package com.minevo.mobile.ui.me.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.gift.NewUserGiftInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

/**
 * Shows one new-user gift per item: its picture and its name. A null item is skipped and the row
 * is left as it was.
 */
public class NewUserGiftAdapter extends BaseQuickAdapter<NewUserGiftInfo, BaseViewHolder> {
    public NewUserGiftAdapter() {
        super(R.layout.dialog_new_user_gift_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewUserGiftInfo item) {
        if (null == item) return;
        ImageLoadUtils.loadAvatar(mContext, item.getPic(), (ImageView) helper.getView(R.id.iv_gift_pic));
        helper.setText(R.id.tv_gift_name, item.getName());
    }
}
