/*
 * Binds each FollowedUser to a row of the shared attention-list layout and tracks an edit mode
 * that changes which row buttons show. convert attaches three child click listeners and sets
 * visibility per row. setEditMode redraws all rows. removeUser deletes a row only when the uid at
 * that position still matches the given user.
 */
package com.minevo.mobile.feature.followeduserlist;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.FollowedUser;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.view.AttentionView;
import com.minevo.mobile.view.VipExclusiveTextView;

/**
 * 关注列表适配器
 */
public class FollowedUserListAdapter extends BaseQuickAdapter<FollowedUser, BaseViewHolder> {

    /**
     * Starts false, so rows first bind outside edit mode.
     */
    private boolean editMode;
    private boolean cancellable;

    public FollowedUserListAdapter(boolean cancellable) {
        super(R.layout.fragment_attention_list_item);
        this.cancellable = cancellable;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowedUser item) {
        // dt_cancel is shown whenever edit mode is on, whatever cancellable was set to. fd_view
        // shows only outside edit mode and for users whose onLive() is true.
        helper.addOnClickListener(R.id.fd_view)
                .addOnClickListener(R.id.root_container)
                .addOnClickListener(R.id.dt_cancel)
                .setGone(R.id.dt_cancel, editMode)
                .setGone(R.id.fd_view, !editMode && item.onLive());

        AttentionView attentionView = helper.getView(R.id.av_view);
        attentionView.setupAttentionView(item);

        VipExclusiveTextView nicknameTextView = helper.getView(R.id.nickname_text_view);
        nicknameTextView.applyVipColorAndText(item.getVipId(), item.getNick(), ColorUtils.getColor(R.color.color_ff212121));
    }

    /**
     * 移除关注列表中的一项
     *
     * @param friendAddNotice
     * @param position
     */
    public void removeUser(FollowedUser friendAddNotice, int position) {
        // The null check covers a position that has no row.
        FollowedUser row = getItem(position);
        // Removes only if the row at position still has the same uid, so a stale position leaves
        // the list unchanged.
        if (row != null && row.getUid() == friendAddNotice.getUid()) {
            remove(position);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Full rebind so every row recomputes its button visibility for the new mode.
        notifyDataSetChanged();
    }
}
