/*
 * Holder for the coming-online notice: inflateContentView finds the avatar and nick views once,
 * and bindContentView fills them from the message's OpenRoomNotiAttachment on every bind of a
 * reused holder.
 */
package com.minevo.mobile.im.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.nim_attachment.OpenRoomNotiAttachment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

/**
 * Tells that a followed user has come online: their avatar and nick.
 */
public class MsgViewHolderOnline extends MsgViewHolderBase {

    private ImageView avatar;
    private TextView nick;

    public MsgViewHolderOnline(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_online;
    }

    @Override
    protected void inflateContentView() {
        avatar = findViewById(R.id.avatar);
        nick = findViewById(R.id.nick);
    }

    @Override
    protected void bindContentView() {
        // Any other attachment type makes this cast throw ClassCastException.
        OpenRoomNotiAttachment attachment = (OpenRoomNotiAttachment) message.getAttachment();
        nick.setText(attachment.getNick());
        ImageLoadUtils.loadAvatar(context, attachment.getAvatar(), avatar, true);
    }
}
