/*
 * Binds fan users to rows of a shared list layout. Each row shows the nickname, an attention view
 * and clickable buttons whose visibility follows the adapter's edit mode. setEditMode rebinds
 * every row, and removeUser drops a row only after its user id matches.
 */
package com.minevo.mobile.ui.fansuserlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.home.FansUser;
import com.minevo.mobile.R;
import com.minevo.mobile.ui.view.AttentionView;

public class FansUserListAdapter extends BaseQuickAdapter<FansUser, BaseViewHolder> {

    private boolean editMode;
    private boolean deletable;

    public FansUserListAdapter(boolean deletable) {
        super(R.layout.fragment_attention_list_item);
        this.deletable = deletable;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansUser item) {
        // A cancel button shows only when the adapter is deletable and in edit mode; fd_view shows
        // only outside edit mode and only for users who are live.
        helper.addOnClickListener(R.id.fd_view)
        .addOnClickListener(R.id.dt_cancel)
        .addOnClickListener(R.id.root_container)
        .setText(R.id.nickname_text_view, item.getNick())
        .setGone(R.id.dt_cancel, deletable && editMode)
        .setGone(R.id.fd_view, !editMode && item.onLive());
        final AttentionView attentionView = helper.getView(R.id.av_view);
        attentionView.setupAttentionView(item);
    }

    public void removeUser(FansUser user, int position) {
        FansUser row = getItem(position);
        // Comparing uids keeps a stale position from removing a different user; if no row comes
        // back, nothing is removed.
        if (row != null && row.getUid() == user.getUid()) {
            remove(position);
        }
    }

    public void setEditMode(boolean editMode){
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
