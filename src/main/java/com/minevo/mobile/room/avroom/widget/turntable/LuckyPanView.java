/*
 * Draws a spinning prize wheel with one colored sector and one avatar per participant, driven by a
 * refresh loop. While the view is attached, a pool thread posts a message every 20 ms to a
 * main-looper handler, and that handler invalidates the view. Each onDraw paints the sectors, the
 * avatars and a two-frame background, then advances the start angle by the current speed.
 * setDetails sets the sectors and starts the avatar loads, and setIdleSpeed makes the wheel turn
 * at a steady speed. spinToPosition picks a starting speed whose slowing steps add up to two full
 * turns plus the chosen sector's offset, then the SpinListener is told when the spin ends.
 */
package com.minevo.mobile.room.avroom.widget.turntable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelridor.xchat_core.bean.TurntableDetails;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.ThreadUtil;
import com.minevo.mobile.R;

import java.lang.ref.WeakReference;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import util.CollectionUtils;

/**
 * @describe : 大转盘
 */
public class LuckyPanView extends View implements Runnable {

    /**
     * Frame counter for the background animation, cycling 0 to 39 in drawBackground.
     */
    private int frame;
    private final Bitmap frame0Bitmap;
    private final Bitmap frame1Bitmap;
    private final Paint bitmapPaint;

    private boolean spinning; // 是否正在旋转
    private RefreshHandler handler;
    private int count = 0; // 奖项个数
    private Paint arcPaint; // 转盘画笔
    private TurntableDetails details;
    /**
     * Degrees where sector 0 starts, measured as drawArc does (clockwise from 3 o'clock), so 270
     * puts it at the top; setDetails and startSpin reset it to 270.
     */
    private float startAngle = 270.0f; // 每个奖项起始角度
    private int padding; // 外环Padding
    /**
     * Degrees added to startAngle on each draw. At 0 the wheel stays still, and while spinning it
     * drops by 2 per frame.
     */
    private double spinSpeed; // 转盘旋转速度
    private int centerPos; // 转盘中心点x,y坐标
    private int panDiameter; // 转盘直径
    private boolean running;
    private Canvas canvas;
    private SpinListener listener;
    /**
     * Loaded avatars by participant index, and null slots draw defaultAvatar. setDetails replaces
     * the array, and AvatarTarget compares against it.
     */
    private Bitmap[] avatars;
    private Bitmap defaultAvatar;
    private static final int[] colors = new int[]{
            Color.parseColor("#9B1BFE"),
            Color.parseColor("#FF4392"),
            Color.parseColor("#FFEC3C"),
            Color.parseColor("#365AFF"),
            Color.parseColor("#FF4A33"),
            Color.parseColor("#FEA300"),
            Color.parseColor("#6DF11D"),
            Color.parseColor("#02EAEE"),
            Color.parseColor("#00A9FB"),
            Color.parseColor("#EA35F7")
    };

