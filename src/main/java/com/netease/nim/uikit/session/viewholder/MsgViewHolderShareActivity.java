/*
 * Displays a chat message carrying a ShareActivityAttachment as a card with the activity title and
 * a cover image. Tapping the cover passes the activity URL to IShareFansCoreClient implementations
 * through CoreManager.notifyClients, using the interface's method-name constant. The base holder
 * calls getContentResId to inflate the layout, inflateContentView then caches the views, and
 * bindContentView runs each time a message is bound, so the views can be reused for different
 * messages.
 */
package com.netease.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.module.IShareFansCoreClient;
import com.pelridor.xchat_core.nim_attachment.ShareActivityAttachment;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

public class MsgViewHolderShareActivity extends MsgViewHolderBase {

    private TextView tvActName;
    private ImageView ivCover;

    public MsgViewHolderShareActivity(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_share_activity;
    }

    @Override
    protected void inflateContentView() {
        tvActName = findViewById(R.id.tv_act_name);
        ivCover = findViewById(R.id.iv_act_cover);
    }

    @Override
    protected void bindContentView() {
        // The cast requires every message routed to this holder to carry this attachment type; any
        // other type throws ClassCastException.
        ShareActivityAttachment attachment = (ShareActivityAttachment) message.getAttachment();
        tvActName.setText(attachment.getTitle());
        ImageLoadEngineKt.loadPicture(ivCover, context, attachment.getImageUrl(), 0, 0, 0, 0, 20);
        // When the activity url is empty, the cover loses any click listener of an earlier bind.
        if (!TextUtils.isEmpty(attachment.getActivityUrl())) {
            ivCover.setOnClickListener((v) -> {
                // The one-element array becomes the single String argument of onShareActivity.
                CoreManager.notifyClients(IShareFansCoreClient.class, IShareFansCoreClient.onShareActivity, new Object[]{attachment.getActivityUrl()});
            });
        } else {
            ivCover.setOnClickListener(null);
        }
    }

    @Override
    protected int leftBackground() {
        // Both sides return 0 as the background resource id, so incoming and outgoing cards
        // receive the same value.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
