/*
 * Image view that marks recycling drawables as shown or no longer shown whenever its image
 * changes, looking inside layered drawables too. Removing the view from the window clears its
 * image, so the last drawable is always marked as no longer shown.
 */
package com.pelridor.xchat_framework.http_image.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import drawable.RecyclingDrawable;

/**
 * Image view that tells recycling drawables when they are shown or taken off.
 */
public class RecycleImageView extends AppCompatImageView {

    public RecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onDetachedFromWindow() {
        // Goes through the overridden setter, which unmarks the current drawable before the view
        // leaves the window.
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    /**
     * A null drawable or any other drawable type is ignored.
     */
    private static void applyRecycleFlag(Drawable drawable, boolean flag) {
        if (drawable instanceof RecyclingDrawable) {
            ((RecyclingDrawable) drawable).setDisplayed(flag);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numLayers = layerDrawable.getNumberOfLayers();
            // Recurses into each layer, so recycling drawables nested in layers at any depth get
            // the flag too.
            for (int i = 0; i < numLayers; i++) {
                applyRecycleFlag(layerDrawable.getDrawable(i), flag);
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        final Drawable oldDrawable;
        // Captured before the super call, because that call replaces what getDrawable returns.
        oldDrawable = getDrawable();

        super.setImageDrawable(drawable);

        applyRecycleFlag(drawable, true);
        applyRecycleFlag(oldDrawable, false);
    }
}
