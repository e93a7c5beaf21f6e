/*
 * Renders a gift message in a chat. It loads the gift image from the attachment's GiftReceiveInfo,
 * shows the count with an X prefix and the gift name, and colours both texts by message direction.
 * inflateContentView looks up the three views that bindContentView later fills for each message.
 */
package com.minevo.mobile.im.holder;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.nim_attachment.NimGiftAttachment;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;

public class MsgViewHolderGift extends MsgViewHolderBase{

    private ImageView avatar;
    private TextView number;
    private TextView giftName;

    public MsgViewHolderGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes every message routed to this holder carries a NimGiftAttachment; any
        // other attachment type throws ClassCastException here.
        NimGiftAttachment attachment = (NimGiftAttachment) message.getAttachment();
        GiftReceiveInfo giftReceiveInfo = attachment.getGiftReceiveInfo();
        ImageLoadEngineKt.loadPicture(avatar, avatar.getContext(), giftReceiveInfo.getGiftUrl(), SizeConstKt.getSIZE_SMALL_GIFT(), SizeConstKt.getSIZE_SMALL_GIFT());
        // Received messages use the subtitle colour resource and sent ones use white; the next
        // line applies the same rule to the count.
        giftName.setTextColor(isReceivedMessage() ? ContextCompat.getColor(context, R.color.colorTextSubtitleBlack) : Color.WHITE);
        number.setTextColor(isReceivedMessage() ? ContextCompat.getColor(context, R.color.colorTextSubtitleBlack) : Color.WHITE);
        // A gift count of 3, for example, displays as X3.
        number.setText("X" + attachment.getGiftReceiveInfo().getGiftNum());

        if (message.getSessionType() == SessionTypeEnum.Team) {
            giftName.setText(context.getString(R.string.todo15, giftReceiveInfo.getGiftName()));
        }else {
            giftName.setText(giftReceiveInfo.getGiftName());
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_gift;
    }

    @Override
    protected void inflateContentView() {
        // bindContentView dereferences these three fields without null checks, so the ids must
        // exist in layout_msg_view_holder_gift.
        avatar = findViewById(R.id.avatar);
        number = findViewById(R.id.gift_number);
        giftName = findViewById(R.id.gift_name);
    }
}
