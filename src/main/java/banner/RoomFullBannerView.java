/*
 * Shows a queue of room-wide banners one at a time, each sliding across the screen above the room.
 * Callers place the view with attachTo and feed it through enqueue. Entries wait in a first-in
 * list while the playing flag blocks a second start. playNextBanner takes the head, and
 * showCurrentBanner hides every content group, fills the one matching the banner type and starts a
 * TranslateAnimation whose end listener clears the flag and pulls the next entry. Taps pass the
 * current banner's room to the listener set with setOnSkipRoomFrameClickListener, and detaching
 * drops that listener and the queue.
 */
package banner;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.crash.bugly.CrashReporter;
import com.pelridor.erban.libcommon.svga.SVGAParserManager;
import com.pelridor.xchat_core.Constants;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.bean.FullBannerBean;
import com.pelridor.xchat_core.bean.RoomFullMultipleEXPEntity;
import com.pelridor.xchat_core.bean.RoomFullStageUpgradesEntity;
import com.pelridor.xchat_core.utils.AnimationEffectSetting;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.component.download.DownloadCallback;
import com.minevo.mobile.component.download.EffectFileDownloadManager;
import com.minevo.mobile.room.avroom.other.LuckGiftSoundPlayer;
import com.minevo.mobile.room.lv.RoomProfileThemeKt;
import com.minevo.mobile.utils.Dimens;
import com.minevo.mobile.utils.RtlUtils;
import com.minevo.mobile.view.OnTimerCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that inflates layout_full_banner_view into itself and keeps one content group per
 * banner type inside rootContainer; only one banner is on screen at a time.
 */
public class RoomFullBannerView extends LinearLayout {
    /**
     * Banners waiting to be shown, in arrival order; playNextBanner always takes index 0, and
     * clearQueue empties the list on detach.
     */
    private final List<FullBannerBean> pendingBanners = new ArrayList<>();
    /**
     * True from showCurrentBanner until the slide ends or a start fails; while it is true, enqueue
     * only appends and playNextBanner returns at once.
     */
    private boolean playing = false;
    /**
     * The running slide, kept so clearQueue can cancel it; it is replaced for each banner.
     */
    private TranslateAnimation slideAnimation = null;
    private Context context;
    /**
     * The banner being shown; it stays set after its slide ends, so jumpToRoom and the
     * interpolator read it until the next banner replaces it.
     */
    private FullBannerBean currentBanner;

    /**
     * Receives room jumps from jumpToRoom and is cleared on detach.
     */
    private OnTimerCallback skipListener;
    private View rootContainer;
    private View eggContainer;
    private ImageView eggAvatar;
    private TextView eggContent;
    private AppCompatImageView eggGiftImage;

    private View luckyGiftContainer;
    private ImageView luckyGiftAvatar;
    private AppCompatTextView luckyGiftText;
    private AppCompatImageView luckyGiftImage;

    private View turntableContainer;
    private AppCompatImageView turntableAvatar;
    private AppCompatTextView turntableText;
    private AppCompatImageView turntableImage;
    private View coupleContainer;
    private AppCompatImageView coupleImage;
    private AppCompatTextView coupleText;
    private View redPackageContainer;
    private AppCompatImageView redPackageHeader;
    private AppCompatTextView redPackageNick;
    private AppCompatTextView coinsText;
    private AppCompatImageView redPackageBackground;
    private View stageUpgradesContainer;
    private ImageView medalImage;
    private TextView levelText;
    private SVGAImageView multipleExpView;

    public RoomFullBannerView(Context context) {
        this(context, null);
    }

