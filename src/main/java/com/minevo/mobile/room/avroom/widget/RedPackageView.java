/*
 * Inflates a red-package layout and keeps references to its time text and image. When the view
 * leaves the window, any animation running on the image is cleared and the animating flag is reset
 * to false.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

public class RedPackageView extends FrameLayout {
    private boolean animating;
    private TextView timeText;
    private ImageView redPackageImage;

    public RedPackageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (redPackageImage != null) {
            redPackageImage.clearAnimation();
        }
        animating = false;
    }

    public RedPackageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_widget_red_package, this);
        timeText = findViewById(R.id.tv_time);
        redPackageImage = findViewById(R.id.iv_red_package);
    }

}
