/*
 * Shows a gift-request card whose look depends on direction. Received cards show a give button and
 * one tip; sent cards hide the button, show a waiting tip, and use a different container height
 * and background. This direction setup is done once in inflateContentView, while bindContentView
 * only loads the gift image for the current message. Tapping the button broadcasts onReceiveGift
 * through CoreManager.notifyClients, passing the attachment's send UUID to the registered
 * IReceiveGiftCoreClient listeners.
 */
package com.minevo.mobile.im.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.callback.IReceiveGiftCoreClient;
import com.pelridor.xchat_core.nim_attachment.NimGiveGiftAttachment;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

public class MsgViewHolderGiveGift extends MsgViewHolderBase{

    private ImageView avatar;
    private ImageView ivGiveBtn;

    public MsgViewHolderGiveGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // Assumes the attachment is a NimGiveGiftAttachment; the click handler below makes the
        // same cast.
        NimGiveGiftAttachment attachment = (NimGiveGiftAttachment) message.getAttachment();
        GiftReceiveInfo giftReceiveInfo = attachment.getGiftReceiveInfo();
        ImageLoadEngineKt.loadPicture(avatar, avatar.getContext(), giftReceiveInfo.getGiftUrl(), SizeConstKt.getSIZE_SMALL_GIFT(), SizeConstKt.getSIZE_SMALL_GIFT());
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_give_gift;
    }

    @Override
    protected void inflateContentView() {
        avatar = findViewById(R.id.avatar);
        ivGiveBtn = (ImageView)findViewById(R.id.iv_btn_give);
        // The give button exists only for the receiver; on sent cards it is GONE and takes no
        // space.
        ivGiveBtn.setVisibility(isReceivedMessage() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_tips)).setText(isReceivedMessage() ? avatar.getContext().getString(R.string.todo37) : avatar.getContext().getString(R.string.s_looking_forward_to_her_response));
        RelativeLayout container = findViewById(R.id.layout_container);
        // The container height is 295 for received and 258 for sent, converted by ConvertUtils.dp2px before
        // use.
        container.getLayoutParams().height = ConvertUtils.dp2px(isReceivedMessage() ? 295 : 258);
        // The background drawable follows the same received/sent test as the height above.
        container.setBackgroundResource(isReceivedMessage() ? R.mipmap.ic_p2p_receive_gift_bg : R.mipmap.ic_p2p_send_gift_bg);
        // The handler reads message when clicked, not when set, so it uses the attachment of
        // whichever message is bound at that moment.
        ivGiveBtn.setOnClickListener(v -> {
            CoreManager.notifyClients(IReceiveGiftCoreClient.class, "onReceiveGift", new Object[]{((NimGiveGiftAttachment) message.getAttachment()).getSendUuid()});
        });
    }
}
