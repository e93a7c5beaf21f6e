/*
 * Quarter-circle countdown indicator whose gradient arc shrinks from 90 degrees to nothing while
 * its tagged timer runs. restart starts a fresh timer; each tick lowers progressTicks, requests a
 * redraw and is passed on, along with the finish, to the registered CountDownCallback. reset stops
 * and detaches the timer and restores the full arc. Shapes are drawn on an oval twice the view's
 * size, so the oval's top-left quarter fills the view.
 */
package com.minevo.mobile.room.avroom.widget.combo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources.StyleableIds;
import com.minevo.mobile.R;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Desc: 自定义进度扇形
 */
public class SectorProgressView extends View implements CountDownCallback {

    private int width;
    private int height;

    private float strokeWidth;

    // 画笔
    private Paint basePaint;
    private Paint progressPaint;
    private Paint glowPaint;

    // 线条渐变
    private LinearGradient progressGradient;
    private LinearGradient glowGradient;

    // 总倒计时
    private int totalDuration;
    // 倒计时动画份数
    private int progressTicks;

    // 渐变色
    private int startColor;
    private int endColor;
    private int glowStartColor;
    private int glowEndColor;

    // 倒计时
    private TaggedCountDownTimer countDownTimer;

    // 连击倒计时回调
    private CountDownCallback countDownListener;

    // 画图的区域
    private RectF baseRect;
    private RectF progressRect;
    private RectF glowRect;

    public void setOnCountDownListener(CountDownCallback countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * A new timer sets progressTicks to 50, a full arc at 1.8 degrees per tick. The interval is
     * totalDuration / 52 in integer math: the default 3250 gives 62 ms, which is about 53 ticks
     * over the 3270 ms run, so the count goes past 0.
     */
    private TaggedCountDownTimer ensureTimer() {
        if (countDownTimer == null) {
            countDownTimer = new TaggedCountDownTimer(totalDuration, totalDuration / 52, "SectorProgressView");
            countDownTimer.setListener(this);
            progressTicks = 50;
        }

        return countDownTimer;
    }

    @Override
    public void onTick(long millisUntilFinished, String tag) {
        // postInvalidate lets the redraw be requested from any thread.
        if (countDownListener != null) {
            countDownListener.onTick(millisUntilFinished, tag);
        }
        progressTicks--;
        postInvalidate();
    }

    @Override
    public void onFinish(String tag) {
        // This last decrement may take progressTicks below 0, which onDraw clamps; the listener
        // hears of the finish after the redraw is queued.
        progressTicks--;
        postInvalidate();
        if (countDownListener != null) {
            countDownListener.onFinish(tag);
        }
    }

    public void restart() {
        // Dropping the old timer makes ensureTimer build a new one and refill the arc to 50 ticks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = ensureTimer();
        countDownTimer.start();
    }

    public void reset() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.setListener(null);
            countDownTimer = null;
        }

        // While idle, the view shows the full arc.
        progressTicks = 50;
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // 释放倒计时资源
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.setListener(null);
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public SectorProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectorProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SectorProgressView, defStyleAttr, 0);
        strokeWidth = typedArray.getDimension(R.styleable.SectorProgressView_spvStrokeWidth, ConvertUtils.dp2px(8.0F));
        totalDuration = typedArray.getInteger(R.styleable.SectorProgressView_spvDuration, 3250);
        // Until the first restart or reset, the arc is drawn at this attribute value, default 0,
        // times 1.8 degrees.
        progressTicks = typedArray.getInteger(R.styleable.SectorProgressView_spvStartAngle, 0);
        typedArray.recycle();

        // 初始化渐变色
        startColor = Color.parseColor("#496EFF");
        endColor = Color.parseColor("#FFFA9DEF");
        glowStartColor = Color.parseColor("#F75DFF");
        glowEndColor = Color.parseColor("#496EFF");

        // 初始化画笔
        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setColor(Color.TRANSPARENT);
        glowPaint = new Paint();
        glowPaint.setAntiAlias(true);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * The sweep is progressTicks × 1.8, clamped at 0, so 50 ticks draw 90 degrees and 25 draw 45,
     * starting at 180 degrees, the left side of the oval.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 计算当前倒计时数值
        int sweepArc = Math.max(0, (int) (progressTicks * 1.8));

        // 绘制基本扇形背景
        canvas.drawArc(baseRect, 180, 90, true, basePaint);

        // 绘制扇形倒计时
        if (progressGradient == null) {
            // Each gradient is built on the first draw and then reused, so it keeps the size seen
            // at that time; this one runs vertically over the oval's full height, twice the view's
            // height.
            progressGradient = new LinearGradient(width << 1, 0, width << 1, height << 1, startColor, endColor, Shader.TileMode.REPEAT);
        }
        progressPaint.setShader(progressGradient);
        canvas.drawArc(progressRect, 180, sweepArc, false, progressPaint);

        // 绘制内层渐变扇形
        if (glowGradient == null) {
            glowGradient = new LinearGradient(width * 2 - strokeWidth, 0,
                    width * 2 - strokeWidth, height * 2, glowStartColor, glowEndColor, Shader.TileMode.REPEAT);
        }
        glowPaint.setShader(glowGradient);
        // Drawn last and inset by 1.25 stroke widths, the glow wedge covers the inner progress
        // fill, leaving the progress visible as a band along the outer curve.
        canvas.drawArc(glowRect, 180, 90, true, glowPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Under any mode that is not exact, the earlier size is kept, which is 0 before any exact
        // pass.
        if (measureWSpecMode == MeasureSpec.EXACTLY && measureHSpecMode == MeasureSpec.EXACTLY) {
            width = measuredWidth;
            height = measuredHeight;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 初始化绘图区域
        baseRect = new RectF(0, 0, width << 1, height << 1);
        // The glow rectangle is inset only on the left and top, the sides the drawn quarter
        // reaches; the progress rectangle is inset one stroke width on every side to keep its
        // stroke within the oval.
        glowRect = new RectF(strokeWidth * 1.25f,
                strokeWidth * 1.25f,
                width << 1,
                height << 1);
        progressRect = new RectF(strokeWidth,
                strokeWidth,
                width * 2 - strokeWidth,
                height * 2 - strokeWidth);
    }
}
