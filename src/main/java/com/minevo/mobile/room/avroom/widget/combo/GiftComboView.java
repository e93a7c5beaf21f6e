/*
 * Combo button that resends a gift, pinned to the bottom right of a room layout.
 * setupGiftComboView stores the gift and, when the view is hidden, grows it in. The end of that
 * animation starts two timers: this view's timer, which counts the shown number down from 20, and
 * the sector view's timer, which shrinks its arc. Each tap resends through the listener and
 * restarts both. When the sector timer finishes, the view shrinks out and clears the gift, and it
 * shows again if a new gift arrived during the hide.
 */
package com.minevo.mobile.room.avroom.widget.combo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.utils.Dimens;

import java.util.List;
import java.util.Locale;

/**
 * 连击控件
 */
public class GiftComboView extends FrameLayout implements CountDownCallback {

    /**
     * Gift resent on each tap; null means nothing to send, and it is cleared when the hide ends.
     */
    private GiftReceiveInfo giftInfo;

    // 扇形进度
    private SectorProgressView sectorView;
    // 连击次数
    private TextView comboNumView;
    // 计数
    private int comboCount = 21;

    // 倒计时
    private TaggedCountDownTimer sectorTimer;

    // 监听
    private OnSendGiftComboClickListener sendListener;

    public interface OnSendGiftComboClickListener {

        void onSendCombo(int giftId, long uid, List<Long> targetUids, int giftNum);

    }

    /**
     * 连击点击发送
     */
    private void onComboClick(View view) {
        sendCombo();
    }

    /**
     * 发送连击
     */
    private void sendCombo() {
        // A tap with no stored gift hides the view instead of sending.
        if (giftInfo == null) {
            playHideAnimation();
            return;
        }

        // Restarting both timers on each tap gives a fresh full countdown and pushes back the
        // hide.
        startCountDown();
        if (sectorView != null) {
            sectorView.restart();
        }
        // 回调发送
        if (sendListener != null) {
            List<Long> targetUids = giftInfo.getTargetUids();
            sendListener.onSendCombo(giftInfo.getGiftId(), giftInfo.getTargetUid(), targetUids, giftInfo.getGiftNum());
        }
    }

    /**
     * 开始连击倒计时
     */
    private void startCountDown() {
        // Dropping the old timer first makes createTimer build a new one and reset comboCount to
        // 21; a kept timer would skip that reset.
        if (sectorTimer != null) {
            sectorTimer.cancel();
            sectorTimer = null;
        }
        sectorTimer = createTimer();
        sectorTimer.start();
    }

    /**
     * 初始化连击定时器
     */
    private TaggedCountDownTimer createTimer() {
        if (sectorTimer == null) {
            // The base class adds 20 ms, so this runs 3065 ms with a tick about every 138 ms, the
            // first at once. Each tick shows --comboCount, so the number reads 20, 19 and so on
            // down to 0, where the guard in onTick holds it.
            sectorTimer = new TaggedCountDownTimer(3045, 138, "GiftComboView");
            sectorTimer.setListener(this);
            comboCount = 21;
        }
        return sectorTimer;
    }

    /**
     * 显示动画，显示连击后开始执行倒计时
     */
    private void playShowAnimation() {
        ObjectAnimator comboValueAnimator = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        );
        // Scaling about the bottom-right corner grows the button out of the corner that
        // addToLayout pins it to.
        setPivotX(getWidth());
        setPivotY(getHeight());
        comboValueAnimator.setDuration(500);
        comboValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(View.VISIBLE);
                comboNumView.setEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Countdowns start only after the 500 ms grow-in, so the animation does not eat
                // into the combo window.
                startCountDown();
                if (sectorView != null) {
                    sectorView.restart();
                }
            }
        });
        comboValueAnimator.start();
    }

    /**
     * 隐藏动画，隐藏连击控件
     */
    private void playHideAnimation() {
        // The end callback compares against this to spot a gift stored by setupGiftComboView
        // during the hide; the view is still visible then, so that call did not start a show
        // itself.
        final GiftReceiveInfo hidingInfo = giftInfo;
        ObjectAnimator comboValueAnimator = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        );
        comboValueAnimator.setDuration(500);
        comboValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Disabling the button keeps taps from sending while the view shrinks.
                comboNumView.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (sectorView != null) {
                    sectorView.reset();
                }
                // A gift set up while hiding is shown again once the hide ends.
                GiftReceiveInfo pendingInfo = giftInfo != hidingInfo ? giftInfo : null;
                giftInfo = null;
                // The count is reset and pre-decremented, so the hidden button already reads 20
                // for the next show.
                comboCount = 21;
                comboNumView.setText(String.format(
                        Locale.US,
                        getContext().getString(R.string.combo_num_count),
                        --comboCount
                ));
                setVisibility(INVISIBLE);
                if (pendingInfo != null) {
                    giftInfo = pendingInfo;
                    playShowAnimation();
                }
            }
        });
        comboValueAnimator.start();
    }

    @Override
    public void onTick(long millisUntilFinished, String tag) {
        // The sector view forwards its own ticks here as well, tagged SectorProgressView; only
        // this view's timer changes the number.
        if (tag.equals("GiftComboView")) {
            if (comboCount >= 1) {
                comboNumView.setText(String.format(
                        Locale.US,
                        getContext().getString(R.string.combo_num_count),
                        --comboCount
                ));
            }
        }
    }

    @Override
    public void onFinish(String s) {
        // Only the sector timer's finish hides the view; this view's own timer finishing is
        // ignored.
        if (s.equals("SectorProgressView")) {
            playHideAnimation();
        }
    }

    public GiftComboView(Context context) {
        this(context, null);
    }

    private void inflateLayout(Context context) {
        // inflate layout
        View.inflate(context, R.layout.layout_widget_gift_combo, this);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);

        // 默认不可见
        setVisibility(INVISIBLE);

        comboNumView = findViewById(R.id.tv_combo);
        sectorView = findViewById(R.id.spv_view);

        // 设置点击
        comboNumView.setOnClickListener(this::onComboClick);
        // 设置倒计时监听
        sectorView.setOnCountDownListener(this);
    }

    public GiftComboView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftComboView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * 添加到排好位置的布局
     */
    public void addToLayout(RelativeLayout relativeLayout) {
        // A null layout is ignored; otherwise the view gets a 120 dp square at the parent's bottom
        // right.
        if (relativeLayout != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    Dimens.INSTANCE.dpToPx(120),
                    Dimens.INSTANCE.dpToPx(120)
            );
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            setLayoutParams(params);
            relativeLayout.addView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 释放倒计时资源
        if (sectorView != null) {
            // Resetting the sector view and removing this timer's listener stops further callbacks
            // from reaching this view after it detaches.
            sectorView.reset();
            sectorView = null;
        }
        if (sectorTimer != null) {
            sectorTimer.cancel();
            sectorTimer.setListener(null);
            sectorTimer = null;
        }
        comboCount = 21;
        giftInfo = null;
    }

    /**
     * 设置连击点击监听
     */
    public void setOnSendGiftComboClickListener(OnSendGiftComboClickListener listener) {
        sendListener = listener;
    }

    /**
     * 设置连击的礼物信息
     */
    public void setupGiftComboView(GiftReceiveInfo giftInfo) {
        // When visible, only the stored gift changes and the next tap sends it; when hidden, the
        // show animation starts the countdowns at its end.
        this.giftInfo = giftInfo;
        if (getVisibility() == INVISIBLE) {
            playShowAnimation();
        }
    }
}
