/*
 * Binds friend-request rows with a nickname, the request message, a relative post time and an
 * avatar. A confirm button appears only when the adapter was built with showConfirm true, and taps
 * on it are registered as child clicks.
 */
package com.minevo.mobile.feature.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.ApplyUserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

public class UserApplyAdapter extends BaseQuickAdapter<ApplyUserInfo, BaseViewHolder> {

    /**
     * Fixed at construction, so one adapter either shows the confirm button on every row or on
     * none.
     */
    private boolean showConfirm;

    public UserApplyAdapter(boolean showConfirm) {
        super(R.layout.fragment_user_apply_item);
        this.showConfirm = showConfirm;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyUserInfo item) {
        if (item == null) return;

        // setGone makes dt_confirm visible when showConfirm is true and gone otherwise; its click
        // is registered either way but can only fire while it is visible.
        helper.setGone(R.id.dt_confirm, showConfirm)
                .setText(R.id.nick, item.getNick())
                .addOnClickListener(R.id.dt_confirm)
                .setText(R.id.applyMsg, item.getFriendMsg())
                .setText(R.id.time,
                        TimeUtils.getPostTimeString(mContext, item.getCreateTime(), true));

        //  头像
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar), true);
    }
}
