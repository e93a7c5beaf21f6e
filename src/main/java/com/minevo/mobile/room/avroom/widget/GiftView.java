/*
 * Plays gift and ride animations over a room screen. Registered with CoreManager, it gets gift
 * events through its IGiftCoreClient methods, which check the user's animation settings and
 * whether the host lifecycle is resumed before acting. Plain image gifts fly on pooled ImageViews
 * from the sender's mic point to the screen centre, pause there, then fly on to the target's
 * point. Gifts with VAP or VGG art go to the queued effect view instead, and super gifts go to a
 * banner whose taps reach the skip-room listener. Detaching from the window releases the voice
 * service, the SVGA view, the registration and the pool.
 */
package com.minevo.mobile.room.avroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelridor.erban.libcommon.svga.SVGAParserManager;
import com.pelridor.erban.libcommon.svga.SvgaDecodeConfig;
import com.pelridor.erban.libcommon.svga.VoiceService;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.gift.IGiftCoreClient;
import com.pelridor.xchat_core.utils.AnimationEffectSetting;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.effect.EffectView;
import com.minevo.mobile.feature.widget.effect.QueueEffectView;
import com.minevo.mobile.utils.Dimens;
import com.minevo.mobile.utils.RtlUtils;
import com.minevo.mobile.view.SuperGiftFullServiceNoticeBannerView;
import com.minevo.mobile.view.SuperGiftFullServiceNoticeBannerUIModel;
import com.minevo.mobile.view.UiModelListener;

import java.util.LinkedList;
import java.util.List;

import pool.Delegates;

import util.CollectionUtils;
import lifecycle.LifecycleOwnerUtils;

import app.storage.StringUtils;

public class GiftView extends FrameLayout implements UiModelListener {
    private int screenWidth;
    /**
     * Gift image size, used as both width and height of each flying image and halved to centre it
     * on a point.
     */
    private final int giftWidth = SizeConstKt.getSIZE_DEFAULT_GIFT();
    private final int giftHeight = SizeConstKt.getSIZE_DEFAULT_GIFT();
    private RelativeLayout giftContainer;
    public SVGAImageView svgaImageView;
    /**
     * Pool of ImageViews for flying gifts, filled by createImageView. Each flight acquires one and
     * returns it when the animation ends.
     */
    private final Delegates<ImageView> imagePool;
    private SuperGiftFullServiceNoticeBannerView fullServiceBanner;
    private final int svgaDefaultOptions;
    private final int svgaFallbackOptions;
    /**
     * Copies of multi-target gifts waiting to fly, filled and drained only in
     * onReceiveMultiGiftMsg.
     */
    private final List<GiftReceiveInfo> pendingGifts;
    /**
     * Screen centre in pixels, filled in initView; each flying gift pauses here.
     */
    private final Point screenCenter;
    /**
     * Start used when the sender has no mic point: centred horizontally for the gift size and 10dp
     * from the top. This matches the margins startFlyAnimation sets for a null start.
     */
    private final Point defaultFlyStart;
    private final Keyframe scaleKeyframe0;
    private final Keyframe scaleKeyframe1;
    private final Keyframe scaleKeyframe2;
    private final Keyframe scaleKeyframe3;
    private final Keyframe scaleKeyframe4;
    private final Keyframe scaleKeyframe5;
    private final PropertyValuesHolder scaleXHolder;
    private final PropertyValuesHolder scaleYHolder;
    private final AccelerateDecelerateInterpolator flyInterpolator;
    private final Keyframe startKeyframe;
    private OnSkipRoomClickListener skipRoomListener;
    private QueueEffectView queueEffectView;
    private EffectView effectView;

