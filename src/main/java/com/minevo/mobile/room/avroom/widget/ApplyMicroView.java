/*
 * A microphone-apply button that inflates its own layout with two labels and switches their texts
 * by enabled state or owner role. An XML attribute read once at construction can hide the consume
 * label for good. setEnable and setupMicroView both write the apply label, so whichever runs last
 * decides its text.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resources.StyleableIds;

import com.minevo.mobile.R;

public class ApplyMicroView extends FrameLayout {

    private TextView consumeText;

    private TextView applyText;

    public ApplyMicroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplyMicroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.applyMicroViewAttrs);
        // Reads index 0 of the applyMicroViewAttrs styleable, which defaults to 2 when absent.
        // Only the value 1 changes anything, by hiding the consume label below.
        int roomType = typedArray.getInt(0, 2);
        typedArray.recycle();

        inflate(getContext(), R.layout.layout_apply_micro, this);
        consumeText = findViewById(R.id.tv_consume);
        applyText = findViewById(R.id.tv_apply);
        if (roomType == 1) {
            consumeText.setVisibility(GONE);
        }
    }

    /**
     * Enabled shows apply_for_wheat and free_for_wheat, and disabled shows application and
     * have_applied. The consume label is still written while hidden.
     */
    public void setEnable(boolean enable) {
        setEnabled(enable);
        applyText.setText(getContext().getResources().getString(enable ? R.string.apply_for_wheat : R.string.application));
        consumeText.setText(enable ? getContext().getResources().getString(R.string.free_for_wheat) :
                getContext().getResources().getString(R.string.have_applied));
    }

    public void setupMicroView(boolean isOwner) {
        applyText.setText(isOwner ? getContext().getResources().getString(R.string.micro_list) :
                getContext().getResources().getString(R.string.apply_for_wheat));
    }
}
