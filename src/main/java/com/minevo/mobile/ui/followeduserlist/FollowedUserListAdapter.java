/*
 * Binds followed users to rows of the shared attention-list layout, showing the nickname, an
 * attention view and click targets for fd_view, the row and dt_cancel. setEditMode rebinds every
 * row, and removeUser drops a row only when its uid matches the given user.
 */
package com.minevo.mobile.ui.followeduserlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.home.FollowedUser;
import com.minevo.mobile.R;
import com.minevo.mobile.ui.view.AttentionView;

public class FollowedUserListAdapter extends BaseQuickAdapter<FollowedUser, BaseViewHolder> {

    private boolean editMode;
    private boolean deletable;

    public FollowedUserListAdapter(boolean deletable) {
        super(R.layout.fragment_attention_list_item);
        this.deletable = deletable;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowedUser item) {
        // dt_cancel shows whenever edit mode is on; fd_view shows only outside edit mode and only
        // for users who are live.
        helper.addOnClickListener(R.id.fd_view)
                .addOnClickListener(R.id.root_container)
                .addOnClickListener(R.id.dt_cancel)
                .setText(R.id.nickname_text_view, item.getNick())
                .setGone(R.id.dt_cancel, editMode)
                .setGone(R.id.fd_view, !editMode && item.onLive());
        final AttentionView attentionView = helper.getView(R.id.av_view);
        attentionView.setupAttentionView(item);
    }

    public void removeUser(FollowedUser user, int position) {
        FollowedUser row = getItem(position);
        if (row != null && row.getUid() == user.getUid()) {
            remove(position);
        }
    }

    public void setEditMode(boolean editMode){
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
