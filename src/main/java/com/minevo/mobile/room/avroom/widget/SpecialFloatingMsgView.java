/*
 * Floating banner for a special text message. showMessage checks the attachment and writes one of
 * three texts with the sender's nick highlighted, returning false when nothing was written.
 * playFloatAnimation slides the banner from the screen width to its negative over six seconds on
 * an eased curve. Detaching from the window stops the slide.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.im.attachment.SpecialTextMsgFloatingAttachment;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.other.EmptyAnimationListener;

import app.storage.StringUtils;

public class SpecialFloatingMsgView extends LinearLayout {

    private TextView contentText;

    public SpecialFloatingMsgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialFloatingMsgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.BOTTOM);
        setBackgroundResource(R.mipmap.ic_broad_special_effect_bg);
        inflate(context, R.layout.layout_widget_special_floating_msg, this);
        contentText = findViewById(R.id.tv_content);
    }

    public boolean showMessage(ChatRoomMessage chatRoomMessage) {
        // The attachment must be a SpecialTextMsgFloatingAttachment, or the cast throws. Tags
        // outside 1 to 3, or an empty nick, return false and leave the previous text showing.
        if (chatRoomMessage == null || chatRoomMessage.getAttachment() == null) {
            return false;
        }
        SpecialTextMsgFloatingAttachment attachment = (SpecialTextMsgFloatingAttachment) (chatRoomMessage.getAttachment());
        if (attachment.getTag() <= 0 || attachment.getTag() > 3 || StringUtils.isEmpty(attachment.getNick())) {
            return false;
        }
        SpannableString info = buildSpannableText(attachment.getTag(), attachment.getNick());
        contentText.setText(info);
        return true;
    }

    /**
     * Tags 1 and 2 place the nick inside a formatted string. Any other tag, which after
     * showMessage's check means 3, appends the top-ten text after the nick.
     */
    private String buildText(int type, String nick) {
        return type == 1 ? getResources().getString(R.string.broad_exp_17_str, nick) :
                (type == 2 ? getResources().getString(R.string.broad_total_rank_str, nick) :
                        nick + getResources().getString(R.string.broad_top_ten_str));
    }

    private SpannableString buildSpannableText(int type, String nick) {
        String subName = StringUtils.ellipsize(nick, 6);
        String content = buildText(type, subName);
        SpannableString spannableString = new SpannableString(content);
        // Highlight offsets are fixed: the nick is taken to start at character 7 for tag 1, at 5
        // for tag 2 and at 0 for tag 3. The resource strings must keep those prefix lengths,
        // because a span that runs past the end of the text throws.
        if (type == 1) {
            applyHighlightColor(spannableString, 7, 7 + subName.length());
        } else if (type == 2) {
            applyHighlightColor(spannableString, 5, 5 + subName.length());
        } else {
            applyHighlightColor(spannableString, 0, subName.length());
        }
        return spannableString;
    }

    /**
     * Three-piece linear curve matching the one in the effect banner. Here 0.14 × 2.65 = 0.371 and
     * 0.371 + 0.71 × 0.06 = 0.4136 join the pieces, and input 1 gives 0.8111.
     */
    private static float easeCurve(float bx0, float bsg0, float bx1, float by1, float bsg1, float ly2, float lsg2, float x) {
        return x < bx0 ? x * bsg0 : (x < bx1 ? by1 + (x - bx0) * bsg1 : ly2 + (x - bx1) * lsg2);
    }

    private void applyHighlightColor(SpannableString spannableString, int start, int end) {
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_fffffcd8)),
                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public void playFloatAnimation(EmptyAnimationListener animationListener) {
        float startX = ScreenUtils.getScreenWidth();
        TranslateAnimation translateAnimation = new TranslateAnimation(
                startX, -startX, 0, 0);
        translateAnimation.setDuration(6000);
        translateAnimation.setInterpolator((input) -> easeCurve(0.14F, 2.65F, 0.85F, 0.37100002F, 0.06F, 0.41360003F, 2.65F, input));
        translateAnimation.setAnimationListener(animationListener);
        startAnimation(translateAnimation);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
    }


}
