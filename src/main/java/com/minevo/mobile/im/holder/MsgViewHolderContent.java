/*
 * Holder for a notice message. The base class inflates the card layout, and inflateContentView
 * looks up its three views once. bindContentView fills them from the message's NoticeAttachment on
 * each bind, and onItemClick reads the same attachment again.
 */
package com.minevo.mobile.im.holder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.nim_attachment.NoticeAttachment;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.web.CommonWebViewActivity;

/**
 * A system notice as a card: picture, title and description. A notice with a web link opens it
 * on click.
 */
public class MsgViewHolderContent extends MsgViewHolderBase {

    private ImageView picture;
    private TextView title;
    private TextView desc;

    public MsgViewHolderContent(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_card;
    }

    @Override
    protected void inflateContentView() {
        picture = findViewById(R.id.message_card_avatar);
        title = findViewById(R.id.message_card_title);
        // The description text goes into the view with id message_card_action.
        desc = findViewById(R.id.message_card_action);
    }

    @Override
    protected void bindContentView() {
        // The cast throws ClassCastException if the message carries another attachment type.
        NoticeAttachment attachment = (NoticeAttachment) message.getAttachment();
        title.setText(attachment.getTitle());
        desc.setText(attachment.getDesc());
        // The same size is used for width and height, so the picture loads square.
        int size = SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT();
        ImageLoadEngineKt.loadPicture(picture, context, attachment.getPicUrl(), size, size);
    }

    @Override
    protected void onItemClick() {
        NoticeAttachment attachment = (NoticeAttachment) message.getAttachment();
        // A null or empty link makes the click do nothing.
        if (!TextUtils.isEmpty(attachment.getWebUrl())) {
            CommonWebViewActivity.start(context, attachment.getWebUrl());
        }
    }
}
