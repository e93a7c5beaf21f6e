/*
 * Sliding banner for a recharge or gift attachment. setupRoomEffectCommonView copies the target
 * uid, room uid, room type and a recharge flag from the attachment and writes the formatted text.
 * A click then uses those fields either to open the user's profile (recharge) or to ask the
 * listener to enter the sender's room after several checks. resetState and detaching the view zero
 * the same fields.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;
import com.pelridor.xchat_core.im.attachment.RoomCommonGiftAttachment;
import com.pelridor.xchat_core.im.attachment.RoomCommonRechargeAttachment;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity;
import com.minevo.mobile.room.avroom.other.EmptyAnimationListener;

import app.storage.ToastUtils2;
import app.storage.StringUtils;

public class RoomEffectCommonView extends ConstraintLayout {
    private TextView contentText;
    private boolean isRecharge;
    private long targetUid;
    private long roomUid;
    private int roomType;
    private OnEffectViewClickListener effectClickListener;

    public RoomEffectCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomEffectCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_room_effect_common, this);
        contentText = findViewById(R.id.tv_target_content);
        // The checks run in order: owner on mic, then room type 8, then no current room, then
        // already in that room. Each failing check shows a toast and stops. Only when all pass and
        // a listener is set does onEnterRoom receive targetUid, roomUid and roomType. The "already
        // in" test compares the current room's uid with targetUid and its type with roomType.
        setOnClickListener((view) -> {
            if (isRecharge) {
                UserInfoActivity.Companion.start(context, this.targetUid);
            } else {
                RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
                if (AvRoomDataManager.get().isOwnerOnMic()) {
                    ToastUtils2.showShortToastRes(R.string.s_cannot_operate_in_current_state);
                } else if (this.roomType == 8) {
                    ToastUtils2.showShortToastRes(R.string.s_the_user_who_sent_the_gift_is_in_the_exclusive_room_and_cannot_enter);
                } else if (currentRoomInfo == null) {
                    ToastUtils2.showShortToastRes(R.string.s_cannot_operate_in_current_state);
                } else if (currentRoomInfo.getUid() == this.targetUid && currentRoomInfo.getType() == this.roomType) {
                    ToastUtils2.showShortToastRes(R.string.empty_s_you_are_already_in_the_live_room2);
                } else if (this.effectClickListener != null) {
                    this.effectClickListener.onEnterRoom(this.targetUid, this.roomUid, this.roomType);
                }
            }
        });
    }

    private void setEffectText(String targetName, String who, String target, boolean effectDetect) {
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append(getContext().getString(R.string.todo68, new Object[]{this.getDisplayName(targetName), who, target}));
        this.contentText.setText(content);
    }

    /**
     * Names longer than six characters keep the first six plus "...", so "Alexander" becomes
     * "Alexan...". A null or empty name is replaced by the app name.
     */
    private String getDisplayName(String name) {
        if (StringUtils.isNotEmpty(name)) {
            return name.length() > 6 ? name.substring(0, 6) + "..." : name;
        } else {
            return this.getContext().getResources().getString(R.string.app_name);
        }
    }

    /**
     * Piecewise-linear curve in three segments: slope bsg0 up to bx0, then slope bsg1 starting
     * from by1 until bx1, then slope lsg2 starting from ly2. With the values in
     * startEffectAnimation the pieces join: 0.17 × 2.65 = 0.4505 and 0.4505 + 0.58 × 0.06 =
     * 0.4853. The banner therefore moves fast, nearly stops between 0.17 and 0.75 of the duration,
     * then speeds up, and input 1 gives 1.1478.
     */
    private static float easeCurve(float bx0, float bsg0, float bx1, float by1, float bsg1, float ly2, float lsg2, float static_frame) {
        return static_frame < bx0 ? static_frame * bsg0 : (static_frame < bx1 ? by1 + (static_frame - bx0) * bsg1 : ly2 + (static_frame - bx1) * lsg2);
    }

    public OnEffectViewClickListener getListener() {
        return this.effectClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.targetUid = 0L;
        this.roomUid = 0L;
        this.roomType = 0;
        this.isRecharge = false;
        this.clearAnimation();
    }

    public void resetState() {
        this.targetUid = 0L;
        this.roomUid = 0L;
        this.roomType = 0;
        this.isRecharge = false;
    }

    public void startEffectAnimation(EmptyAnimationListener animationListener) {
        float measuredWidth = ScreenUtils.getScreenWidth();
        // Slides horizontally from the value of ScreenUtils.getScreenWidth() to its negative over 6 seconds.
        TranslateAnimation animation = new TranslateAnimation(measuredWidth, -measuredWidth, 0.0F, 0.0F);
        animation.setDuration(6000L);
        animation.setInterpolator((input) -> easeCurve(0.17F, 2.65F, 0.75F, 0.4505F, 0.06F, 0.4853F, 2.65F, input));
        animation.setAnimationListener(animationListener);
        this.startAnimation(animation);
    }

    public void setOnEffectViewClickListener(OnEffectViewClickListener listener) {
        this.effectClickListener = listener;
    }

    public void setupRoomEffectCommonView(IMCustomAttachment attachment) {
        // Only attachment kinds 50 and 51 are handled; any other value leaves the fields and text
        // unchanged. The casts require those kinds to arrive as the matching attachment classes,
        // or they throw ClassCastException.
        if (attachment.getFirst() == 50) {
            RoomCommonRechargeAttachment rechargeAttachment = (RoomCommonRechargeAttachment) attachment;
            this.isRecharge = true;
            this.targetUid = rechargeAttachment.getUid();
            this.setEffectText(rechargeAttachment.getNick(), this.getContext().getString(R.string.todo66), rechargeAttachment.getGold(), true);
        } else if (attachment.getFirst() == 51) {
            RoomCommonGiftAttachment giftAttachment = (RoomCommonGiftAttachment) attachment;
            this.isRecharge = false;
            this.targetUid = giftAttachment.getUid();
            this.roomUid = giftAttachment.getRoomUid();
            this.roomType = giftAttachment.getRoomType();
            this.setEffectText(giftAttachment.getNick(), this.getContext().getString(R.string.todo67), giftAttachment.getGiftTotalCount(), false);
        }

    }

    public interface OnEffectViewClickListener {
        void onEnterRoom(long uid, long roomId, int roomType);
    }

}
