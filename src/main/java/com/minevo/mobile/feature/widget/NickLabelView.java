/*
 * Shows a nickname with an optional label icon beside it. Styling comes from XML attributes, which
 * are read into fields before inflation and then applied to the inflated children. The icon
 * resource field is kept so the attach callback can set the drawable again.
 */
package com.minevo.mobile.feature.widget;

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

/**
 * <p> 用户昵称及标签图标 </p>
 */
public class NickLabelView extends LinearLayout {
    private TextView nicknameView;
    private ImageView labelIcon;
    private float textSize;
    private int textColor;
    private int maxWidth;
    private String text;
    private boolean showLabel;
    private int labelIconRes;

    public NickLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NickLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NickLabelView);
        // Attribute indices follow the styleable order: 0 show label, 1 icon, 2 colour, 3 text, 4
        // max width, 5 text size. When absent, they default to 14 raw pixels, black, null text, no
        // width limit, shown, and the mipmap icon given here.
        textSize = typedArray.getDimension(5, 14F);
        textColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.black));
        text = typedArray.getString(3);
        maxWidth = typedArray.getDimensionPixelSize(4, 0);
        showLabel = typedArray.getBoolean(0, true);
        labelIconRes = typedArray.getResourceId(1, R.mipmap.ic_across_status_vip);
        typedArray.recycle();
        inflate(context, R.layout.layout_widget_nick_label, this);
        nicknameView = findViewById(R.id.nickname_text_view);
        labelIcon = findViewById(R.id.iv_label);
        // A max width of zero or less leaves the text view's width limit from the layout
        // untouched.
        if (maxWidth > 0) {
            nicknameView.setMaxWidth(maxWidth);
        }
        nicknameView.setText(text);
        nicknameView.setTextColor(textColor);
        // Uses pixel units because getDimension already converted the attribute to pixels; passing
        // sp here would scale the size twice.
        nicknameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        labelIcon.setVisibility(showLabel ? View.VISIBLE : View.GONE);
        // ImageView skips setImageResource when the id equals its current one, so clearing to 0
        // first makes the configured icon load afresh.
        labelIcon.setImageResource(0);
        labelIcon.setImageResource(labelIconRes);
    }

    /**
     * Changes only the text and the icon's visibility; the icon resource stays the one read from
     * XML.
     */
    public void setNickLabel(String nick, boolean showLabel) {
        nicknameView.setText(nick);
        labelIcon.setVisibility(showLabel ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the icon when detached; onAttachedToWindow sets it again on reattach.
        labelIcon.setImageResource(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        labelIcon.setImageResource(labelIconRes);
    }

    /**
     * Unlike setNickLabel, leaves the label icon's visibility as it was.
     */
    public void setupNickLabelView(String nick) {
        nicknameView.setText(nick);
    }
}
