/*
 * Row showing a nickname and an optional label icon, configured once from XML attributes and
 * updated later through the setters. The icon drawable is dropped on detach and restored from the
 * stored resource id on attach, so iconResId is the only source of the icon after construction.
 */
package com.minevo.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.minevo.mobile.R;

import res.Styleable;

public class NickLabelView extends LinearLayout {

    private float labelTextSize;
    private int maxWidth;
    private int labelTextColor;
    private String labelText;
    private boolean showIcon;
    private int iconResId;
    private TextView nicknameView;
    private ImageView labelIcon;

    public NickLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NickLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.NickLabelView);
        // The fallback of 14 is treated as pixels, because the size is applied below with
        // COMPLEX_UNIT_PX rather than as sp.
        labelTextSize = typedArray.getDimension(5, 14f);
        labelTextColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.black));
        labelText = typedArray.getString(3);
        // A max width of 0, the default, leaves the nickname's width unlimited.
        maxWidth = typedArray.getDimensionPixelSize(4, 0);
        showIcon = typedArray.getBoolean(0, true);
        iconResId = typedArray.getResourceId(1, R.mipmap.ic_across_status_vip);
        typedArray.recycle();

        inflate(context, R.layout.layout_widget_nick_label, this);
        nicknameView = findViewById(R.id.nickname_text_view);
        labelIcon = findViewById(R.id.iv_label);

        if (maxWidth > 0) {
            nicknameView.setMaxWidth(maxWidth);
        }
        nicknameView.setText(labelText);
        nicknameView.setTextColor(labelTextColor);
        nicknameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        labelIcon.setVisibility(showIcon ? VISIBLE : GONE);
        // Clearing to 0 first forces the next call to set the drawable, since ImageView skips a
        // resource id it already holds.
        labelIcon.setImageResource(0);
        labelIcon.setImageResource(iconResId);
    }

    /**
     * Changes only the text and the icon's visibility; the icon resource stays the one from XML.
     */
    public void setNicknameAndLabel(String nickname, boolean showIcon) {
        nicknameView.setText(nickname);
        labelIcon.setVisibility(showIcon ? VISIBLE : GONE);
    }

    /**
     * The icon drawable is released when the view leaves the window and set again when it returns.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        labelIcon.setImageResource(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        labelIcon.setImageResource(iconResId);
    }

    /**
     * Sets only the nickname and leaves the icon's visibility as it was.
     */
    public void setupNickLabelView(String nick) {
        nicknameView.setText(nick);
    }
}
