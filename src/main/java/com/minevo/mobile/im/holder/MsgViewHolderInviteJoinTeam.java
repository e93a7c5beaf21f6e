/*
 * Renders a team-join invitation. Received invites show Cancel and Confirm and hide the tip, while
 * sent invites show only the tip; the title string also differs by direction. Both buttons
 * broadcast onInviteTeam to IReceiveGiftCoreClient listeners with the invite UUID and a flag,
 * false for Cancel and true for Confirm.
 */
package com.minevo.mobile.im.holder;

import android.view.View;
import android.widget.TextView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.callback.IReceiveGiftCoreClient;
import com.pelridor.xchat_core.nim_attachment.InviteJoinTeamAttachment;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

public class MsgViewHolderInviteJoinTeam extends MsgViewHolderBase {

    private TextView tvTips;
    private TextView tvTitle;
    private DrawableTextView dtCancel;
    private DrawableTextView dtConfirm;

    public MsgViewHolderInviteJoinTeam(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        tvTitle.setText(isReceivedMessage() ? contentContainer.getContext().getString(R.string.str_today) : contentContainer.getContext().getString(R.string.s_send_invitation));
        // For any message either the tip or the two buttons are visible, never both.
        tvTips.setVisibility(isReceivedMessage() ? View.GONE : View.VISIBLE);
        dtCancel.setVisibility(isReceivedMessage() ? View.VISIBLE: View.GONE);
        dtConfirm.setVisibility(isReceivedMessage() ? View.VISIBLE: View.GONE);
        // Listeners are reattached on each bind and read message only when tapped, so the UUID
        // sent belongs to the message bound at tap time.
        dtCancel.setOnClickListener(v -> {
            CoreManager.notifyClients(IReceiveGiftCoreClient.class, "onInviteTeam", new Object[]{((InviteJoinTeamAttachment) message.getAttachment()).getInviteUuid(), false});
        });
        dtConfirm.setOnClickListener(v -> {
            CoreManager.notifyClients(IReceiveGiftCoreClient.class, "onInviteTeam", new Object[]{((InviteJoinTeamAttachment) message.getAttachment()).getInviteUuid(), true});
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_invite_join_team;
    }

    @Override
    protected void inflateContentView() {
        tvTips = findViewById(R.id.tv_tips);
        tvTitle = findViewById(R.id.tv_title);
        dtCancel = findViewById(R.id.dt_cancel);
        dtConfirm = findViewById(R.id.dt_confirm);
    }

    @Override
    protected int leftBackground() {
        // Returns 0 rather than a drawable id; rightBackground below does the same for the other
        // direction.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
