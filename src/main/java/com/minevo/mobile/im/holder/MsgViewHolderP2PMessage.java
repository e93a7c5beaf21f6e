/*
 * Renders a text message carried in a P2PMessageAttachment, with its own left or right bubble
 * drawn on the text view. bindContentView sets the bubble and colour by direction, then passes the
 * attachment text to MoonUtil.identifyFaceExpression. That call is the only step that puts text on
 * bodyTextView. Subclasses can change what is shown by overriding getDisplayText.
 */
package com.minevo.mobile.im.holder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.nim_attachment.P2PMessageAttachment;
import com.minevo.mobile.R;

/**
 * 普通文本消息显示
 */
public class MsgViewHolderP2PMessage extends MsgViewHolderBase {

    protected TextView bodyTextView;

    public MsgViewHolderP2PMessage(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
    }

    private void layoutDirection() {
        // Looks the view up again by the same id as bodyTextView, so it styles that same view.
        TextView textView = (TextView) findViewById(R.id.nim_message_item_text_body);
        if (isReceivedMessage()) {
            textView.setBackgroundResource(R.drawable.nim_message_item_left_new);
            // Received bubbles get 15dp left and 10dp right, and sent bubbles mirror this; both
            // get 8dp top and bottom.
            textView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            textView.setBackgroundResource(R.drawable.nim_message_item_right_new);
            textView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
    }

    @Override
    protected void bindContentView() {
        layoutDirection();
        // Received text is black and sent text is white.
        bodyTextView.setTextColor(isReceivedMessage() ? Color.BLACK : Color.WHITE);
        bodyTextView.setOnClickListener(v -> onItemClick());
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(), 0);
        // LinkMovementMethod lets clickable spans in the text handle touches; long presses still
        // go to the base longClickListener.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    protected String getDisplayText() {
        // Assumes a P2PMessageAttachment; any other attachment type throws ClassCastException.
        P2PMessageAttachment attachment = (P2PMessageAttachment) message.getAttachment();
        return attachment.getMsg();
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
