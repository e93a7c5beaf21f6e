/*
 * Shows a safety tip as a bare row. bindContentView hides the avatars, time and read receipt, and
 * makes the name INVISIBLE so it keeps its space. Received messages get an empty layout and
 * nothing else; sent ones get a tip whose last 31 characters form a span that opens a web page in
 * CommonWebViewActivity. getContentResId, inflateContentView and bindContentView each branch on
 * isReceivedMessage, so all three must see the same direction.
 */
package com.minevo.mobile.im.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qualerix.androidx.widget.DrawableTextView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.web.CommonWebViewActivity;

public class MsgViewHolderPrivacyChatTips extends MsgViewHolderBase {

    private DrawableTextView dtTips;

    public MsgViewHolderPrivacyChatTips(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        getAvatarLeft().setVisibility(View.GONE);
        getAvatarRight().setVisibility(View.GONE);
        getTimeTextView().setVisibility(View.GONE);
        getNameTextView().setVisibility(View.INVISIBLE);
        getReadReceiptTextView().setVisibility(View.GONE);
        if (isReceivedMessage()) {
            // For received messages dtTips was never looked up in inflateContentView and stays
            // null, so returning here keeps it untouched.
            return;
        }
        String tips = context.getString(R.string.friend_safety_tips);
        SpannableString spannableTips = new SpannableString(tips);
        spannableTips.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebViewActivity.start(context, "https://d.xiumi.us/board/v5/4aNX4/143147613");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);// 去掉下划线
                // The span text takes the yy_theme colour instead of the default link colour.
                ds.setColor(ContextCompat.getColor(context, R.color.yy_theme));
            }
        }, tips.length() - 31, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dtTips.setText(spannableTips);
    }

    @Override
    protected int getContentResId() {
        return isReceivedMessage() ? R.layout.nim_message_item_empty : R.layout.nim_message_item_private_chat;
    }

    @Override
    protected void inflateContentView() {
        if (isReceivedMessage()) {
            // The empty layout used for received messages has no dt_tips view, so the lookup is
            // skipped.
            return;
        }
        dtTips = (DrawableTextView) findViewById(R.id.dt_tips);
        dtTips.setMovementMethod(LinkMovementMethod.getInstance());
        // Returning true consumes long presses on the tip text.
        dtTips.setOnLongClickListener(view -> true);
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
