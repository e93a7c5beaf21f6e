/*
 * Shows a guild invitation card from an InviteAnchorAttachment, using the guild's name and avatar.
 * The join action appears only on the receiver's side and passes the guild id, president uid and
 * message to the ViewHolderOperaClickListener. A tap on the card itself, from either side, asks
 * the same listener to open the guild. When no listener is registered, both taps do nothing.
 */
package com.netease.nim.uikit.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minevo.mobile.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.ViewHolderOperaClickListener;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.im.attachment.InviteAnchorAttachment;

/**
 * A guild's invitation to join it as an anchor. The receiver can accept it; either side can open
 * the guild from the card.
 */
public class MsgViewHolderInviteAnchor extends MsgViewHolderBase {

    private ImageView avatar;
    private TextView title;
    private TextView action;

    public MsgViewHolderInviteAnchor(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // Uses the same card layout as the room invitation holder, so the three view ids below are
        // shared.
        return R.layout.nim_message_item_card;
    }

    @Override
    protected void inflateContentView() {
        avatar = findViewById(R.id.message_card_avatar);
        title = findViewById(R.id.message_card_title);
        action = findViewById(R.id.message_card_action);
    }

    @Override
    protected void bindContentView() {
        InviteAnchorAttachment attachment = (InviteAnchorAttachment) message.getAttachment();
        title.setText(context.getString(R.string.nim_guild_invite, attachment.getGuildName()));
        // Black text on received cards and white on sent ones, matching the bubble colours.
        title.setTextColor(isReceivedMessage() ? Color.BLACK : Color.WHITE);
        Glide.with(avatar).load(attachment.getGuildAvatar()).placeholder(R.drawable.nim_avatar_default)
                .circleCrop().into(avatar);
        action.setText(R.string.nim_join_guild);
        // Only the receiver can accept, so a sent invitation hides the join action.
        action.setVisibility(isReceivedMessage() ? View.VISIBLE : View.GONE);
        // The listener is looked up at click time, while the attachment is the one captured at
        // bind.
        action.setOnClickListener(v -> {
            ViewHolderOperaClickListener listener = NimUIKit.getViewHolderOperaClickListener();
            if (listener != null) {
                listener.onInviteAnchorClick(attachment.getGuildId(), attachment.getPresidentUid(), message);
            }
        });
    }

    @Override
    protected void onItemClick() {
        ViewHolderOperaClickListener listener = NimUIKit.getViewHolderOperaClickListener();
        if (listener != null) {
            listener.onEnterGuild(((InviteAnchorAttachment) message.getAttachment()).getGuildId());
        }
    }
}
