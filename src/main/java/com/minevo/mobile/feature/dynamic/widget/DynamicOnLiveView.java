/*
 * Renders a user's avatar in one of two modes. When the item's inRoom has positive roomUid and
 * type, the view shows an animated SVGA decoded from assets, with the avatar thumbnail injected
 * into it. Otherwise it shows a static avatar plus headwear when a headwear URL exists. The bound
 * item is kept so that detaching stops and clears the animation and avatar image, and the next
 * attach rebinds the same item. setupDynamicOnLiveView needs a non-null item.
 */
package com.minevo.mobile.feature.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelridor.erban.libcommon.svga.SVGAParserManager;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.bean.DynamicItemInfo;
import com.pelridor.xchat_core.bean.LiveRoomInfo;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

import app.storage.StringUtils;

public class DynamicOnLiveView extends FrameLayout {

    private ImageView headImage;
    private ImageView headwearImage;
    private SVGAImageView svgaImage;
    private DynamicItemInfo boundItem;
    /**
     * True from a detach until the next attach or bind, and only then does onAttachedToWindow
     * rebind.
     */
    private boolean clearedOnDetach;

    public DynamicOnLiveView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DynamicOnLiveView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.layout_dynamic_on_live, this);
        headImage = findViewById(R.id.iv_user_head);
        headwearImage = findViewById(R.id.head_wear_image_view);
        svgaImage = findViewById(R.id.iv_svga);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On a first attach the flag is false, so a bind done earlier is not repeated.
        if (clearedOnDetach && boundItem != null) {
            clearedOnDetach = false;
            setupDynamicOnLiveView(boundItem);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearedOnDetach = true;
        if(svgaImage != null) {
            svgaImage.stopAnimation();
            svgaImage.clear();
        }
        if(headImage != null) {
            headImage.setImageDrawable(null);
        }
    }

    public void setupDynamicOnLiveView(final DynamicItemInfo item) {
        // boundItem is updated before decoding starts, so a callback from an earlier bind can tell
        // it is stale.
        boundItem = item;
        clearedOnDetach = false;
        LiveRoomInfo liveRoomInfo = item.getInRoom();
        if (liveRoomInfo != null && liveRoomInfo.getRoomUid() > 0 && liveRoomInfo.getType() > 0) {
            headImage.setVisibility(View.GONE);
            svgaImage.setVisibility(View.VISIBLE);
            headwearImage.setVisibility(View.GONE);

            // The same size is used for both thumbnail dimensions.
            final int size = SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT();
            // Decoding finishes in a callback. It applies the item captured at this call only if
            // that item is still the one bound when it returns.
            SVGAParserManager.decodeFromAssets("dynamic_onlive_state_svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (item != boundItem) {
                        return;
                    }
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    String headUrl = ImageLoadEngineKt.getThumbnailUrl(item.getAvatar(), size, size);
                    // The thumbnail URL is attached to the animation under the key "img_16", so
                    // the SVGA draws the user's avatar in that slot.
                    dynamicEntity.setDynamicImage(headUrl, "img_16");
                    final SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    svgaImage.setImageDrawable(drawable);
                    svgaImage.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } else {
            headImage.setVisibility(View.VISIBLE);
            svgaImage.setVisibility(View.GONE);
            // Headwear appears only for a non-empty URL.
            if (StringUtils.isNotEmpty(item.getHeadwear())) {
                headwearImage.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadAvatar(getContext(),
                    item.getHeadwear(),
                    headwearImage);
            } else {
                headwearImage.setVisibility(View.GONE);
                // Clearing the headwear keeps an image loaded for an earlier bound item from
                // staying on screen.
                ImageLoadUtils.clearImage(getContext(), headwearImage);
            }
            ImageLoadUtils.loadAvatar(getContext(),
                item.getAvatar(),
                headImage,
                true);
        }
    }
}
