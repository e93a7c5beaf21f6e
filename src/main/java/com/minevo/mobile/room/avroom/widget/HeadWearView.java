/*
 * Shows a user's avatar and a head-wear image from one inflated layout. Callers pass the two image
 * URLs to loadImages. It shows a placeholder avatar when the avatar URL is empty and an emptied
 * head-wear slot when the head-wear URL is empty. clearImages blanks both views and calls the
 * image engine's clear on each one.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;

import app.storage.StringUtils;

public class HeadWearView extends FrameLayout {
    /**
     * These sizes are read once at construction. Each is passed as both the width and the height
     * of its load: the avatar uses the medium head-portrait size and the head wear uses the
     * default gift size.
     */
    private final int mediumAvatarSize = SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT();
    private final int giftSize = SizeConstKt.getSIZE_DEFAULT_GIFT();
    private ImageView headWearImage;
    private ImageView avatarImage;

    public HeadWearView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadWearView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_widget_head_wear, this);
        headWearImage = findViewById(R.id.head_wear_image_view);
        avatarImage = findViewById(R.id.avatar_image_view);
    }

    /**
     * Each view is null-checked here, unlike in loadImages, which assumes the layout supplied both
     * ids.
     */
    public void clearImages() {
        if (avatarImage != null) {
            avatarImage.setImageDrawable(null);
            Context context = avatarImage.getContext();
            ImageLoadEngineKt.clear(avatarImage, context);
        }
        if (headWearImage != null) {
            headWearImage.setImageDrawable(null);
            Context context = headWearImage.getContext();
            ImageLoadEngineKt.clear(headWearImage, context);
        }
    }

    public void loadImages(String avatar, String headWear) {
        // An empty avatar URL sets the placeholder directly without going through the engine. A
        // non-empty URL passes that same placeholder in both drawable slots of loadPicture.
        if (StringUtils.isEmpty(avatar)) {
            avatarImage.setImageResource(R.drawable.ic_user_circle_avatar_placeholder);
        } else {
            Context context = avatarImage.getContext();
            ImageLoadEngineKt.loadPicture(avatarImage, context, avatar, mediumAvatarSize, mediumAvatarSize,
                    R.drawable.ic_user_circle_avatar_placeholder, R.drawable.ic_user_circle_avatar_placeholder, 0,
                    true, false, false, false, true, false);
        }
        // With no head wear, the drawable is removed and the engine's clear is called too, so the
        // slot shows nothing rather than a head wear loaded earlier.
        if (StringUtils.isEmpty(headWear)) {
            headWearImage.setImageDrawable(null);
            ImageLoadEngineKt.clear(headWearImage, headWearImage.getContext());
        } else {
            Context context = headWearImage.getContext();
            ImageLoadEngineKt.loadPicture(headWearImage, context, headWear, giftSize, giftSize, 0, 0, 0, false, false, false, false, true, false);
        }
    }
}
