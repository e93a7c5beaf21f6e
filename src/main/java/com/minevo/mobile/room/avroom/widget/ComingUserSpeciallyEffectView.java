/*
 * Plays a one-shot SVGA entrance animation for a member joining a room, with the member's round
 * avatar and shortened nickname drawn into it. loadAvatarAndShow fetches the avatar as a
 * circle-cropped bitmap, stores it in avatarBitmap and calls showEffect. showEffect signals
 * onPrepare, then picks a server-supplied effect when its URL and both layer keys are present, or
 * a bundled asset animation otherwise. Each failure it meets (avatar load, missing asset name, bad
 * URL, decode error) reports onFinished instead of playing. The callback must be set through
 * setSimpleOnSvgaCallbackListener before loading for these signals to be delivered, and the field
 * is dropped when the view leaves the window.
 */
package com.minevo.mobile.room.avroom.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelridor.xchat_core.bean.RoomEffectInfo;
import com.pelridor.xchat_core.bean.RoomMemberComeInfo;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import app.storage.StringUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.other.SvgaCallback;

import com.pelridor.xchat_core.SizeConstKt;

import java.net.URL;

import org.jetbrains.annotations.NotNull;

public class ComingUserSpeciallyEffectView extends LinearLayout {

    private SVGAImageView svgaView;
    /**
     * Holds the most recently loaded avatar; both play paths read it, and each successful load
     * replaces it.
     */
    private Bitmap avatarBitmap;
    /**
     * Receives onPrepare and the failure-path onFinished calls from this class; the same object is
     * also registered on svgaView.
     */
    private SvgaCallback callback;

