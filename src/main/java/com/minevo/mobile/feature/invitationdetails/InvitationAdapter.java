/*
 * Binds each InvitationInfo to one invitation_item row through the quick adapter's convert hook.
 * Each row shows the nickname, a round avatar with a placeholder for loading and failure, and the
 * registration time. A tap on the row root is passed to an optional OnUserClickListener, which
 * InvitationActivity uses to open the user's profile.
 */
package com.minevo.mobile.feature.invitationdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.bean.InvitationInfo;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

import java.util.List;

public class InvitationAdapter extends BaseQuickAdapter<InvitationInfo, BaseViewHolder> {

    private InvitationAdapter.OnUserClickListener onUserClickListener;

    public InvitationAdapter(List<InvitationInfo> data) {
        super(R.layout.invitation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationInfo item) {
        // The click listener is set again on every bind, so a recycled row always reports the item
        // it currently shows.
        helper.getView(R.id.ly_root).setOnClickListener(v -> onRootClick(item, v));
        ((TextView) helper.getView(R.id.tv_nickname)).setText(item.getNick());
        ImageView imageView = helper.getView(R.id.iv_user_head);
        // Width and height are both SIZE_MEDIUM_MEDAL, and the same placeholder drawable is passed
        // for both image slots.
        ImageLoadEngineKt.loadPicture(imageView, this.mContext, item.getAvatar(), SizeConstKt.getSIZE_MEDIUM_MEDAL(), SizeConstKt.getSIZE_MEDIUM_MEDAL(),
                R.drawable.ic_user_circle_avatar_placeholder, R.drawable.ic_user_circle_avatar_placeholder, 0, true);
        ((TextView) helper.getView(R.id.tv_time)).setText(TimeUtils.getDateTimeString(item.getRegisterTime(), "yyyyMMdd"));
    }

    /**
     * Taps are silently dropped until a listener has been set.
     */
    private void onRootClick(InvitationInfo invitationInfo, View v) {
        if (onUserClickListener != null) {
            onUserClickListener.onUserClicked(invitationInfo);
        }
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    public interface OnUserClickListener {
        void onUserClicked(InvitationInfo user);
    }
}
