package com.qualerix.library_ninephoto.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid of up to nine photos picked for a new post.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
