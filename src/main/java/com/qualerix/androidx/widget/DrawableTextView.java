package com.qualerix.androidx.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * TextView whose background fill and compound drawables can be recoloured in code.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the background with the colour. A shape background keeps its corners and stroke;
     * any other background is replaced by a plain shape.
     */
    public void setSolidColor(@ColorInt int color) {
        Drawable background = getBackground();
        GradientDrawable shape;
        if (background instanceof GradientDrawable) {
            shape = (GradientDrawable) background.mutate();
        } else {
            shape = new GradientDrawable();
        }
        shape.setColor(color);
        setBackground(shape);
    }

    /**
     * Tints every compound drawable (start, top, end, bottom) with the colour.
     */
    public void setDrawableColor(@ColorInt int color) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                Drawable tinted = DrawableCompat.wrap(drawables[i]).mutate();
                DrawableCompat.setTint(tinted, color);
                drawables[i] = tinted;
            }
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
