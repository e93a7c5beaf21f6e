/*
 * Inflates a row of four dots and colors each from a string array chosen by a styled attribute.
 * Type 1 picks `sbv_invite_colors`, and any other value picks `sbv_be_invite_colors`. The colors
 * are applied once in the constructor; nothing here changes them later.
 */
package com.minevo.mobile.room.avroom.widget.pk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

import app.resources.StyleableIds;

/**
 * 小球滚动视图
 */
public class ScrollBallView extends LinearLayout {

    public ScrollBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.layout_widget_scrll_ball, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.ScrollBallView, defStyleAttr, 0);
        // Reads index 0 of the `ScrollBallView` attribute set, defaulting to 1 when the attribute
        // is absent.
        int type = ta.getInt(0, 1);
        String[] colorArray = context.getResources()
                .getStringArray(type == 1 ? R.array.sbv_invite_colors : R.array.sbv_be_invite_colors);
        // Only the type is needed from the styled attributes, so they are recycled before the
        // colors are applied.
        ta.recycle();

        @SuppressLint("CutPasteId")
        DrawableTextView dot1 = findViewById(R.id.dot_1);
        @SuppressLint("CutPasteId")
        DrawableTextView dot2 = findViewById(R.id.dot_2);
        @SuppressLint("CutPasteId")
        DrawableTextView dot3 = findViewById(R.id.dot_3);
        @SuppressLint("CutPasteId")
        DrawableTextView dot4 = findViewById(R.id.dot_4);

        // Each array must hold at least four entries in a format `Color.parseColor` accepts, such
        // as "#RRGGBB"; otherwise construction throws.
        dot1.setSolidColor(Color.parseColor(colorArray[0]));
        dot2.setSolidColor(Color.parseColor(colorArray[1]));
        dot3.setSolidColor(Color.parseColor(colorArray[2]));
        dot4.setSolidColor(Color.parseColor(colorArray[3]));

    }
}
