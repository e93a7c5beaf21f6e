/*
 * TextView that outlines its text by keeping a second, detached TextView whose paint strokes
 * instead of fills. That copy is drawn onto the same canvas before this view's own text, so the
 * outline sits underneath. Measure, layout and the layout-affecting setters are forwarded to the
 * copy so both wrap and place text alike. The outline text changes only through setText2; plain
 * setText updates just the visible text.
 */
package com.minevo.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带描边效果的TextView，描边文字绘制在正文下方
 */
public class StrokeTextView extends AppCompatTextView {

	/**
	 * 用于描边的TextView
	 */
	private TextView strokeTextView;

	/**
	 * 用于描边的Paint
	 */
	private TextPaint strokePaint;

	public StrokeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initStrokeView(context);
	}

	private void initStrokeView(Context context) {
		// The copy is never added to a parent; this view measures, lays out and draws it by hand.
		strokeTextView = new TextView(context);
		strokeTextView.setGravity(getGravity());
		// getPaint returns the copy's own paint, so switching it to stroke style changes how the
		// copy renders.
		strokePaint = strokeTextView.getPaint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	/**
	 * The outline colour is set as the copy's text colour, which its stroke paint uses when
	 * drawing.
	 */
	public void setStrokeStyle(int strokeColor, float strokeWidth) {
		strokePaint.setStrokeWidth(strokeWidth);
		strokeTextView.setTextColor(strokeColor);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing the copy first puts the outline below the normal text, which covers the stroke's
		// inner half.
		strokeTextView.draw(canvas);
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		strokeTextView.layout(left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The copy gets the same measure specs, so its lines break where this view's do.
		strokeTextView.measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setGravity(int gravity) {
		super.setGravity(gravity);
		// The parent constructor may call this before the stroke copy exists; initStrokeView copies
		// the gravity afterwards.
		if (strokeTextView != null) {
			strokeTextView.setGravity(gravity);
		}
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		strokeTextView.setLayoutParams(params);
	}

	@Override
	public void setLineSpacing(float add, float mult) {
		super.setLineSpacing(add, mult);
		strokeTextView.setLineSpacing(add, mult);
	}

	@Override
	public void setMaxWidth(int maxWidth) {
		super.setMaxWidth(maxWidth);
		strokeTextView.setMaxWidth(maxWidth);
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);
		strokeTextView.setPadding(left, top, right, bottom);
	}

	public void setText2(CharSequence text) {
		setText(text);
		// toString drops any spans, so the outline gets plain text only.
		strokeTextView.setText(getText().toString());
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		strokeTextView.setTextSize(unit, size);
	}

}