    public LuckyPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both background frames and the default avatar are decoded once here and reused on every
        // draw.
        frame0Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.turntable_pic_tumtable_00);
        frame1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.turntable_pic_tumtable_01);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setKeepScreenOn(true); // 屏幕常亮
        this.arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        avatars = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            ImageLoadUtils.loadImageAs(context, details.getParticipate().get(i).getAvatar(), new AvatarTarget(i));
        }
        defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.ic_default_male_user_avatar);
    }

    /**
     * Glide target that writes one downloaded avatar into its participant slot. It captures the
     * array that exists when the target is created.
     */
    private class AvatarTarget extends CustomTarget<Bitmap> {
        private final int index;
        private final Bitmap[] array = avatars;

        public AvatarTarget(int index) {
            this.index = index;
        }


        @Override
        public void onResourceReady(@NonNull Bitmap resource,
                                    @Nullable Transition<? super Bitmap> transition) {
            // A load started by an earlier setDetails can finish after the array was replaced.
            // This check drops such results.
            if (array == avatars) {
                avatars[index] = resource;
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }

    private void drawBackground() {
        // frame runs from 0 to 39. Frames 0–19 draw the first bitmap and 20–39 the second, so with
        // the 20 ms refresh each image shows for about 400 ms.
        if (frame == 40) {
            frame = 0;
        }
        if (frame < 20) {
            // Drawn as a square of the measured width, which onMeasure made equal to the height.
            // It is painted after the sectors, so it lies over them.
            canvas.drawBitmap(frame0Bitmap, null, new Rect(0, 0, getMeasuredWidth(), getMeasuredWidth()), null);
        } else if (frame < 40) {
            canvas.drawBitmap(frame1Bitmap, null, new Rect(0, 0, getMeasuredWidth(), getMeasuredWidth()), null);
        }
        frame++;
    }

    // 绘制每个奖项的头像
    private void drawAvatar(float startAngle, int index) {
        int width = panDiameter / 2;
        int img_width = width / 3;
        // Angle to the middle of the sector in radians. With 4 sectors and startAngle 270 it is 45
        // + 270 = 315 degrees.
        float angle = (float) (((360 / count) / 2 + startAngle) * (Math.PI / 180));
        // The avatar centre sits a third of the diameter out from the centre. On a 600 px wheel
        // that is 200 px out, and the image is 100 px wide.
        int x = (int) (centerPos + panDiameter / 3 * Math.cos(angle));
        int y = (int) (centerPos + panDiameter / 3 * Math.sin(angle));

        // 让图片区域位于绘制区域中心
        Rect rect = new Rect(x - (img_width / 2), y - (img_width / 2), x + (img_width / 2), y + (img_width / 2));
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        if (avatars[index] != null) {
            canvas.drawBitmap(avatars[index], null, rect, bitmapPaint);
        } else {
            canvas.drawBitmap(defaultAvatar, null, rect, bitmapPaint);
        }
    }

    // 绘制转盘的动态效果，指针的逻辑处理，指针每次转动都需重绘转盘
    private void drawWheel(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        try {
            RectF range = new RectF(padding, padding, padding + panDiameter, padding + panDiameter);
            // With no participants, a single plain disc is drawn instead of sectors.
            if (count == 0) {
                arcPaint.setColor(0xFFFEFFF2);
                canvas.drawArc(range, 0, 360.0f, true, arcPaint);
            } else {
                float tmpAngle = startAngle;
                float sweepAngle = 360.0f / count;
                for (int i = 0; i < count; i++) {
                    // Colors repeat every 10 sectors, so sector 12 takes colors[2].
                    if (i < colors.length) {
                        arcPaint.setColor(colors[i]);
                    } else {
                        arcPaint.setColor(colors[i % colors.length]);
                    }
                    // 绘制扇形
                    canvas.drawArc(range, tmpAngle, sweepAngle, true, arcPaint);
                    // 绘制每个奖项的头像
                    drawAvatar(tmpAngle, i);
                    tmpAngle += sweepAngle;
                }
            }

            // 一直旋转，触发下一次绘制事件
            drawBackground();
            // Rotation is applied after drawing, so the new angle shows on the next refresh.
            startAngle += spinSpeed;

            // 转盘正在旋转，更新旋转速度，直到速度为 1 时旋转结束
            if (spinning) {
                // Slows by 2 degrees per frame. The listener fires on the frame where the speed
                // first reaches 1 or less, and the block below then ends the spin, so it fires
                // once per spin.
                spinSpeed -= 2;
                if (spinSpeed <= 1) {
                    if (listener != null) {
                        listener.onSpinFinished();
                    }
                }
            }
            // This also runs when the wheel is not spinning, so any idle speed of 1 or less is
            // treated as stopped.
            if (spinSpeed <= 1) {
                spinSpeed = 0;
                spinning = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 开始旋转
    public void startSpin() {
        startAngle = 270.0f;
        spinning = true;
    }

    public void spinToPosition(int position) {
        // Sector width in whole degrees, e.g. 90 for 4 participants.
        float perAngle = (360 / count); //每格角度
        // Offset of the target sector, counted back from 360. Position 1 of 4 gives 360 - 90 * 2 =
        // 180, and its end is 270.
        float luckyStart = 360 - perAngle * (position+1);

        Log.e("LuckyPanView", "luckyStart "+ position + " 偏移" + luckyStart);

        float luckyEnd = luckyStart + perAngle;
        // For a whole even speed v, the per-frame steps v, v-2, …, 2 add up to v(v+2)/4 degrees.
        // This line solves v(v+2)/4 = 720 + luckyStart, which is two full turns plus the offset;
        // for offset 180 it gives about 59.0.
        final float start = (float) ((Math.sqrt((720 + luckyStart) * 16 + 4) - 2) / 2);//开始减速的初速度
        // An odd whole part is moved by 1 so the steps end on an even value. Here 59.0 rises to
        // 60.0, and the end bound 61.9 drops to 60.9.
        float startEdgeSpeed = (int)start % 2 != 0 ? start + 1 : start;

        final float start_1 = (float) ((Math.sqrt((720 + luckyEnd) * 16 + 4) - 2) / 2);
        float endEdgeSpeed = (int)start_1 % 2 != 0 ? start_1 - 1 : start_1;

        double math = Math.random();
        // The random pick is clamped to 0.2–0.8, so the final speed stays away from both sector
        // edges.
        math = math < 0.2 ? 0.2 : math;
        math = math > 0.8 ? 0.8 : math;
        float speed = (float)(startEdgeSpeed + (endEdgeSpeed- startEdgeSpeed) * math);

        Log.e("LuckyPanView", "变量 v1 = " + startEdgeSpeed + " v2 = " + endEdgeSpeed);
        spinSpeed = speed;
        // startSpin resets startAngle to 270, so the planned rotation always counts from the same
        // start.
        startSpin();
    }

    public void setIdleSpeed(){
        // Steady idle rotation of 40 degrees per frame with no slowing, because slowing only runs
        // while spinning.
        spinSpeed = 40;
        spinning = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new handler is made on each attach. run copies it into a local on every pass, so
        // clearing it on detach simply stops the posts.
        handler = new RefreshHandler(this);
        // 转盘刷新线程 运行中 调用绘制代码
        running = true;
        // The loop runs on a pool thread until onDetachedFromWindow clears running.
        ThreadUtil.getThreadPool().execute(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        if (handler != null) {
            // Drops refresh messages already queued, so no invalidate arrives after detach.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawBackground and drawAvatar draw through this stored canvas rather than a parameter,
        // so they only work during onDraw.
        this.canvas = canvas;
        drawWheel(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view is forced to a square of the smaller side. At width 1080 and 3x density, the 45
        // dp padding is 135 px, which leaves an 810 px wheel centred at 540.
        int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
        padding = ConvertUtils.dp2px(45.0f);
        ConvertUtils.dp2px(2.0f);
        // 转盘直径 = 实际大小 - 2 * 转盘到边界Padding值
        panDiameter = width - padding * 2;
        centerPos = width / 2;
        setMeasuredDimension(width, width);
    }

    @Override
    public void run() {
        while (running) {
            RefreshHandler h = handler;
            if (h != null) {
                h.sendEmptyMessage(1);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setDetails(TurntableDetails details) {
        this.details = details;
        startAngle = 270.0f;
        // An empty list keeps the old avatars array, but count 0 makes drawWheel draw the plain
        // disc.
        if (CollectionUtils.isEmpty(details.getParticipate())) {
            count = 0;
        } else {
            count = details.getParticipate().size();
            // A fresh array makes loads from earlier calls no longer match, which is what
            // AvatarTarget checks for.
            avatars = new Bitmap[count];
            for (int i = 0; i < count; i++) {
                ImageLoadUtils.loadImageAs(getContext(), details.getParticipate().get(i).getAvatar(), new AvatarTarget(i));
            }
        }
    }

    /**
     * Runs on the main looper so invalidate happens on the UI thread. It holds the view weakly so
     * queued messages do not keep a detached view in memory.
     */
    public static class RefreshHandler extends Handler {
        private final WeakReference<LuckyPanView> viewRef;

        public RefreshHandler(LuckyPanView view) {
            super(Looper.getMainLooper());
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 判空
            LuckyPanView theView = viewRef.get();
            if (theView == null) {
                return;
            }

            theView.invalidate();
        }
    }

    public void setLuckyPanViewListener(SpinListener listener) {
        this.listener = listener;
    }

    /**
     * Called from drawWheel on the main thread when a spin slows to a stop.
     */
    public interface SpinListener {
        void onSpinFinished();
    }
}
