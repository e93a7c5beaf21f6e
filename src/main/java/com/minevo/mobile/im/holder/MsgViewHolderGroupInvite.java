/*
 * Displays an invitation card for a family group, with its name and logo, and draws its own chat
 * bubble on rootView. bindContentView first applies direction-specific background and padding
 * through layoutDirection, then sets colours, listeners and content. A tap goes through
 * onItemClick, which opens the team session only when the current user sent the invite; taps on
 * received invites do nothing.
 */
package com.minevo.mobile.im.holder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.nim_attachment.NimInviteGroupAttachment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class MsgViewHolderGroupInvite extends MsgViewHolderBase {
    protected RelativeLayout rootView;
    private TextView tvTips;
    private TextView tvNick;
    private ImageView avatar;

    public MsgViewHolderGroupInvite(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Casts on every call; bindContentView and onItemClick both rely on the attachment being a
     * NimInviteGroupAttachment.
     */
    protected NimInviteGroupAttachment getAttachment() {
        return (NimInviteGroupAttachment) message.getAttachment();
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_invite_message_item;
    }

    @Override
    protected void inflateContentView() {
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        tvTips = findViewById(R.id.tv_tips);
        tvNick = findViewById(R.id.nickname_text_view);
        avatar = findViewById(R.id.avatar);
    }

    private void layoutDirection() {
        if (isReceivedMessage()) {
            rootView.setBackgroundResource(R.drawable.nim_message_item_left_new);
            // Received bubbles get 15dp on the left and 10dp on the right, and sent bubbles get
            // the mirror; both get 8dp top and bottom. ScreenUtil.dip2px converts each value to
            // pixels.
            rootView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            rootView.setBackgroundResource(R.drawable.nim_message_item_right_new);
            rootView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
    }

    @Override
    protected void bindContentView() {
        layoutDirection();
        tvTips.setTextColor(isReceivedMessage() ? ContextCompat.getColor(context, R.color.colorTextSubtitleBlack) : Color.WHITE);
        // On received messages the nickname uses a grey resource and the tip uses the subtitle
        // colour; sent messages use white for both.
        tvNick.setTextColor(isReceivedMessage() ? ContextCompat.getColor(context, R.color.color_black_ff999999) : Color.WHITE);
        rootView.setOnClickListener(view -> onItemClick());
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning true consumes long presses on the text views; only rootView forwards long
        // presses to the base longClickListener.
        tvTips.setOnLongClickListener(view -> true);
        tvNick.setMovementMethod(LinkMovementMethod.getInstance());
        tvNick.setOnLongClickListener(view -> true);
        rootView.setOnLongClickListener(longClickListener);
        tvNick.setText(getAttachment().getFamilyName());
        ImageLoadUtils.loadAvatar(context, getAttachment().getFamilyLogo(), avatar, true);
    }

    @Override
    protected void onItemClick() {
        if (!isReceivedMessage()) {
            // The numeric team id is converted to a String for the session id, and the family name
            // is passed with it.
            NimUIKit.startTeamSession(context, String.valueOf(getAttachment().getTid()), getAttachment().getFamilyName());
        }
    }

    @Override
    protected int leftBackground() {
        // Returns 0 instead of a drawable id; the bubble drawable comes from layoutDirection, and
        // rightBackground does the same for sent messages.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
