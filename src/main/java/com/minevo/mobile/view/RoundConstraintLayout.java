/*
 * ConstraintLayout that paints its own rounded background and optional border in onDraw rather
 * than through a background drawable. Attributes are read once in the constructor. Each draw
 * clamps radii and border width to half the smaller side, fills unset corners from the shared
 * radius, strokes the border inset by half its width and fills the body inset by the full width.
 * It then restores the unclamped values so a later size change clamps from the originals. A
 * gradient goes to the border when useGradient is on and to the fill otherwise.
 */
package com.minevo.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.StyleableIds;

/**
 * 实现圆角、边框、渐变色背景功能的ConstraintLayout
 */
public class RoundConstraintLayout extends ConstraintLayout {

    // 圆角半径
    private float radius;
    // 四个角的圆角半径
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;

    // 是否不限制圆角、边框范围
    private boolean noClamp;

    // 边框宽度
    private float borderWidth;
    // 边框色
    private int borderColor = Color.TRANSPARENT;
    // 边框透明度
    private float borderAlpha = 1f;

    // 虚线效果
    private float dashOff;
    private float dashOn;

    // 背景色
    private int backgroundColor = Color.TRANSPARENT;
    // 背景透明度
    private float backgroundAlpha = 1f;
    // 渐变色开始
    private int gradientStartColor;
    // 渐变色结束
    private int gradientEndColor;
    // 渐变角度
    private int gradientAngle;
    // 渐变效果开关
    private boolean useGradient;

    /**
     * Drawing objects are created once in initPaint and reused by every onDraw.
     */
    private RectF rectF;
    private Paint paint;
    private Path path;
    private float[] radii;
    private DashPathEffect dashEffect;

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void drawRoundRect(Canvas canvas, float border) {
        rectF.set(0, 0, getWidth(), getHeight());
        // Example: radius 20 and border 4 stroke the border on a rect inset 2 with corner radius
        // 18, then fill a rect inset 4 with radius 16, which keeps the two curves concentric.
        rectF.inset(border, border);
        // 这里根据border做一层缩小一点点，防止出现部分2种圆角的连接处路由漏出一小块
        setRadiiArray(topLeftRadius - border, topRightRadius - border, bottomRightRadius - border, bottomLeftRadius - border);
        path.reset();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        // 不闭合强制画一条到左上顶点的线段，导致设置了有DashPathEffect无法显示正确的虚线效果
        path.close();
        canvas.drawPath(path, paint);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // setWillNotDraw设置false才会回调onDraw方法
        setBackgroundColor(Color.TRANSPARENT);

        if (attrs != null) {
            // The numeric indexes below are positions in the StyleableIds array, so they must stay
            // in step with that array's order.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.RoundConstraintLayout);

            // Dimensions are read as whole pixels; a missing attribute leaves 0, meaning no
            // radius, border or dash.
            radius = typedArray.getDimensionPixelSize(13, 0);
            topLeftRadius = typedArray.getDimensionPixelSize(15, 0);
            topRightRadius = typedArray.getDimensionPixelSize(16, 0);
            bottomRightRadius = typedArray.getDimensionPixelSize(6, 0);
            bottomLeftRadius = typedArray.getDimensionPixelSize(7, 0);

            borderWidth = typedArray.getDimensionPixelSize(5, 0);
            dashOff = typedArray.getDimensionPixelSize(3, 0);
            dashOn = typedArray.getDimensionPixelSize(4, 0);
            borderColor = typedArray.getColor(2, Color.TRANSPARENT);
            borderAlpha = typedArray.getFloat(1, 1f);
            backgroundAlpha = typedArray.getFloat(0, 1f);
            backgroundColor = typedArray.getColor(8, Color.TRANSPARENT);
            gradientStartColor = typedArray.getColor(12, Color.TRANSPARENT);
            gradientEndColor = typedArray.getColor(11, Color.TRANSPARENT);
            gradientAngle = typedArray.getInt(9, 0);
            useGradient = typedArray.getBoolean(10, false);

            noClamp = typedArray.getBoolean(14, false);
            typedArray.recycle();
        }

        // Runs after the attributes are read because the dash effect is built from dashOn and
        // dashOff; with no attributes every dimension is 0.
        initPaint();
    }