    public ComingUserSpeciallyEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComingUserSpeciallyEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // svgaView is only usable after initView has inflated the layout here, and every later
        // method relies on it.
        setGravity(Gravity.CENTER_VERTICAL);
        initView();
    }

    /**
     * 显示简写的昵称（最多保留6个字符，并追加"..."和默认的进房文案）
     *
     * @param originalNickName 原昵称字符串
     * @return 格式化后的昵称
     */
    private String abbreviateNickname(String originalNickName) {
        return formatNicknameWithSuffix(originalNickName, "");
    }

    /**
     * 格式化昵称，自动添加简写形式和自定义后缀
     * 当后缀非空时，会使用自定义后缀；否则使用默认的进房文案
     *
     * @param originalNickname 原昵称
     * @param customSuffix     自定义后缀（为空时使用默认后缀）
     * @return 格式化后的昵称字符串
     */
    private String formatNicknameWithSuffix(String originalNickname, String customSuffix) {
        // 空值判断
        if (!StringUtils.isNotEmpty(originalNickname)) {
            // A null or empty nickname yields an empty string, with no suffix at all.
            return "";
        }

        final int maxLength = 6;
        final String ellipsis = "...";
        // 确定使用的后缀（自定义优先，否则用默认值）
        String finalSuffix = StringUtils.isNotEmpty(customSuffix) ?
                customSuffix :
                getContext().getString(R.string.empty_s_enter_the_room1);

        // 超过最大长度时截取前6位并添加省略号+后缀
        if (originalNickname.length() > maxLength) {
            // For example, "abcdefgh" becomes "abcdef" + "..." + suffix. A short name such as
            // "abc" still gets the ellipsis and becomes "abc..." + suffix.
            return originalNickname.substring(0, maxLength) + ellipsis + finalSuffix;
        }

        // 未超过长度时添加省略号+后缀
        return originalNickname + ellipsis + finalSuffix;
    }


    private void initView() {
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout.
        View.inflate(getContext(), R.layout.layout_coming_msg, this);
        svgaView = findViewById(R.id.svga_view);
        // With one loop and clearing on stop, the view goes blank once each entrance has played.
        svgaView.setClearsAfterStop(true);
        svgaView.setLoops(1);
    }

    public void loadAvatarAndShow(RoomMemberComeInfo memberComeInfo, boolean isShow) {
        // When the info is null or isShow is false, nothing loads and no callback fires.
        if (memberComeInfo != null && isShow) {
            // The disk cache keeps the transformed result, and the memory cache is skipped below
            // Android 10 (API 29).
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 设置磁盘缓存策略
                    .skipMemoryCache(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q);
            int size = SizeConstKt.getSIZE_SMALL_HEAD_PORTRAIT();
            // The avatar is requested as a thumbnail at the small head-portrait size in both
            // dimensions.
            String avatarUrl = ImageLoadEngineKt.getThumbnailUrl(memberComeInfo.getUserAvatar(), size, size);
            Glide.with(getContext())
                    .asBitmap()
                    .load(avatarUrl)
                    .apply(requestOptions)
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource,
                                                    com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // The bitmap must be stored before showEffect runs, because showEffect
                            // does nothing when it is null.
                            avatarBitmap = resource;
                            showEffect(memberComeInfo);
                        }


                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // A failed avatar load ends the sequence without playing anything.
                            if (callback != null) {
                                callback.onFinished();
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    private void showEffect(RoomMemberComeInfo memberComeInfo) {
        if (avatarBitmap != null) {
            // onPrepare fires before the animation is decoded, so a later decode error can still
            // follow with onFinished.
            if (callback != null) {
                callback.onPrepare();
            }
            if (hasValidEffect(memberComeInfo.getRoomEffectInfo())) {
                playSvgaFromUrl(memberComeInfo);
            } else {
                playSvgaFromAssets(memberComeInfo);
            }
        }
    }

    private void playSvgaFromAssets(RoomMemberComeInfo memberComeInfo) {
        SVGAParser parser = SVGAParser.Companion.shareParser();
        // Without an asset name there is nothing to play, so the sequence ends at once.
        if (!StringUtils.isEmpty(memberComeInfo.getAssetsSvga())) {
            parser.decodeFromAssets(memberComeInfo.getAssetsSvga(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // The avatar replaces the image layer whose key is chosen from the asset name,
                    // and the same name picks the text layer key below.
                    dynamicEntity.setDynamicImage(avatarBitmap, getAvatarImageName(memberComeInfo.getAssetsSvga()));

                    // 自定义 TextPaint
                    TextPaint textPaint = new TextPaint();
                    textPaint.setColor(Color.WHITE);
                    // TextPaint sizes are in pixels, so the nickname is drawn at 22 px regardless
                    // of screen density.
                    textPaint.setTextSize(22f);
                    // Bundled animations always get the default entry text as the suffix.
                    dynamicEntity.setDynamicText(abbreviateNickname(memberComeInfo.getNickName()), textPaint,
                            getTextImageName(memberComeInfo.getAssetsSvga()));

                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    svgaView.setImageDrawable(drawable);
                    svgaView.startAnimation();
                }

                @Override
                public void onError() {
                    // A decode failure ends the sequence the same way a failed avatar load does.
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }, null);
        } else {
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /**
     * Maps four known asset names to the key of the avatar layer inside that asset; any other name
     * gets the default key. It is only called after the name was checked non-empty, since
     * switching on a null String throws.
     */
    private String getAvatarImageName(String assetsSvga) {
        switch (assetsSvga) {
            case "charm_star":
                return "img_565";
            case "guardian":
                return "img_469";
            case "guardian_king":
                return "img_628";
            case "guardian_star":
                return "img_176";
            default:
                return "img_674";
        }
    }

    /**
     * Same lookup as getAvatarImageName, but for the layer that receives the nickname text; each
     * key here differs from its avatar counterpart.
     */
    private String getTextImageName(String assetsSvga) {
        switch (assetsSvga) {
            case "charm_star":
                return "img_566";
            case "guardian":
                return "img_470";
            case "guardian_king":
                return "img_629";
            case "guardian_star":
                return "img_177";
            default:
                return "img_675";
        }
    }

    private void playSvgaFromUrl(RoomMemberComeInfo memberComeInfo) {
        // Only reached after hasValidEffect has passed, so the URL and both layer keys are
        // non-empty here.
        RoomEffectInfo roomEffectInfo = memberComeInfo.getRoomEffectInfo();
        SVGAParser parser = SVGAParser.Companion.shareParser();
        try {
            parser.decodeFromURL(new URL(roomEffectInfo.getUrl()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // Server-supplied effects name their own avatar and text layers instead of
                    // using the fixed asset keys.
                    dynamicEntity.setDynamicImage(avatarBitmap, roomEffectInfo.getAvatarIdx());

                    TextPaint textPaint = new TextPaint();
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextSize(22f);
                    // A non-empty effect text replaces the default entry text after the ellipsis.
                    dynamicEntity.setDynamicText(formatNicknameWithSuffix(memberComeInfo.getNickName(), roomEffectInfo.getText()), textPaint, roomEffectInfo.getTextIdx());
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    svgaView.setImageDrawable(drawable);
                    svgaView.startAnimation();
                }

                @Override
                public void onError() {
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }, null);
        } catch (Exception e) {
            // An exception here, such as a malformed URL rejected by new URL, still ends the
            // sequence through onFinished.
            e.printStackTrace();
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /**
     * All three fields must be non-empty; a URL missing either layer key falls back to the bundled
     * asset path.
     */
    private boolean hasValidEffect(RoomEffectInfo roomEffectInfo) {
        if (roomEffectInfo == null) {
            return false;
        }
        return StringUtils.isNotEmpty(roomEffectInfo.getUrl())
                && StringUtils.isNotEmpty(roomEffectInfo.getAvatarIdx())
                && StringUtils.isNotEmpty(roomEffectInfo.getTextIdx());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only this field is cleared; svgaView keeps its own reference to the same callback.
        if (callback != null) {
            callback = null;
        }
        super.onDetachedFromWindow();
    }


    public void setSimpleOnSvgaCallbackListener(SvgaCallback callback) {
        // The callback goes to svgaView for playback events and is also kept here for onPrepare
        // and the failure paths.
        svgaView.setCallback(callback);
        this.callback = callback;
    }
}