    public RoomFullBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so every path inflates the layout and binds the views
     * exactly once.
     */
    public RoomFullBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflation must come before bindView, because every findViewById there searches inside
        // this inflated layout.
        inflate(context, R.layout.layout_full_banner_view, this);
        bindView();

    }


    private void bindView() {
        // Each click listener below is set only after the findViewById for its view, since the
        // field would still be null before that lookup.
        rootContainer = findViewById(R.id.root_container);
//        ************************************** egg gift  ***************************************
        eggContainer = findViewById(R.id.egg_full_banner_container);
        eggAvatar = findViewById(R.id.egg_full_banner_avatar_circle_image_view);
        eggContent = findViewById(R.id.egg_full_banner_content_text_view);
        eggGiftImage = findViewById(R.id.egg_gift_picture_image_view);

//        ************************************** luck gift reward  ***************************************
        luckyGiftContainer = findViewById(R.id.lucky_gift_reward_banner_container);
        luckyGiftAvatar = findViewById(R.id.lucky_gift_reward_banner_circle_image_view);
        luckyGiftText = findViewById(R.id.lucky_gift_reward_banner_tip_text_view);
        luckyGiftImage = findViewById(R.id.lucky_gift_reward_banner_image_view);

//        ************************************** turntable reward  ***************************************
        turntableContainer = findViewById(R.id.turntable_reward_banner_container);
        turntableAvatar = findViewById(R.id.imageRoomAvatar);
        turntableImage = findViewById(R.id.iv_turntable_bg);
        turntableText = findViewById(R.id.textRoom);

//        ************************************** couple  ***************************************
        coupleContainer = findViewById(R.id.couple_banner_root_container);
        coupleImage = findViewById(R.id.couple_banner_image);
        coupleText = findViewById(R.id.tv_couple_container);
//        ************************************** click  ***************************************
        luckyGiftContainer.setOnClickListener(this::onLuckyGiftClick);
        eggContainer.setOnClickListener(this::onEggClick);
        turntableContainer.setOnClickListener(this::onTurntableClick);

//        ************************************** red package  ***************************************
        redPackageContainer = findViewById(R.id.red_package_banner_root_container);
        redPackageBackground = findViewById(R.id.iv_world_red_package_background);
        redPackageHeader = findViewById(R.id.iv_header_wear);
        redPackageNick = findViewById(R.id.tv_nick);
        coinsText = findViewById(R.id.tv_content_coins);
//        ************************************** stage upgrades  ***************************************
        stageUpgradesContainer = findViewById(R.id.room_stage_upgrades_root_container);
        stageUpgradesContainer.setOnClickListener(this::onStageClick);
        medalImage = findViewById(R.id.iv_room_medal);
        levelText = findViewById(R.id.tv_room_level_text);
//        ************************************** room multiple exp  ***************************************
        multipleExpView = findViewById(R.id.svga_room_multiple_exp_container);
        multipleExpView.setOnClickListener(this::onMultipleExpClick);

//        ************************************** red package  ***************************************
        redPackageBackground.setOnClickListener(v -> onRedPackageClick(v));
    }

    /**
     * Each click handler ignores its view and defers to jumpToRoom, which uses whichever banner is
     * current.
     */
    private void onLuckyGiftClick(View v) {
        jumpToRoom();
    }

    private void onEggClick(View v) {
        jumpToRoom();
    }

    private void onTurntableClick(View v) {
        jumpToRoom();
    }

    private void onStageClick(View v) {
        jumpToRoom();
    }

    private void onMultipleExpClick(View v) {
        jumpToRoom();
    }

    private void onRedPackageClick(View v) {
        jumpToRoom();
    }


    /**
     * Adds this view to container as a full-width strip 88 dp tall, pinned to the top with a 107
     * dp top margin; call it once, since addView throws if the view already has a parent.
     */
    public void attachTo(RelativeLayout container) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                Dimens.INSTANCE.dpToPx(88)
        );

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        layoutParams.setMargins(0, Dimens.INSTANCE.dpToPx(107), 0, 0);

        setLayoutParams(layoutParams);
        container.addView(this);
    }

    /**
     * Null beans are ignored, and type 9 (lucky gift) beans are dropped while
     * AnimationEffectSetting reports lucky gift effects off. Anything else is appended and a play
     * is attempted, which does nothing if a banner is already running.
     */
    public void enqueue(FullBannerBean bean) {
        if (bean != null && bean.getType() == 9) {
            if (!AnimationEffectSetting.getLuckyGiftEnable()) {
                return;
            }
        }
        if (bean != null) {
            pendingBanners.add(bean);
            playNextBanner();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener and the queue stops further jumps and plays once the view is gone;
        // clearQueue also cancels any running slide.
        skipListener = null;
        clearQueue();
    }

    public void setOnSkipRoomFrameClickListener(OnTimerCallback listener) {
        skipListener = listener;
    }

    /**
     * Does nothing unless a banner has been shown and a listener is set; otherwise it passes the
     * room uid, roomType and user number of currentBanner through onTimerTick.
     */
    private void jumpToRoom() {
        if (currentBanner != null && skipListener != null) {
            skipListener.onTimerTick(currentBanner.getRoomUid(), currentBanner.roomType, currentBanner.getRoomUserErbanNo());
        }
    }

    /**
     * Nicknames longer than 6 characters keep their first 6 plus an ellipsis, so Alexander (9
     * characters) becomes Alexan...; names of 6 or fewer are returned as is.
     */
    private String truncateNick(String nick) {
        return nick.length() > 6 ? nick.substring(0, 6) + "..." : nick;
    }

    /**
     * 进行幸运礼物 banner 展示
     */
    private void showLuckyGiftBanner() {
        // The multiplier is cast to long before formatting, so a proportion of 500.7 shows as 500,
        // while the threshold checks below use the uncast value.
        luckyGiftText.setText(HtmlCompat.fromHtml(getResources().getString(R.string.send_lucky_gift_win_500_times_back_coins,
                currentBanner.getName(),
                currentBanner.getGiftName(),
                String.valueOf((long) currentBanner.luckyGiftFullBannerMessageProportion),
                String.valueOf(currentBanner.getGold())
        ), 0));
        ImageLoadUtils.loadAvatar(context, currentBanner.getHeaderUrl(), luckyGiftAvatar, true);

        // The background picks the highest tier reached: 1000 or more, 500 up to 1000, or 100 up
        // to 500. Under 100, setImageResource is not called, so luckyGiftImage keeps whatever it
        // last showed.
        if (currentBanner.luckyGiftFullBannerMessageProportion >= 1000) {
            luckyGiftImage.setImageResource(R.drawable.bg_lucky_gift_reward_banner_1000);
        } else if (currentBanner.luckyGiftFullBannerMessageProportion >= 500) {
            luckyGiftImage.setImageResource(R.drawable.bg_lucky_gift_reward_banner_500);
        } else if (currentBanner.luckyGiftFullBannerMessageProportion >= 100) {
            luckyGiftImage.setImageResource(R.drawable.bg_lucky_gift_reward_banner_100);
        }

        // A non-empty voice URL also plays a sound through LuckGiftSoundPlayer.
        if (!currentBanner.getVoiceUrl().isEmpty()) {
            LuckGiftSoundPlayer.play(currentBanner.getVoiceUrl());
        }
    }

    /**
     * Piecewise linear interpolation: fast entry, slow middle phase, fast exit.
     */
    private float computeSlideOffset(
            float rtlPhase1End,
            float phase1Scale,
            float rtlPhase2End,
            float rtlPhase2Offset,
            float phase2Scale,
            float rtlPhase3Offset,
            float phase3Scale,
            float ltrPhase1End,
            float ltrPhase2End,
            float ltrPhase2Offset,
            float ltrPhase3Offset,
            float x) {
        float y;
        // Maps animation progress x to travel fraction y in three straight pieces whose ends meet.
        // In LTR, 4.71 * 0.1 = 0.471, then 0.471 + 0.7 * 0.1 = 0.541, then 0.541 + 0.2 * 3.65 =
        // 1.271 at x = 1. In RTL the first piece ends at 0.08, giving 0.3768, then 0.4488, then
        // 1.1788.
        if (RtlUtils.isRtl()) {

            if (x < rtlPhase1End) {
                y = phase1Scale * x;
            } else if (x < rtlPhase2End) {
                // Entering the middle piece sets eggContent selected for every type except 6 and
                // 8; this runs on each interpolation call in that range, not just once.
                if (6 != currentBanner.getType() && 8 != currentBanner.getType()) {
                    eggContent.setSelected(true);
                }
                y = rtlPhase2Offset + (x - rtlPhase1End) * phase2Scale;
            } else {
                y = rtlPhase3Offset + (x - rtlPhase2End) * phase3Scale;
            }
        } else {

            if (x < ltrPhase1End) {
                y = phase1Scale * x;
            } else if (x < ltrPhase2End) {
                if (6 != currentBanner.getType() && 8 != currentBanner.getType()) {
                    eggContent.setSelected(true);
                }
                y = ltrPhase2Offset + (x - ltrPhase1End) * phase2Scale;
            } else {
                y = ltrPhase3Offset + (x - ltrPhase2End) * phase3Scale;
            }
        }
        return y;
    }

    private void startSlideAnimation() {
        // Measuring with UNSPECIFIED specs gives rootContainer its natural width, which sets how
        // far the slide must travel to leave the screen.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        rootContainer.measure(widthMeasureSpec, heightMeasureSpec);
        float endWidth = rootContainer.getMeasuredWidth();

        LogUtil.d("RoomActivitySVGABannerNoticeAttachment", "width:" + endWidth);

        // LTR slides from the right screen edge until the view is fully off the left, for example
        // from 1080 to -600 for a 600 px banner; RTL runs the mirror path, from -600 to 1080.
        if (RtlUtils.isRtl()) {
            slideAnimation = new TranslateAnimation(
                    -endWidth,
                    ScreenUtil.getDisplayWidth(),
                    0F,
                    0F
            );
        } else {
            slideAnimation = new TranslateAnimation(
                    ScreenUtil.getDisplayWidth(),
                    -endWidth,
                    0F,
                    0F
            );
        }
        // Lucky gift banners run for 6 seconds and all others for 8.
        if (currentBanner.getType() == 9) {
            slideAnimation.setDuration(6000);
        } else {
            slideAnimation.setDuration(8000);
        }
        // The framework's linear progress goes through computeSlideOffset on every frame, and that
        // method also reads currentBanner each time.
        slideAnimation.setInterpolator(input ->
                computeSlideOffset(0.08f, 4.71f, 0.8f, 0.3768f, 0.1f, 0.4488f, 3.65f,
                        0.1f, 0.8f, 0.47100002f, 0.541f, input));
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtil.d("RoomActivitySVGABannerNoticeAttachment", "onAnimationStart");

                // The container becomes visible only when the slide actually starts, and it is
                // hidden again at the end so nothing shows between banners.
                rootContainer.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtil.d("RoomActivitySVGABannerNoticeAttachment", "onAnimationEnd");

                rootContainer.setVisibility(INVISIBLE);
                // Clearing the flag before playNextBanner lets the next queued banner start right
                // away; an empty queue leaves the view idle.
                playing = false;
                playNextBanner();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rootContainer.startAnimation(slideAnimation);
    }

    private void playNextBanner() {
        if (playing || pendingBanners.isEmpty()) {
            return;
        }

        // The head of the list is taken and removed before it is shown, so a banner that throws is
        // not retried.
        currentBanner = pendingBanners.get(0);
        pendingBanners.remove(0);

        try {
            Context viewContext = getContext();
            if (viewContext == null) {
                return;
            }
            if (viewContext instanceof FragmentActivity
                    && (getContext() == null || !(getContext() instanceof FragmentActivity))) {
                return;
            }
            showCurrentBanner();
        } catch (Exception e) {
            // A failure while filling the views is logged and reported, then the flag is cleared
            // and the next banner is tried, so one bad banner does not stall the queue.
            LogUtil.d("FullBanner startPlay Exception: " + e.getLocalizedMessage());
            CrashReporter.reportException(e);
            playing = false;
            playNextBanner();
        }
    }

    /**
     * Decodes the file at filePath as SVGA, draws the formatted multiplier text into a centred
     * layout and binds it to the wenan key of the animation before starting playback; the loop
     * count of 1 is set by the caller.
     */
    private void playVapFile(String filePath, RoomFullMultipleEXPEntity expEntity) {
        SVGAParserManager.decodeFromInputStream(new File(filePath), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                // The time is expEntity.getTime() minus now, in whole seconds, and the string then
                // gets it in whole minutes; for example, 1,800,000 ms ahead gives 1800 and then
                // 30.
                long timeSpan = TimeUtils.getTimeSpan(expEntity.getTime(), System.currentTimeMillis(), 1000);
                CharSequence contentSpanned = HtmlCompat.fromHtml(getContext().getString(R.string.s_1601_s_room__,
                        expEntity.getRoomUserNick(),
                        "" + expEntity.getRoomUserErbanNo(),
                        "" + expEntity.getMultiply(),
                        "" + timeSpan / 60
                ), 0);

                // The text is 8 sp and white, and the layout width is fixed at 100 dp, so longer
                // text wraps onto further lines.
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(ConvertUtils.sp2px(8f));
                textPaint.setColor(Color.WHITE);
                StaticLayout staticLayout = StaticLayout.Builder.obtain(contentSpanned, 0, contentSpanned.length(), textPaint, ConvertUtils.dp2px(100f))
                        .setAlignment(Layout.Alignment.ALIGN_CENTER) // 剧中对其
                        .setLineSpacing(0f, 1f) // 行间距
                        .setIncludePad(false)
                        .build();
                dynamicItem.setDynamicText(staticLayout, "wenan");
                multipleExpView.setImageDrawable(new SVGADrawable(svgaVideoEntity, dynamicItem));
                multipleExpView.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, 720, 180);
    }

    private void showCurrentBanner() {
        // Set before any view work. onAnimationEnd, or a failure caught in playNextBanner, clears it again.
        playing = true;
        // Every content group is hidden and its picture cleared first, so nothing from the
        // previous banner shows through. Types with no case below leave all groups hidden, but the
        // slide still runs.
        luckyGiftContainer.setVisibility(INVISIBLE);
        eggContainer.setVisibility(INVISIBLE);
        eggGiftImage.setImageDrawable(null);
        turntableContainer.setVisibility(INVISIBLE);
        turntableImage.setImageDrawable(null);
        coupleContainer.setVisibility(INVISIBLE);
        coupleImage.setImageDrawable(null);
        redPackageContainer.setVisibility(INVISIBLE);
        redPackageBackground.setImageDrawable(null);
        stageUpgradesContainer.setVisibility(GONE);
        multipleExpView.setVisibility(GONE);

        switch (currentBanner.getType()) {
//            扭蛋
            case 1: {
                // Types 1 and 2 share the egg group; type 1 shows only the avatar and tip text and
                // leaves eggGiftImage cleared.
                eggContainer.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadAvatar(context, currentBanner.getHeaderUrl(), eggAvatar, true);
                eggContent.setText(Html.fromHtml(context.getString(R.string.room_egg_tip, currentBanner.getName())));
                break;
            }
//            礼物
            case 2: {
                eggContainer.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadAvatar(context, currentBanner.getHeaderUrl(), eggAvatar, true);
                ImageLoadEngineKt.loadPicture(
                        eggGiftImage,
                        context,
                        currentBanner.getGiftUrl(),
                        SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT(),
                        SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT()
                );
                eggContent.setText(Html.fromHtml(context.getString(R.string.get_gift, currentBanner.getName(), currentBanner.getGiftName())));
                break;
            }
            case 4: {
                // Couple banners use a fixed icon and show both nicknames in the text.
                coupleContainer.setVisibility(View.VISIBLE);
                coupleImage.setImageResource(R.drawable.icon_cp_banner);
                coupleText.setText(Html.fromHtml(context.getString(R.string.banner_cp_up_mic, currentBanner.getName(), currentBanner.getTaName())));
                break;
            }
            case 6: {
                turntableContainer.setVisibility(View.VISIBLE);
                turntableImage.setImageResource(R.drawable.turntable_pic_banner);
                ImageLoadUtils.loadAvatar(context, currentBanner.getHeaderUrl(), turntableAvatar, true);
                turntableText.setText(HtmlCompat.fromHtml(context.getString(R.string.turntable_win_tip2, currentBanner.getName(), String.valueOf(currentBanner.getGold())), 0));
                break;
            }
//            幸运礼物
            case 9: {
                luckyGiftContainer.setVisibility(View.VISIBLE);
                showLuckyGiftBanner();
                break;
            }
            //            世界红包
            case 10: {
                // World red packet banners read getAvatar and getNick rather than the header URL
                // and name used by other types, and shorten the nick through truncateNick.
                redPackageContainer.setVisibility(VISIBLE);
                redPackageBackground.setImageResource(R.drawable.ic_room_red_package_world_detail_background);
                ImageLoadUtils.loadAvatar(context, currentBanner.getAvatar(), redPackageHeader, true);
                redPackageNick.setText(truncateNick(currentBanner.getNick()));

                // 格式化Gold数值
                String goldValue = String.valueOf(currentBanner.getGold());
                coinsText.setText(context.getString(R.string.room_red_package_world_content_coins, goldValue));
                break;
            }
//            升级
            case 11: {
                // The stage is a 1-based index into the medal icon list, so stage 3 picks index 2.
                // A stage of 0 or less, or one past the end of the list, sets no icon, and
                // medalImage keeps its last image.
                stageUpgradesContainer.setVisibility(VISIBLE);
                RoomFullStageUpgradesEntity entity = currentBanner.getRoomFullStageUpgradesEntity();
                if (entity != null) {
                    List<Integer> medalIcons = RoomProfileThemeKt.getMedalIcons();
                    int stage = entity.getStage();
                    if (stage <= medalIcons.size() && stage > 0) {
                        Integer icon = medalIcons.get(stage - 1);
                        medalImage.setImageResource(icon);
                    }

                    String text = getContext().getString(R.string.s_1601_s_room_,
                            entity.getRoomUserNick(),
                            entity.getRoomUserEranNo() + "",
                            entity.getStage() + "",
                            entity.getStageName(),
                            entity.getLevel() + ""
                    );
                    levelText.setText(HtmlCompat.fromHtml(text, 0));
                }
                break;
            }
//            房间多倍经验
            case 12: {
                // The view is shown even when expEntity is null; in that case nothing new is
                // decoded into it.
                multipleExpView.setVisibility(VISIBLE);
                RoomFullMultipleEXPEntity expEntity = currentBanner.getRoomFullMultipleEXPEntity();
                if (expEntity != null) {
                    multipleExpView.setLoops(1);
                    String filePath = EffectFileDownloadManager.getLocalFilePath(Constants.roomMultiplyVapUrl);
                    // The stored file is used only when a local path exists and passes FileUtils.isFileExists.
                    // Otherwise it is downloaded and played from the saved path.
                    if (!filePath.isEmpty() && FileUtils.isFileExists(filePath)) {
                        playVapFile(filePath, expEntity);
                    } else {
                        // After a download, playback runs only if the view's context is still a
                        // live activity, so a late callback does not touch a closed screen.
                        EffectFileDownloadManager.download(Constants.roomMultiplyVapUrl, new DownloadCallback() {
                            @Override
                            public void onSuccess(String savePath) {
                                if (ActivityUtils.isActivityAlive(getContext())) {
                                    playVapFile(savePath, expEntity);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }
                        });
                    }
                }
                break;
            }
        }
        // The slide starts for every type, including 12, whose SVGA may still be decoding or
        // downloading at this point.
        startSlideAnimation();
    }


    private void clearQueue() {
        // The list is cleared before the cancel, so if cancelling fires onAnimationEnd, its
        // playNextBanner call finds nothing to play.
        pendingBanners.clear();
        if (slideAnimation != null) {
            slideAnimation.cancel();
            slideAnimation = null;
        }
    }

}
