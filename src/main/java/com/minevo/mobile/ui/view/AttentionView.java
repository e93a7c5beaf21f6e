/*
 * Shows a user's round avatar and, when that user is live in a room, swaps it for an SVGA
 * animation whose image layer carries the avatar. Each setup method picks one of two modes. The
 * plain mode hides the animation view and loads the avatar into the image view. The live mode
 * fetches a circle-cropped thumbnail bitmap through Glide and passes it to playSvgaWithAvatar,
 * which parses the bundled asset and starts playback. Detaching from the window stops the
 * animation.
 */
package com.minevo.mobile.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelridor.xchat_core.home.FansUser;
import com.pelridor.xchat_core.home.FollowedUser;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

import com.pelridor.xchat_core.SizeConstKt;
import target.BitmapTarget;
import transition.Transition;

import org.jetbrains.annotations.NotNull;

public class AttentionView extends FrameLayout {
    /**
     * Both child views come from the inflated layout, so they exist only after the constructor has
     * inflated it.
     */
    private AppCompatImageView userHeadView;
    private SVGAImageView svgaView;

    public AttentionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the lookups below, since both ids live in this layout;
        // findViewById returns null for an id it cannot find.
        inflate(context, R.layout.layout_widget_attention, this);
        userHeadView = findViewById(R.id.iv_user_head);
        svgaView = findViewById(R.id.iv_svga);
    }

    @Deprecated
    public void setupAttentionView(FollowedUser followedUser) {
        // Live mode needs all three conditions: onLive true, a positive uid and a room type above
        // zero. For example, a live user whose room type is 0 still gets the plain avatar.
        if (!followedUser.onLive() || followedUser.getUid().intValue() <= 0 || followedUser.getInRoom().getType() <= 0) {
            svgaView.setVisibility(GONE);
            ImageLoadUtils.loadAvatar(getContext(), followedUser.getAvatar(), userHeadView, true);
        } else {
            // In this branch nothing is loaded into userHeadView; the avatar reaches the screen
            // only through the animation layer.
            svgaView.setVisibility(VISIBLE);
            // The same value is used for width and height, so the thumbnail is square before
            // CircleCrop rounds it.
            int size = SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT();
            // Only the transformed resource is cached on disk, and this variant always bypasses
            // the memory cache.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true);
            Glide.with(getContext())
                    .asBitmap()
                    .load(ImageLoadEngineKt.getThumbnailUrl(followedUser.getAvatar(), size, size))
                    .apply(options).into(new BitmapTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Playback starts only once the thumbnail has been delivered, so the
                            // animation appears after the image load completes.
                            playSvgaWithAvatar(bitmap);
                        }
                    });
        }
    }

    @Deprecated
    public void setupAttentionView(FansUser fansUser) {
        // Unlike the followed-user variant, a null user is accepted here: the animation is hidden
        // and the avatar image is left as it was.
        if (fansUser == null || !fansUser.onLive() || fansUser.getUid().intValue() <= 0 || fansUser.getInRoom().getType() <= 0) {
            svgaView.setVisibility(GONE);
            if (fansUser != null) {
                ImageLoadUtils.loadAvatar(getContext(), fansUser.getAvatar(), userHeadView, true);
            }
        } else {
            svgaView.setVisibility(VISIBLE);
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? false : true);
            Glide.with(getContext())
                    .asBitmap()
                    .load(ImageLoadEngineKt.getThumbnailUrl(fansUser.getAvatar(), SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT(), SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT()))
                    .apply(options).into(new BitmapTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            playSvgaWithAvatar(bitmap);
                        }
                    });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping and clearing on detach keeps a removed view from continuing the SVGA playback;
        // clearAnimation also drops any View animation set on it.
        if (svgaView != null) {
            svgaView.stopAnimation();
            svgaView.clearAnimation();
        }
    }

    /** 将头像填入直播状态动画的 img_16 图层并播放 */
    private void playSvgaWithAvatar(final Bitmap bitmap) {
        // Guards the asynchronous callback; a null bitmap plays nothing.
        if (bitmap == null || getContext() == null) {
            return;
        }
        SVGAParser parser = SVGAParser.Companion.shareParser();
        // The bitmap is bound only inside onComplete, so nothing is drawn until the asset has been
        // parsed.
        parser.decodeFromAssets("dynamic_onlive_state_svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                dynamicEntity.setDynamicImage(bitmap, "img_16");
                // The drawable pairs the parsed video entity with the dynamic image, so the avatar
                // replaces the layer's own artwork.
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                svgaView.setImageDrawable(drawable);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
    }
}
