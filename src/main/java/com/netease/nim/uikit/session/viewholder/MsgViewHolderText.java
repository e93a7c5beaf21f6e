/*
 * Shows a message's text with emoji handling and clickable links. Messages of other types reach
 * getDisplayText as well, which falls back to labels when they carry no content. A long press on
 * the text offers copying through the base listener.
 */
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.minevo.mobile.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

/**
 * A text message, and the text of any message that has no holder of its own.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        // Padding is given in dp and converted to pixels: 12 dp on the sides and 8 dp on top and
        // bottom, set again on every bind.
        int horizontal = ScreenUtil.dip2px(12);
        int vertical = ScreenUtil.dip2px(8);
        bodyTextView.setPadding(horizontal, vertical, horizontal, vertical);
        bodyTextView.setTextColor(isReceivedMessage() ? Color.BLACK : Color.WHITE);
        // The chosen text goes through MoonUtil, which sets it on bodyTextView.
        MoonUtil.identifyFaceExpression(context, bodyTextView, getDisplayText(), 0);
        // Makes link spans in the text respond to taps.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text view gets the base long-press listener too, so a long press on the text offers
        // copying.
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    private String getDisplayText() {
        // A text message returns its content even when empty. Any other type with content shows
        // that content; an audio message without content shows the audio label, and anything else
        // shows the unknown-message label.
        if (message.getMsgType() == MsgTypeEnum.text || !TextUtils.isEmpty(message.getContent())) {
            return message.getContent();
        }
        if (message.getMsgType() == MsgTypeEnum.audio) {
            return context.getString(R.string.nim_audio);
        }
        return context.getString(R.string.nim_unknown_message);
    }
}
