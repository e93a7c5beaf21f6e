/*
 * Binds each FansUser to a row of the shared attention-list layout and tracks an edit mode that
 * decides which row buttons are visible. convert runs per row and routes three child clicks to the
 * adapter's item-child click listener. setEditMode redraws every row so the new mode takes effect.
 * removeUser deletes a row only when the uid at that position still matches.
 */
package com.minevo.mobile.feature.fansuserlist;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.FansUser;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.view.AttentionView;
import com.minevo.mobile.view.VipExclusiveTextView;

public class FansUserListAdapter extends BaseQuickAdapter<FansUser, BaseViewHolder> {

    /**
     * Starts false, so rows first bind outside edit mode.
     */
    private boolean editMode;
    /**
     * Fixed at construction; the cancel button can appear only when this is true.
     */
    private boolean cancellable;

    public FansUserListAdapter(boolean cancellable) {
        super(R.layout.fragment_attention_list_item);
        this.cancellable = cancellable;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansUser item) {
        // In this library setGone shows the view when its flag is true and hides it otherwise.
        // dt_cancel shows only for a cancellable adapter in edit mode. fd_view shows only outside
        // edit mode and for users whose onLive() is true.
        helper.addOnClickListener(R.id.fd_view)
                .addOnClickListener(R.id.dt_cancel)
                .addOnClickListener(R.id.root_container)
                .setGone(R.id.dt_cancel, cancellable && editMode)
                .setGone(R.id.fd_view, !editMode && item.onLive());

        AttentionView attentionView = helper.getView(R.id.av_view);
        attentionView.setupAttentionView(item);

        VipExclusiveTextView nicknameTextView = helper.getView(R.id.nickname_text_view);
        nicknameTextView.applyVipColorAndText(item.getVipId(), item.getNick(), ColorUtils.getColor(R.color.color_ff212121));
    }

    /**
     * 移除粉丝列表中的一项
     *
     * @param friendAddNotice
     * @param position
     */
    public void removeUser(FansUser friendAddNotice, int position) {
        // The null check covers a position that has no row.
        FansUser row = getItem(position);
        // Removes only if the row at position still has the same uid, so a stale position leaves
        // the list as is.
        if (row != null && row.getUid() == friendAddNotice.getUid()) {
            remove(position);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds all rows because the visibility of each button depends on editMode.
        notifyDataSetChanged();
    }
}
