/*
 * Shows a room invitation card built from the JSON params of a ShareFansAttachment. The title and
 * avatar come from the params. The enter-room action appears only to the receiver and only when
 * the params name a room uid above zero. Tapping it sends the uid and room type to every
 * registered IShareFansCoreClient through CoreManager.
 */
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.minevo.mobile.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.module.IShareFansCoreClient;
import com.pelridor.xchat_core.nim_attachment.ShareFansAttachment;
import com.pelridor.xchat_framework.coremanager.CoreManager;

/**
 * An invitation to a room (its title and owner's avatar in the attachment's params); the
 * receiver can enter the room from it.
 */
public class MsgViewHolderInvitationFans extends MsgViewHolderBase {

    private ImageView avatar;
    private TextView title;
    private TextView action;

    public MsgViewHolderInvitationFans(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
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
        String params = ((ShareFansAttachment) message.getAttachment()).getParams();
        // Empty params give an empty object, so every lookup below falls back: getString yields
        // null and getLongValue or getIntValue yields 0.
        JSONObject room = TextUtils.isEmpty(params) ? new JSONObject() : JSON.parseObject(params);
        title.setText(context.getString(R.string.nim_fans_room_invite, room.getString("title")));
        // Black text for received cards and white for sent ones, following the bubble colours.
        title.setTextColor(isReceivedMessage() ? Color.BLACK : Color.WHITE);
        Glide.with(avatar).load(room.getString("avatar")).placeholder(R.drawable.nim_avatar_default)
                .circleCrop().into(avatar);
        // A missing uid reads as 0, which hides the action button below.
        long roomUid = room.getLongValue("uid");
        int roomType = room.getIntValue("roomType");
        action.setText(R.string.nim_enter_room);
        action.setVisibility(isReceivedMessage() && roomUid > 0 ? View.VISIBLE : View.GONE);
        // The uid and room type are taken at bind time; the listener is set even while the button
        // is hidden.
        action.setOnClickListener(v -> CoreManager.notifyClients(IShareFansCoreClient.class,
                IShareFansCoreClient.onShareFansJoin, roomUid, roomType));
    }
}
