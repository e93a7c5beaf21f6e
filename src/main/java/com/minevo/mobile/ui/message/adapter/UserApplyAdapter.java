/*
 * Renders friend-application rows with nickname, message, relative time and avatar. The confirm
 * button is visible only when isMy is false, matching the fragment, which registers click
 * listeners only in that case.
 */
package com.minevo.mobile.ui.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.msg.ApplyUserInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

public class UserApplyAdapter extends BaseQuickAdapter<ApplyUserInfo, BaseViewHolder> {

    /**
     * Fixed at construction; decides whether the confirm button is shown on every row.
     */
    private boolean isMy;

    public UserApplyAdapter(boolean isMy) {
        super(R.layout.fragment_user_apply_item);
        this.isMy = isMy;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyUserInfo item) {
        if (item == null) return;
        helper.setGone(R.id.dt_confirm, !isMy)
                .setText(R.id.nick, item.getNick())
                .addOnClickListener(R.id.dt_confirm)
                .setText(R.id.applyMsg, item.getFriendMsg())
                .setText(R.id.time, TimeUtils.getPostTimeString(mContext, item.getCreateTime(), true));
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), helper.getView(R.id.avatar), true);
    }
}
