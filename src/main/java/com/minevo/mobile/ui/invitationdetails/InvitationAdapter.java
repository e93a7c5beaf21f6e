/*
 * Binds each InvitationInfo to an invitation_item row that shows nickname, avatar and registration
 * date, and passes row taps on to the InvitationItemListener set by the owning screen.
 */
package com.minevo.mobile.ui.invitationdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.invitation.InvitationInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

import java.util.List;

public class InvitationAdapter extends BaseQuickAdapter<InvitationInfo, BaseViewHolder> {

    private InvitationItemListener itemListener;

    public InvitationAdapter(List<InvitationInfo> list) {
        super(R.layout.invitation_item, list);
    }

    /**
     * Taps are ignored while no listener is set.
     */
    private void handleItemClick(InvitationInfo info, View view) {
        if (itemListener != null) {
            itemListener.onInfoClick(info);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationInfo item) {
        // A fresh click listener is set on every bind, so a recycled row reports the item it now
        // shows.
        helper.getView(R.id.ly_root).setOnClickListener(view -> handleItemClick(item, view));
        TextView tvName = helper.getView(R.id.tv_nickname);
        tvName.setText(item.getNick());

        ImageView ivAvatar = helper.getView(R.id.iv_user_head);
        ImageLoadUtils.loadImage(mContext, item.getAvatar(), ivAvatar);

        TextView tvTime = helper.getView(R.id.tv_time);
        // The registration time is formatted with the "yyyyMMdd" pattern: eight digits with no
        // separators.
        tvTime.setText(TimeUtils.getDateTimeString(item.getRegisterTime(), "yyyyMMdd"));
    }

    public void setItemListener(InvitationItemListener listener) {
        this.itemListener = listener;
    }

    public interface InvitationItemListener {
        void onInfoClick(InvitationInfo info);
    }
}
