/*
 * Renders one gift message line: the sender nickname, a verb text, an optional target nickname,
 * the gift name and its count. setupGiftMsg fills the labels from a GiftReceiveInfo and plays a
 * spring scale animation on each call. Clicks go to one optional listener: a tap on the row calls
 * onViewClick, and a tap on a nickname calls onUserClick with that user's id.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.animation.SpringScaleAnimator;

import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.minevo.mobile.R;

public class GiftMsgView extends LinearLayout {

    private TextView nicknameText;

    private TextView contentText;

    private TextView targetNickText;

    private TextView giftNameText;

    private TextView giftNumberText;

    /**
     * Nullable; each click handler checks it, so clicks before a listener is set do nothing.
     */
    private OnGiftMsgClickListener clickListener;

    public GiftMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_gift_msg, this);
        nicknameText = findViewById(R.id.nickname_text_view);
        contentText = findViewById(R.id.tv_content);
        targetNickText = findViewById(R.id.tv_nick_target);
        giftNameText = findViewById(R.id.tv_gift);
        giftNumberText = findViewById(R.id.tv_gift_number);
        // Labels that get their own listeners in setupGiftMsg handle their own taps, so this row
        // handler fires for taps elsewhere on the row.
        setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        if (clickListener != null) {
            clickListener.onViewClick();
        }
    }

    private void onTargetClick(GiftReceiveInfo info, View v) {
        if (clickListener != null) {
            clickListener.onUserClick(info.getTargetUid());
        }
    }

    private void onSenderClick(GiftReceiveInfo info, View v) {
        if (clickListener != null) {
            clickListener.onUserClick(info.getUid());
        }
    }

    public void setupGiftMsg(boolean all, GiftReceiveInfo info) {
        // A null info leaves the labels showing whatever the previous call set.
        if (info == null) {
            return;
        }
        String nick = info.getNick();
        // Names longer than 6 characters are cut to 6 plus "...", so "abcdefgh" becomes
        // "abcdef...". A name of exactly 6 characters, an empty name and null pass through
        // unchanged.
        String limitedNick = !TextUtils.isEmpty(nick) && nick.length() > 6 ?
                nick.substring(0, 6) + "..." : nick;

        nicknameText.setText(limitedNick);

        if (!all) {
            contentText.setText(getContext().getString(R.string.s_send_to));
            String targetNick = info.getTargetNick();
            String limitedTargetNick = !TextUtils.isEmpty(targetNick) && targetNick.length() > 6 ?
                    targetNick.substring(0, 6) + "..." : targetNick;
            targetNickText.setVisibility(VISIBLE);
            targetNickText.setText(limitedTargetNick);
            targetNickText.setOnClickListener(v -> onTargetClick(info, v));
        } else {
            contentText.setText(R.string.s_all_mic);
            targetNickText.setVisibility(GONE);
        }

        giftNameText.setText(info.getGiftName());
        giftNumberText.setText(getContext().getString(R.string.gift_msg_info_count, info.getGiftNum()));

        SpringScaleAnimator.INSTANCE.animateScale(this);
        // The lambda captures this info, so each call replaces the sender id that a nickname tap
        // reports.
        nicknameText.setOnClickListener(v -> onSenderClick(info, v));
    }

    public void setOnViewClickListener(OnGiftMsgClickListener l) {
        this.clickListener = l;
    }

    public interface OnGiftMsgClickListener {
        void onViewClick();

        void onUserClick(long uid);
    }
}
