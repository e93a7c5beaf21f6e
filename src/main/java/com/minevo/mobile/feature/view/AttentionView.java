/*
 * Shows a user's avatar either as a plain image or, when the user is in a live room, inside an
 * animated SVGA frame. The constructor inflates the widget layout and keeps its two child views.
 * Each setupAttentionView overload decides the state from the user bean. In the live state it
 * hands a sized avatar thumbnail to loadSvga, which parses a bundled asset asynchronously and
 * swaps the thumbnail into one image slot of the animation. Detaching from the window stops
 * playback.
 */
package com.minevo.mobile.feature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelridor.erban.libcommon.svga.SVGAParserManager;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.bean.FansUser;
import com.pelridor.xchat_core.bean.FollowedUser;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

import org.jetbrains.annotations.NotNull;

/**
 * 头像+直播间svga状态
 */
public class AttentionView extends FrameLayout {

    /**
     * Plays the live-state animation; it is visible only while the last bound user was live.
     */
    private SVGAImageView svgaView;

    private AppCompatImageView avatarView;

    /**
     * Two-argument constructor used by XML inflation; it delegates with a default style of 0.
     */
    public AttentionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AttentionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.layout_widget_attention, this);
        avatarView = findViewById(R.id.iv_user_head);
        svgaView = findViewById(R.id.iv_svga);
    }

    /**
     * Parsing is asynchronous, and the drawable is set only in the completion callback, so the
     * view shows nothing until then. It stays empty if parsing fails, because onError does
     * nothing.
     */
    private void loadSvga(final String url) {
        if (url == null || getContext() == null) {
            return;
        }
        SVGAParserManager.decodeFromAssets("dynamic_onlive_state_svga",
                new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoEntity) {
                        // 制作 SVGADynamicEntity
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        // Replaces the image keyed "img_16" in the animation with the image at
                        // url, so the avatar thumbnail appears inside the frame.
                        dynamicEntity.setDynamicImage(url, "img_16");
                        SVGADrawable drawable = new SVGADrawable(videoEntity, dynamicEntity);
                        svgaView.setImageDrawable(drawable);
                        // 开始播放
                        svgaView.startAnimation();
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //清除动画和加载的svga
        if (svgaView != null) {
            // Stops the animation loop once the view leaves the window; a later setup call parses
            // the asset and starts it again.
            svgaView.stopAnimation();
            svgaView.clearAnimation();
        }
    }

    @Deprecated
    public void setupAttentionView(FansUser onlineUserBean) {
        if (onlineUserBean == null) {
            return;
        }

        // Live only when all three hold: the bean reports live, the uid is positive and the room
        // type is positive. For example, uid 0 with the live flag set still takes the plain-avatar
        // branch.
        boolean isOnLive = onlineUserBean.onLive() && onlineUserBean.getUid().intValue() > 0 && onlineUserBean.getInRoom().getType() > 0;
        if (isOnLive) {
            svgaView.setVisibility(VISIBLE);
            int size = SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT();
            // The thumbnail is requested at the medium head-portrait size in both dimensions.
            // avatarView is not loaded in this branch, so the avatar is seen only inside the
            // animation.
            loadSvga(ImageLoadEngineKt.getThumbnailUrl(onlineUserBean.getAvatar(), size, size));
        } else {
            svgaView.setVisibility(GONE);
            ImageLoadUtils.loadAvatar(getContext(), onlineUserBean.getAvatar(), avatarView, true);
        }
    }

    @Deprecated
    public void setupAttentionView(FollowedUser onlineUserBean) {
        if (onlineUserBean == null) {
            return;
        }

        // Same live rule and branches as the FansUser overload, applied to a followed user.
        boolean isOnLive = onlineUserBean.onLive() && onlineUserBean.getUid().intValue() > 0 && onlineUserBean.getInRoom().getType() > 0;
        if (isOnLive) {
            svgaView.setVisibility(VISIBLE);
            int size = SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT();
            loadSvga(ImageLoadEngineKt.getThumbnailUrl(onlineUserBean.getAvatar(), size, size));
        } else {
            svgaView.setVisibility(GONE);
            ImageLoadUtils.loadAvatar(getContext(), onlineUserBean.getAvatar(), avatarView, true);
        }
    }
}
