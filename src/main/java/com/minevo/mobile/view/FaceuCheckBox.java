/*
 * Compound widget that inflates an icon, a selection overlay and a label into itself, stacked
 * vertically and centered. Icon and label are read once from XML attributes in the constructor;
 * setCheck afterwards only swaps the overlay image.
 */
package com.minevo.mobile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;


import com.minevo.mobile.R;

public class FaceuCheckBox extends LinearLayout {

    private AppCompatImageView srcImageView;
    private AppCompatImageView selectImageView;
    private AppCompatTextView nameTextView;
    private Drawable srcDrawable;
    private String name;
    private boolean checked;

    public FaceuCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceuCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root attaches the children directly, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.checkbox_faceu, this);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        srcImageView = findViewById(R.id.check_box_src_iv);
        selectImageView = findViewById(R.id.check_box_select_iv);
        nameTextView = findViewById(R.id.check_box_name_tv);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FaceuCheckBox, defStyleAttr, 0);
        srcDrawable = typedArray.getDrawable(R.styleable.FaceuCheckBox_fcbIcon);
        // An absent label attribute yields null, which the text view shows as empty text.
        name = typedArray.getString(R.styleable.FaceuCheckBox_fcbText);

        srcImageView.setImageDrawable(srcDrawable);
        nameTextView.setText(name);

        typedArray.recycle();
    }

    public void setCheck(boolean check) {
        this.checked = check;
        if (check) {
            selectImageView.setImageResource(R.mipmap.icon_beauty_select);
        } else {
            // Resource id 0 clears the overlay, leaving only the icon visible.
            selectImageView.setImageResource(0);
        }

    }
}