    public GiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imagePool = new Delegates<>(this::createImageView, 250);
        svgaDefaultOptions = SvgaDecodeConfig.getDefaultOptions();
        svgaFallbackOptions = SvgaDecodeConfig.getFallbackOptions();
        pendingGifts = new LinkedList<>();
        screenCenter = new Point();
        defaultFlyStart = new Point(Dimens.INSTANCE.getScreenWidth() / 2 - giftHeight / 2,
                Dimens.INSTANCE.dpToPx(10));
        // Scale keyframes shared by every flight: 0.2 at the start, 1 at 20%, 1.5 at 40%, 2 from
        // 60% to 80%, and back to 0.2 at the end. With the 4000 ms duration the image reaches full
        // size at 800 ms and is largest from 2400 to 3200 ms.
        scaleKeyframe0 = Keyframe.ofFloat(0f, 0.2f);
        scaleKeyframe1 = Keyframe.ofFloat(0.2f, 1f);
        scaleKeyframe2 = Keyframe.ofFloat(0.4f, 1.5f);
        scaleKeyframe3 = Keyframe.ofFloat(0.6f, 2f);
        scaleKeyframe4 = Keyframe.ofFloat(0.8f, 2f);
        scaleKeyframe5 = Keyframe.ofFloat(1f, 0.2f);
        scaleXHolder = PropertyValuesHolder.ofKeyframe("scaleX", scaleKeyframe0, scaleKeyframe1, scaleKeyframe2,
                scaleKeyframe3, scaleKeyframe4, scaleKeyframe5);
        scaleYHolder = PropertyValuesHolder.ofKeyframe("scaleY", scaleKeyframe0, scaleKeyframe1, scaleKeyframe2,
                scaleKeyframe3, scaleKeyframe4, scaleKeyframe5);
        flyInterpolator = new AccelerateDecelerateInterpolator();
        // Shared zero-translation keyframe at fraction 0, so each flight starts from its laid-out
        // position.
        startKeyframe = Keyframe.ofFloat(0f, 0f);
        initView(context);
    }

    private void showFlyingGift(GiftReceiveInfo gift) {
        // Gifts with VAP or VGG art never fly; their animation goes through playVggEffect instead.
        if (gift.isHasVapPic() || gift.isHasVggPic()) {
            return;
        }
        SparseArray<Point> micPointMap = AvRoomDataManager.get().mMicPointMap;
        int senderPosition = AvRoomDataManager.get().getMicPosition(gift.getUid());
        int targetPosition = AvRoomDataManager.get().getMicPosition(gift.getTargetUid());
        // When the mic point map is missing, the image starts at defaultFlyStart and ends at a
        // fixed point 70dp down.
        if (micPointMap != null) {
            // A sender not found in the map gives a null start, which startFlyAnimation replaces
            // with defaultFlyStart.
            Point start = micPointMap.get(senderPosition);
            Point end = micPointMap.get(targetPosition);
            // A target without a mic point gets a fixed end 93dp down. Its x is 7dp in RTL layouts
            // and otherwise the screen width minus 70dp.
            if (end == null) {
                if (RtlUtils.isRtl()) {
                    end = new Point(Dimens.INSTANCE.dpToPx(7), Dimens.INSTANCE.dpToPx(93));
                } else {
                    end = new Point(Dimens.INSTANCE.getScreenWidth() - Dimens.INSTANCE.dpToPx(70), Dimens.INSTANCE.dpToPx(93));
                }
            }
            startFlyAnimation(start, end, gift.getGiftUrl());
        } else {
            Point end = RtlUtils.isRtl() ? new Point(Dimens.INSTANCE.dpToPx(7), Dimens.INSTANCE.dpToPx(70))
                    : new Point(Dimens.INSTANCE.getScreenWidth() - Dimens.INSTANCE.dpToPx(70), Dimens.INSTANCE.dpToPx(70));
            startFlyAnimation(null, end, gift.getGiftUrl());
        }
    }

    private void playVggEffect(GiftReceiveInfo gift) {
        String effectUrl = "";
        String effectType = "";
        // VAP wins when both flags are set.
        if (gift.isHasVapPic()) {
            effectUrl = gift.getVapUrl();
            effectType = "vap";
        } else if (gift.isHasVggPic()) {
            String voiceUrl = gift.getVoiceUrl();
            // The VGG url and the voice url are joined with a comma. An empty voice url leaves a
            // trailing comma, so "a.svga" becomes "a.svga,".
            effectUrl = gift.getVggUrl() + "," + (!TextUtils.isEmpty(voiceUrl) ? voiceUrl : "");
            effectType = "svga";
        }
        // The queue view is made visible even when no url was found.
        if (queueEffectView.getVisibility() == View.GONE) {
            queueEffectView.setVisibility(View.VISIBLE);
        }
        // Both strings stay empty only when neither flag is set, and then nothing plays.
        if (!TextUtils.isEmpty(effectUrl) && !TextUtils.isEmpty(effectType)) {
            queueEffectView.playEffect(effectUrl, effectType);
        }
    }

    private void initView(Context context) {
        // Registers this view so the @CoreClient methods receive IGiftCoreClient events; release
        // undoes it.
        CoreManager.addClient(this);
        inflate(context, R.layout.layout_gift_v2_view, this);
        // screenCenter must be set before any flight, since startFlyAnimation measures the pause
        // point from it.
        screenCenter.x = Dimens.INSTANCE.getScreenWidth() / 2;
        screenCenter.y = Dimens.INSTANCE.getScreenHeight() / 2;
        fullServiceBanner = findViewById(R.id.super_gift_full_service_notice_banner_view);
        svgaImageView = findViewById(R.id.svga_imageview);
        effectView = findViewById(R.id.effect_view);
        effectView.releaseSvga();
        queueEffectView = findViewById(R.id.queue_effect_view);
        giftContainer = findViewById(R.id.fl_gift_send);
        screenWidth = Dimens.INSTANCE.getScreenWidth();
        // Each animation from playSvgaFile plays once and is cleared when it stops.
        svgaImageView.setClearsAfterStop(true);
        svgaImageView.setLoops(1);
        // Banner taps come back through onUiModelChanged.
        fullServiceBanner.setDelegate(this);
    }

    /**
     * Returns false when no lifecycle owner is found, so animations still play then. Only an owner
     * in a state other than RESUMED blocks them.
     */
    private boolean isNotResumed() {
        LifecycleOwner lifecycleOwner = LifecycleOwnerUtils.INSTANCE.getLifecycleOwner(this);
        return lifecycleOwner != null && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED;
    }

    private ImageView createImageView() {
        return new ImageView(getContext());
    }

    private void showGiftList(List<GiftReceiveInfo> gifts) {
        if (CollectionUtils.isEmpty(gifts)) {
            return;
        }
        // A single gift goes through showSingleGift. Larger lists check the same room gate once
        // and then fly each gift.
        if (gifts.size() == 1) {
            showSingleGift(gifts.get(0));
            return;
        }
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // a gift effect switch of 1 turns the flying gifts off for this room
        if ((!AvRoomDataManager.get().isVideoRoom() || AvRoomDataManager.get().isStageRoom()) &&
                roomInfo != null && roomInfo.getGiftEffectSwitch() != 1 &&
                !isNotResumed()) {
            // Each gift takes its own pooled image, so all of them fly at the same time.
            for (GiftReceiveInfo gift : gifts) {
                showFlyingGift(gift);
            }
        }
    }

    private void showSingleGift(GiftReceiveInfo gift) {
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // Same gate as showGiftList. The room must not be a video room unless it is a stage room,
        // room info must exist, the effect switch must not be 1, and the host must be resumed.
        if ((!AvRoomDataManager.get().isVideoRoom() || AvRoomDataManager.get().isStageRoom()) &&
                roomInfo != null && roomInfo.getGiftEffectSwitch() != 1 &&
                !isNotResumed()) {
            showFlyingGift(gift);
        }
    }

    private void startFlyAnimation(Point startPoint, Point endPoint, String giftUrl) {
        Point flyStart = startPoint;
        // A pooled view can keep the drawable of its last gift, so it is cleared before the new
        // url loads.
        final ImageView giftImageView = imagePool.acquire();
        if (giftImageView.getDrawable() != null) {
            giftImageView.setImageDrawable(null);
        }
        RelativeLayout.LayoutParams layoutParams;
        // Without a start point, margins place the image at defaultFlyStart's position. In RTL
        // layouts the image is anchored to the parent end and the margin counts from there.
        if (startPoint == null) {
            flyStart = defaultFlyStart;
            layoutParams = new RelativeLayout.LayoutParams(giftHeight, giftHeight);
            if (RtlUtils.isRtl()) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.setMarginEnd(screenWidth / 2 - giftHeight / 2);
            } else {
                layoutParams.setMarginStart(screenWidth / 2 - giftHeight / 2);
            }
            layoutParams.topMargin = Dimens.INSTANCE.dpToPx(10);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(giftHeight, giftHeight);
            if (RtlUtils.isRtl()) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                layoutParams.setMarginEnd(startPoint.x);
            } else {
                layoutParams.setMarginStart(startPoint.x);
            }
            layoutParams.topMargin = startPoint.y;
        }
        giftImageView.setLayoutParams(layoutParams);
        giftImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        giftContainer.addView(giftImageView);
        ImageLoadEngineKt.loadPicture(giftImageView, giftImageView.getContext(), giftUrl, giftHeight, giftWidth,
                0, 0, 0, false, false, false, false, true, false);
        // Only the size is halved, so this is (centre - start) - (size >> 1). With centre 540,
        // start 100 and size 120, that gives 440 - 60 = 380.
        Keyframe keyframe1 = Keyframe.ofFloat(0.2f, (screenCenter.x - flyStart.x) - (giftHeight >> 1));
        Keyframe keyframe2 = Keyframe.ofFloat(0.4f, (screenCenter.x - flyStart.x) - (giftHeight >> 1));
        keyframe2.setInterpolator(flyInterpolator);
        Keyframe keyframe3 = Keyframe.ofFloat(0.8f, (screenCenter.x - flyStart.x) - (giftHeight >> 1));
        keyframe3.setInterpolator(flyInterpolator);
        // The last leg goes from the start to the end point without the half-size offset. For
        // example, end x 1010 and start 100 give a translation of 910.
        Keyframe keyframe4 = Keyframe.ofFloat(1f, endPoint.x - flyStart.x);
        keyframe4.setInterpolator(flyInterpolator);
        // The vertical path follows the same pattern with giftWidth; width and height share one
        // value, so the offset is the same.
        Keyframe yKeyframe1 = Keyframe.ofFloat(0.2f, (screenCenter.y - flyStart.y) - (giftWidth >> 1));
        Keyframe yKeyframe2 = Keyframe.ofFloat(0.4f, (screenCenter.y - flyStart.y) - (giftWidth >> 1));
        yKeyframe2.setInterpolator(flyInterpolator);
        Keyframe yKeyframe3 = Keyframe.ofFloat(0.8f, (screenCenter.y - flyStart.y) - (giftWidth >> 1));
        yKeyframe3.setInterpolator(flyInterpolator);
        Keyframe yKeyframe4 = Keyframe.ofFloat(1f, endPoint.y - flyStart.y);
        yKeyframe4.setInterpolator(flyInterpolator);
        // Both paths start at the shared zero keyframe, reach the centre at 20% (800 ms), hold
        // there to 80% (3200 ms) and reach the end point at 4000 ms. Each leg after the first uses
        // the accelerate-decelerate interpolator.
        PropertyValuesHolder translationXHolder = PropertyValuesHolder.ofKeyframe("translationX", startKeyframe, keyframe1, keyframe2, keyframe3, keyframe4);
        PropertyValuesHolder translationYHolder = PropertyValuesHolder.ofKeyframe("translationY", startKeyframe, yKeyframe1, yKeyframe2, yKeyframe3, yKeyframe4);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(giftImageView, scaleXHolder, scaleYHolder, translationYHolder, translationXHolder);
        animator.setDuration(4000);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ViewGroup) giftImageView.getParent()).removeView(giftImageView);
                imagePool.release(giftImageView);
            }
        });
    }

    @Override
    public void onUiModelChanged(SuperGiftFullServiceNoticeBannerUIModel uiModel) {
        // Banner taps are forwarded only while a skip-room listener is set, and release clears it.
        if (skipRoomListener != null) {
            skipRoomListener.onSkipRoom(uiModel.getRoomId(), uiModel.getRoomType(), uiModel.getRoomUserErbanNo());
        }
    }

    public void playRideEffect(String svgaUrl, String voiceUrl) {
        // Rides are skipped when the ride setting is off or the host lifecycle is not resumed.
        if (!AnimationEffectSetting.getRidesEnable()) {
            return;
        }
        if (isNotResumed()) {
            return;
        }
        if (effectView.getVisibility() == View.GONE) {
            effectView.setVisibility(View.VISIBLE);
        }
        effectView.playEffect(svgaUrl, voiceUrl);
    }

    public void playSvgaFile(String assetPath) {
        // An empty asset path or a missing SVGA view returns before anything changes.
        if (StringUtils.isEmpty(assetPath) || svgaImageView == null) {
            return;
        }
        if (svgaImageView.getVisibility() == View.GONE) {
            svgaImageView.setVisibility(View.VISIBLE);
        }
        // Decode errors are ignored and the view stays visible.
        SVGAParserManager.decodeFromAssets(assetPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null, SvgaDecodeConfig.getDefaultOptions(), SvgaDecodeConfig.getFallbackOptions());
    }

    /**
     * Unregisters from CoreManager, drops the skip-room listener and empties the image pool.
     * onDetachedFromWindow calls it, so it also runs when the view leaves the window.
     */
    public void release() {
        CoreManager.removeClient(this);
        if (skipRoomListener != null) {
            skipRoomListener = null;
        }
        imagePool.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the shared voice service, then clears and stops the SVGA view before release
        // unregisters this view.
        VoiceService.Companion.getInstance().release();
        svgaImageView.clear();
        svgaImageView.stopAnimation(true);
        release();
        super.onDetachedFromWindow();
    }

    @CoreClient(coreClientClass = IGiftCoreClient.class)
    public void onReceiveGiftMsg(GiftReceiveInfo gift) {
        // When the gift setting is off, gifts with a VGG or VAP url are dropped, but plain image
        // gifts still fly.
        if (!AnimationEffectSetting.getGiftsEnable() &&
                (!TextUtils.isEmpty(gift.getVggUrl()) || !TextUtils.isEmpty(gift.getVapUrl()))) {
            return;
        }
        if (isNotResumed()) {
            return;
        }
        // showSingleGift flies only plain gifts, because showFlyingGift returns for VAP and VGG;
        // those are handled just below.
        showSingleGift(gift);
        if (gift.isHasVggPic() || gift.isHasVapPic()) {
            // The effect is queued max(1, ignoreComboCount) times: a count of 0 plays it once, and
            // 3 plays it three times.
            int repeat = (int) Math.max(1, gift.getIgnoreComboCount());
            for (int i = 0; i < repeat; ++i) {
                playVggEffect(gift);
            }
        }
    }

    @CoreClient(coreClientClass = IGiftCoreClient.class)
    public void onReceiveMultiGiftMsg(GiftReceiveInfo gift) {
        if (!AnimationEffectSetting.getGiftsEnable() &&
                (!TextUtils.isEmpty(gift.getVggUrl()) || !TextUtils.isEmpty(gift.getVapUrl()))) {
            return;
        }
        if (isNotResumed()) {
            return;
        }
        if (gift != null) {
            // Each target uid becomes its own copy carrying the sender's and the gift's fields, so
            // each target gets its own flight.
            for (Long targetUid : gift.getTargetUids()) {
                GiftReceiveInfo giftReceiveInfo = new GiftReceiveInfo();
                giftReceiveInfo.setTargetUid(targetUid);
                giftReceiveInfo.setUid(gift.getUid());
                giftReceiveInfo.setGiftNum(gift.getGiftNum());
                giftReceiveInfo.setNick(gift.getNick());
                giftReceiveInfo.setGiftId(gift.getGiftId());
                giftReceiveInfo.setAvatar(gift.getAvatar());
                giftReceiveInfo.setHasVggPic(gift.isHasVggPic());
                giftReceiveInfo.setVggUrl(gift.getVggUrl());
                giftReceiveInfo.setVapUrl(gift.getVapUrl());
                giftReceiveInfo.setHasVapPic(gift.isHasVapPic());
                giftReceiveInfo.setGiftUrl(gift.getGiftUrl());
                giftReceiveInfo.setGoldPrice(gift.getGoldPrice());
                giftReceiveInfo.setGiftName(gift.getGiftName());
                giftReceiveInfo.setTargetNick(gift.getTargetNick());
                giftReceiveInfo.setTargetAvatar(gift.getTargetAvatar());
                pendingGifts.add(giftReceiveInfo);
            }
            if (AvRoomDataManager.get() != null && AvRoomDataManager.get().getCurrentRoomInfo() != null) {
                // The room id is set on the incoming message, not on the copies.
                gift.setRoomId(AvRoomDataManager.get().getCurrentRoomInfo().getUid());
            }
            // If full playback hasn't started, the copies stay in pendingGifts. They fly with the
            // next multi-gift message that passes this check.
            if (!AvRoomDataManager.get().isStartPlayFull()) {
                return;
            }
            showGiftList(pendingGifts);
            // The VGG or VAP effect is queued once per message, times the combo count, not once
            // per target.
            if (gift.isHasVggPic() || gift.isHasVapPic()) {
                int repeat = (int) Math.max(1, gift.getIgnoreComboCount());
                for (int i = 0; i < repeat; ++i) {
                    playVggEffect(gift);
                }
            }
            // Clearing after showing keeps each copy from flying twice.
            if (!pendingGifts.isEmpty()) {
                pendingGifts.clear();
            }
        }
    }

    @CoreClient(coreClientClass = IGiftCoreClient.class)
    public void onSuperGiftMsg(GiftReceiveInfo gift) {
        if (isNotResumed()) {
            return;
        }
        if (!AnimationEffectSetting.getGiftsSendingEnable()) {
            return;
        }
        // Super gifts only go to the banner queue; nothing flies for them here.
        SuperGiftFullServiceNoticeBannerUIModel uiModel = SuperGiftFullServiceNoticeBannerUIModel.Companion.fromGiftReceiveInfo(gift);
        fullServiceBanner.enqueue(uiModel);
    }

    public void setOnSkipRoomClickListener(OnSkipRoomClickListener listener) {
        skipRoomListener = listener;
    }

    /**
     * Receives the room id, room type and roomUserErbanNo of a super-gift banner the user tapped.
     */
    public interface OnSkipRoomClickListener {
        void onSkipRoom(long roomId, int roomType, long roomUserErbanNo);
    }
}
