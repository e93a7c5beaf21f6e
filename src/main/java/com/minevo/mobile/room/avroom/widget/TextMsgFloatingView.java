/*
 * Floating banner for one text message with the sender's nickname and avatar. Callers fill it
 * through showAttachment and then call startFloatAnimation, whose listener receives the slide's
 * animation callbacks. Detaching the view clears the animation.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.xchat_core.im.attachment.TextMsgFloatingAttachment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.other.EmptyAnimationListener;

import app.storage.StringUtils;

public class TextMsgFloatingView extends ConstraintLayout {

    private DrawableTextView contentView;
    private AppCompatImageView avatarView;
    private TextView nicknameView;

    public TextMsgFloatingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextMsgFloatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // inflate views
        View.inflate(context, R.layout.layout_widget_text_msg_floating, this);
        contentView = findViewById(R.id.dt_content);
        avatarView = findViewById(R.id.avatar_rounded_image_view);
        nicknameView = findViewById(R.id.nickname_text_view);
    }

    /**
     * 修正昵称长度
     */
    private String formatNickname(String nickname) {
        // Empty nicknames fall back to the app name, and longer ones keep 8 characters, so
        // "ABCDEFGHIJ" becomes "ABCDEFGH...".
        if (StringUtils.isEmpty(nickname)) {
            return getResources().getString(R.string.app_name);
        }
        return nickname.length() > 8 ? nickname.substring(0, 8) + "..." : nickname;
    }

    /**
     * 插值器
     */
    private static float interpolate(
            float bound1,
            float offset1,
            float bound2,
            float offset2,
            float offset3,
            float offset4,
            float offset5,
            float x
    ) {
        // Three linear pieces of the elapsed fraction x, with slopes offset1, offset3 and offset5,
        // split at bound1 and bound2. The offsets join the pieces: with the values used, 2.65 ×
        // 0.14 = 0.371 and 0.371 + 0.06 × 0.71 = 0.4136.
        if (x < bound1) {
            return offset1 * x;
        }
        if (x < bound2) {
            return offset2 + offset3 * (x - bound1);
        }
        return offset4 + offset5 * (x - bound2);
    }

    /**
     * 展示内容
     */
    public void showAttachment(Context context, TextMsgFloatingAttachment attachment) {
        contentView.setText(attachment.getContent());
        nicknameView.setText(formatNickname(attachment.getNick()));
        // Avatar loading is skipped once the context's activity is no longer alive.
        if (ActivityUtils.isActivityAlive(context)) {
            ImageLoadUtils.loadAvatar(context, attachment.getAvatar(), avatarView, true);
        }
    }

    /**
     * 开始浮动动画
     */
    public void startFloatAnimation(EmptyAnimationListener listener) {
        // Pixel offsets run from one screen width right of the view's place to one screen width
        // left of it, with no vertical move.
        TranslateAnimation animation = new TranslateAnimation(
                ScreenUtils.getScreenWidth(),
                -ScreenUtils.getScreenWidth(),
                0,
                0
        );
        animation.setDuration(6000);
        // Over 6000 ms the banner rushes in for 840 ms, creeps until 5100 ms, and then rushes out
        // at the opening speed.
        animation.setInterpolator(elapsed -> interpolate(0.14f, 2.65f, 0.85f, 0.37100002f, 0.06f, 0.41360003f, 2.65f, elapsed));
        animation.setAnimationListener(listener);
        startAnimation(animation);
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }
}