    private void initPaint() {
        rectF = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        path = new Path();
        radii = new float[8];
        // The interval array holds the on length, then the off length. No setter rebuilds it, so
        // dash sizes are fixed after construction.
        dashEffect = new DashPathEffect(new float[]{dashOn, dashOff}, 0);
    }

    private void clampRadii() {
        // 防止给的半径过大导致显示异常，根据控件大小限制角圆角半径
        if (!noClamp) {
            // Example: a 200x80 view gives a limit of 40, so a radius of 60 draws as 40; noClamp
            // skips this and allows any size.
            float maximum = Math.min(getWidth(), getHeight()) * 1f / 2;
            radius = Math.min(maximum, radius);
            topLeftRadius = Math.min(maximum, topLeftRadius);
            topRightRadius = Math.min(maximum, topRightRadius);
            bottomRightRadius = Math.min(maximum, bottomRightRadius);
            bottomLeftRadius = Math.min(maximum, bottomLeftRadius);
            borderWidth = Math.min(maximum, borderWidth);
        }

        // 如果只设置了radius，其他角赋值为radius的值
        if (radius != 0) {
            topLeftRadius = topLeftRadius == 0 ? radius : topLeftRadius;
            topRightRadius = topRightRadius == 0 ? radius : topRightRadius;
            bottomRightRadius = bottomRightRadius == 0 ? radius : bottomRightRadius;
            bottomLeftRadius = bottomLeftRadius == 0 ? radius : bottomLeftRadius;
        }
    }

