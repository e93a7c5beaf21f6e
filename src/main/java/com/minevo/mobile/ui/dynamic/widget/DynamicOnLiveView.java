/*
 * Shows a user's avatar in one of two modes, chosen in setupDynamicOnLiveView. If the item is in a
 * live room with a positive uid and type, the plain avatar and headwear are hidden. The avatar is
 * then fetched as a circle-cropped bitmap and placed into an SVGA animation loaded from assets.
 * Otherwise the plain avatar is shown with optional headwear. Detaching stops the animation and
 * clears the avatar, and the remembered item lets the view drop late bitmap results and rebuild
 * itself on reattach.
 */
package com.minevo.mobile.ui.dynamic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import target.BitmapTarget;
import transition.ResourceTransition;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelridor.xchat_core.bean.DynamicItemInfo;
import com.pelridor.xchat_core.dynamic.LiveRoomInfo;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import app.storage.StringUtils;
import com.minevo.mobile.R;

import com.pelridor.xchat_core.SizeConstKt;

import org.jetbrains.annotations.NotNull;

public class DynamicOnLiveView extends FrameLayout {

    private ImageView headWearView;
    private ImageView userHeadView;
    private SVGAImageView giftSvgaView;
    /**
     * The last item passed to setupDynamicOnLiveView. The bitmap callback compares it by
     * reference, and onAttachedToWindow binds it again.
     */
    private DynamicItemInfo boundItem;
    /**
     * True from a detach until the next setup or attach. Only then does onAttachedToWindow redo
     * the setup.
     */
    private boolean clearedOnDetach;

    public DynamicOnLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicOnLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.layout_dynamic_on_live, this);
        userHeadView = findViewById(R.id.iv_user_head);
        headWearView = findViewById(R.id.head_wear_image_view);
        giftSvgaView = findViewById(R.id.iv_svga);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no detach before it, attaching leaves the content alone. For example, detach then
        // attach with item A bound runs setup for A again, restarting its animation.
        if (clearedOnDetach && boundItem != null) {
            clearedOnDetach = false;
            setupDynamicOnLiveView(boundItem);
        }
    }

    /**
     * Also clears the avatar drawable, so a detached view keeps no image of its own; it is set up
     * again when the view is attached, unless it was bound again while detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearedOnDetach = true;
        if (giftSvgaView != null) {
            giftSvgaView.stopAnimation();
            giftSvgaView.clear();
        }
        if (userHeadView != null) {
            userHeadView.setImageDrawable(null);
        }
    }

    public void setupDynamicOnLiveView(DynamicItemInfo mData) {
        boundItem = mData;
        // Binding clears the detach flag, so a bind made while detached causes the next attach to
        // skip the replay.
        clearedOnDetach = false;
        LiveRoomInfo roomInfo = mData.getInRoom();
        // Live mode needs both a positive room uid and a positive type. A room with type 0 falls
        // back to the plain avatar.
        if (roomInfo != null && roomInfo.getRoomUid() > 0 && roomInfo.getType() > 0) {
            userHeadView.setVisibility(GONE);
            giftSvgaView.setVisibility(VISIBLE);
            headWearView.setVisibility(GONE);
            // The bitmap is circle-cropped and its transformed result is kept in the disk cache.
            // The memory cache is skipped only below Android Q.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
            int picSize = SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT();
            // The avatar is fetched as a square Bitmap thumbnail of SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT()
            // per side, so it can be placed into the animation.
            Glide.with(getContext())
                    .asBitmap()
                    .skipMemoryCache(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? false : true)
                    .load(ImageLoadEngineKt.getThumbnailUrl(mData.getAvatar(), picSize, picSize))
                    .apply(options)
                    .into(new BitmapTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, ResourceTransition<? super Bitmap> transition) {
                            // A late result for an item this view no longer shows is dropped.
                            if (mData == boundItem) playSvga(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        } else {
            userHeadView.setVisibility(VISIBLE);
            giftSvgaView.setVisibility(GONE);
            // Headwear loads only for a non-empty URL. Otherwise the headwear view is cleared, so
            // a reused view shows none from an earlier item.
            if (StringUtils.isNotEmpty(mData.getHeadwear())) {
                headWearView.setVisibility(VISIBLE);
                ImageLoadUtils.loadAvatar(getContext(), mData.getHeadwear(), headWearView);
            } else {
                headWearView.setVisibility(GONE);
                ImageLoadUtils.clearImage(getContext(), headWearView);
            }
            ImageLoadUtils.loadAvatar(getContext(), mData.getAvatar(), userHeadView, true);
        }
    }

    private void playSvga(Bitmap bmp) {
        // A null bitmap or a missing context plays nothing.
        if (bmp != null && getContext() != null) {
            SVGAParser sp = SVGAParser.Companion.shareParser();
            // The asset is parsed through the shared parser on each call. On success the avatar
            // bitmap replaces the animation's img_16 image and playback starts; on a parse error
            // nothing changes.
            sp.decodeFromAssets("dynamic_onlive_state_svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    dynamicEntity.setDynamicImage(bmp, "img_16");
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    giftSvgaView.setImageDrawable(drawable);
                    giftSvgaView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        }
    }

}