    private LinearGradient getGradient() {
        float x0, y0, x1, y1;

        // 渐变色的方向是VIEW的对角线投射到的线的方向
        float left = borderWidth;
        float top = borderWidth;
        float right = getWidth() - borderWidth;
        float bottom = getHeight() - borderWidth;

        // The angle is matched exactly against the eight enum values; 315, for instance, runs from
        // top-left to bottom-right.
        if (gradientAngle == GradientAngle.angleOf(GradientAngle.RIGHT)) {
            // 从左到右
            x0 = left;
            y0 = top;
            x1 = right;
            y1 = top;
        } else if (gradientAngle == GradientAngle.angleOf(GradientAngle.BOTTOM)) {
            // 从上到下
            x0 = left;
            y0 = top;
            x1 = left;
            y1 = bottom;
        } else if (gradientAngle == GradientAngle.angleOf(GradientAngle.LEFT)) {
            // 从右到左
            x0 = right;
            y0 = top;
            x1 = left;
            y1 = top;
        } else if (gradientAngle == GradientAngle.angleOf(GradientAngle.TOP)) {
            // 从下到上
            x0 = left;
            y0 = bottom;
            x1 = left;
            y1 = top;
        } else if (gradientAngle == GradientAngle.angleOf(GradientAngle.BOTTOM_RIGHT)) {
            // 从左上到右下
            x0 = left;
            y0 = top;
            x1 = right;
            y1 = bottom;
        } else if (gradientAngle == GradientAngle.angleOf(GradientAngle.TOP_RIGHT)) {
            // 从左下到右上
            x0 = left;
            y0 = bottom;
            x1 = right;
            y1 = top;
        } else if (gradientAngle == GradientAngle.angleOf(GradientAngle.BOTTOM_LEFT)) {
            // 从右上到左下
            x0 = right;
            y0 = top;
            x1 = left;
            y1 = bottom;
        } else if (gradientAngle == GradientAngle.angleOf(GradientAngle.TOP_LEFT)) {
            // 从右下到左上
            x0 = right;
            y0 = bottom;
            x1 = left;
            y1 = top;
        } else {
            // Any other angle, including one that is not a multiple of 45, leaves both points at
            // the origin.
            x0 = 0;
            y0 = 0;
            x1 = 0;
            y1 = 0;
        }

        return new LinearGradient(x0, y0, x1, y1, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
    }

    private void setRadiiArray(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        // Each corner takes an x and a y radius, in the clockwise order top-left, top-right,
        // bottom-right, bottom-left that Path.addRoundRect expects.
        radii[0] = topLeftRadius;
        radii[1] = topLeftRadius;

        radii[2] = topRightRadius;
        radii[3] = topRightRadius;

        radii[4] = bottomRightRadius;
        radii[5] = bottomRightRadius;

        radii[6] = bottomLeftRadius;
        radii[7] = bottomLeftRadius;
    }

    /**
     * 设置四个角的圆角半径
     * 注意：值为0的角会沿用radius
     */
    public void setRadii(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        invalidate();
    }

    /**
     * 设置圆角半径，四个角的圆角半径会重置并沿用此值
     */
    public void setRadius(float radius) {
        this.radius = radius;
        // 四个角置为0，绘制时会继承radius的值
        setRadii(0, 0, 0, 0);
        invalidate();
    }

    /**
     * Takes effect on the next draw, where it is still clamped to half the smaller side unless
     * noClamp is set.
     */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBackgroundAlpha(float backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
        invalidate();
    }

    public void setBorderAlpha(float borderAlpha) {
        this.borderAlpha = borderAlpha;
        invalidate();
    }

    /**
     * Only visible when no gradient colour is set or when useGradient is on; otherwise the fill
     * uses the gradient.
     */
    public void setColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Snapshot of the configured values; clampRadii overwrites the fields, and they are
        // restored at the end of the draw.
        float[] stored = {radius, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius, borderWidth};
        clampRadii();

        // 1. 绘制边框
        if (borderWidth > 0) {
            if (useGradient) {
                // With a shader the paint alpha is forced to opaque, so transparency comes from
                // the gradient colours themselves.
                paint.setAlpha(255);
                paint.setShader(getGradient());
            } else {
                paint.setColor(borderColor);
                // setColor runs first because it also resets alpha. A transparent colour draws
                // nothing; otherwise a borderAlpha of 0.5 gives 127.
                paint.setAlpha(borderColor == Color.TRANSPARENT ? 0 : (int) (255 * borderAlpha));
                paint.setShader(null);
            }
            paint.setStrokeWidth(borderWidth);
            paint.setStyle(Paint.Style.STROKE);
            // Dashes apply only when both lengths are positive.
            paint.setPathEffect(dashOn > 0 && dashOff > 0 ? dashEffect : null);
            // 这里的圆角，会与实际这里圆角有些差异
            drawRoundRect(canvas, borderWidth / 2);
        }

        // 2. 绘制背景
        if (!useGradient && (gradientStartColor != Color.TRANSPARENT || gradientEndColor != Color.TRANSPARENT)) {
            // When useGradient is off but a gradient colour is set, the gradient fills the body
            // instead of the border.
            paint.setAlpha(255);
            paint.setShader(getGradient());
        } else {
            paint.setColor(backgroundColor);
            paint.setAlpha(backgroundColor == Color.TRANSPARENT ? 0 : (int) (255 * backgroundAlpha));
            paint.setShader(null);
        }
        // A 1 px stroke around the fill spreads it half a pixel past the path.
        paint.setStrokeWidth(1);
        // 不设置边框Style.FILL
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The fill is inset by the whole border width, which is where the border stroke, centred
        // at half the width, ends.
        drawRoundRect(canvas, borderWidth);

        // Restoring keeps clamping from compounding, so a view that grows later clamps again from
        // the original values.
        radius = stored[0];
        topLeftRadius = stored[1];
        topRightRadius = stored[2];
        bottomRightRadius = stored[3];
        bottomLeftRadius = stored[4];
        borderWidth = stored[5];
    }

    public enum GradientAngle {

        /**
         * Angles are in degrees with 0 pointing right and 90 pointing up, in steps of 45.
         */
        LEFT(180), TOP(90), RIGHT(0), BOTTOM(270),
        TOP_LEFT(135), TOP_RIGHT(45), BOTTOM_LEFT(225), BOTTOM_RIGHT(315);

        private int angle; // 角度(0~360), 级差为45

        GradientAngle(int angle) {
            this.angle = angle;
        }

        static int angleOf(GradientAngle type) {
            return type.angle;
        }
    }
}
