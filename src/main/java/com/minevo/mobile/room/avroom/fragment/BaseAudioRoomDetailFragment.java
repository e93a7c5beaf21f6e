/*
 * Drives the audio room screen: it binds the room's widgets from the layout, hands them to the
 * parent fragment through getter overrides, and turns seat taps and member taps into popup menus
 * whose items call the presenter. Room events come in through handleRoomEvent, which forwards
 * seat-related codes to the AudioUpMicLogic helper and recomputes whether the floating music
 * button is shown. Seat moves go through checkPkCampAndRun, which asks for confirmation only when
 * a PK is running and the move crosses from one camp to the other. onFindViews must run before the
 * event and seat handlers, because it looks up the views they use and creates upMicLogic;
 * onViewCreated then creates the floating music button if it does not exist yet.
 */
package com.minevo.mobile.room.avroom.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.qualerix.androidx.widget.DrawableTextView;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.GameBlacklistManager;
import com.pelridor.xchat_core.components.PkStateManager;
import com.pelridor.xchat_core.components.UserActionManagerKt;
import com.pelridor.xchat_core.components.UserHierarchyService;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.minevo.mobile.R;
import com.minevo.mobile.room.audio.pk.PkDialogHelper;
import com.minevo.mobile.room.audio.pk.PkResultCallback;
import com.minevo.mobile.room.audio.widget.MusicBoxView;
import com.minevo.mobile.room.audio.widget.NewMusicPlayerView;
import com.minevo.mobile.room.avroom.activity.RoomInviteActivity;
import com.minevo.mobile.room.avroom.activity.RoomManagerListActivity;
import com.minevo.mobile.room.avroom.dialog.upmic.AudioUpMicLogic;
import com.minevo.mobile.room.avroom.other.RoomMemberActions;
import com.minevo.mobile.room.avroom.other.RoomMicListener;
import com.minevo.mobile.room.avroom.other.RoomUidListener;
import com.minevo.mobile.room.avroom.widget.CharmRankView;
import com.minevo.mobile.room.avroom.widget.GameView;
import com.minevo.mobile.room.avroom.widget.GiftMsgView;
import com.minevo.mobile.room.avroom.widget.GiftView;
import com.minevo.mobile.room.avroom.widget.InputMsgView;
import com.minevo.mobile.room.avroom.widget.RedPackageView;
import com.minevo.mobile.room.avroom.widget.RoomEffectCommonView;
import com.minevo.mobile.room.avroom.widget.TextMsgFloatingView;
import com.minevo.mobile.room.avroom.widget.bottom.AudioBottomView;
import com.minevo.mobile.room.avroom.widget.bottom.BottomViewBase;
import com.minevo.mobile.room.avroom.widget.info.BaseRoomInfoView;
import com.minevo.mobile.room.avroom.widget.messagechannelview.MessageChannelView;
import com.minevo.mobile.room.gift.firstcharge.FirstChargeView;
import com.minevo.mobile.room.presenter.AudioRoomDetailPresenter;
import com.minevo.mobile.room.presenter.RoomDetailView;
import com.minevo.mobile.utils.RtlUtils;
import com.minevo.mobile.view.AsyncViewStub;
import com.minevo.mobile.view.OutsideClickableRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import kotlin.Unit;

import analytics.EventTracker;
import dialog.TextItem;
import dialog.LoadingDialog;
import app.storage.KeyValueStore;
import toast.SingleToastUtil;

/**
 * 语音房间详情界面
 */
public abstract class BaseAudioRoomDetailFragment<V extends RoomDetailView, P extends AudioRoomDetailPresenter<V>>
        extends BaseRoomDetailFragment<V, P>
        implements RoomDetailView, RoomMicListener, RoomUidListener {

    // 房管/房主操作视图
    private View operateView;

    // 语音房间的底部按钮布局
    private AudioBottomView audioBottomView;

    /**
     * Floating music button: created in onViewCreated only while null, shown or hidden by
     * updateFloatViewVisibility, and swapped with the full player by onFloatViewClick and the
     * outside-touch handler.
     */
    private MusicBoxView floatView;

    //gift
    private GiftMsgView giftMsgView;
    private GiftView giftView;

    // 房间背景
    private ImageView roomBgView;
    // msg_input_layout
    private InputMsgView inputMsgView;
    // 全局效果
    private RoomEffectCommonView effectCommonView;
    // 弹幕控件
    private TextMsgFloatingView textMsgFloatingView;

    private CharmRankView charmRankView;

    private RedPackageView redPackageView;

    private FirstChargeView firstChargeView;
    private GameView gameView;
    // 在线用户信息控件
    protected BaseRoomInfoView onlineInfoView;
    // 在线用户数控件
    private DrawableTextView onlineNumView;

    private ImageView shareView;

    /**
     * Seat-joining helper built at the end of onFindViews from this fragment and the root view;
     * handleRoomEvent and onMicItemClick call into it, and onDestroy releases it.
     */
    protected AudioUpMicLogic upMicLogic;
    // 信息变化通道消息
    protected AsyncViewStub messageChannelStub;
    /**
     * releaseResources clears this view's messages only when it is non-null.
     */
    protected MessageChannelView messageChannelView;

    private void onRoomGameClick2() {
        // Logs the click event first, then delegates to the inherited game handler.
        EventTracker.INSTANCE.logEvent("click_room_game");
        onGameClicked();
    }

    /**
     * 点击在线用户数
     */
    private void onOnlineNumClick(View view) {
        showOnlineUsers();
    }

    /**
     * 点击分享
     */
    private void onShareClick(View view) {
        shareRoom();
    }

    /**
     * 音乐播放器展开后点击外部关闭逻辑
     *
     * @param musicPlayerView 音乐播放器
     * @param view            点击的view
     * @param event           触摸事件
     */
    private boolean onMusicPlayerOutsideTouch(NewMusicPlayerView musicPlayerView, View view, MotionEvent event) {
        // getLocationOnScreen and getRawX/getRawY both use screen coordinates, so the bounds test
        // compares like with like wherever the container sits.
        int[] location = new int[2];
        musicPlayerView.getLocationOnScreen(location);
        //左上角坐标
        int xLeft = location[0];
        int yTop = location[1];

        int viewWidth = musicPlayerView.getWidth();
        int viewHeight = musicPlayerView.getHeight();

        //触摸点的坐标
        int eventX = (int) event.getRawX();
        // Edges count as inside: with xLeft 100 and a width of 259 pixels, a touch at x 359 keeps
        // the player open, while one at 360 hides it and brings back the float button.
        int eventY = (int) event.getRawY();
        //判断点击区域在view外面
        if (eventX < xLeft || eventX > xLeft + viewWidth || eventY < yTop || eventY > yTop + viewHeight) {
            //隐藏播放器
            musicPlayerView.hide();
            //显示展开按钮
            floatView.show();
        }
        // Returning false leaves the touch unconsumed, so the container and its children still
        // receive the same event.
        return false;
    }

    /**
     * PK 检查后上麦
     *
     * @param position 麦位
     * @param result   PK 结果
     */
    private void moveUserToMicAfterPk(int position, Boolean result) {
        // Reached from onMicItemClick when the room's up-mic type is 1; the presenter call takes
        // only the seat index and false, whatever the callback reported.
        getMvpPresenter().upMicroWithFlag(position, false);
    }

    /**
     * 已在麦上时 PK 检查后上麦
     *
     * @param position 麦位
     * @param result   PK 结果
     */
    private void moveUserToMicQueue(int position, Boolean result) {
        // Makes the same presenter call as moveUserToMicAfterPk. It is used when the user already
        // holds a queue entry, or when upMicLogic is null.
        getMvpPresenter().upMicroWithFlag(position, false);
    }

    /**
     * PK 确认后移麦
     *
     * @param position 麦位
     * @param result   PK 结果
     */
    private void moveUserToMicConfirmed(int position, Boolean result) {
        // Unlike the two methods above, forwards the camp-check result, so upMicroWithGuard learns
        // whether a camp change was confirmed.
        getMvpPresenter().upMicroWithGuard(position, false, result);
    }

    /**
     * 移麦前做 PK 检查
     *
     * @param queueInfo 队列信息
     * @param position  麦位
     */
    private void moveToMicWithPkCheck(RoomQueueInfo queueInfo, int position) {
        // Backs the "move to this mic" item that owners, admins and users with authorities see in
        // the seat menu.
        checkPkCampAndRun(queueInfo, (result) -> moveUserToMicConfirmed(position, result));
    }

    /**
     * 邀请用户上麦
     *
     * @param position 麦位
     */
    private void inviteToMic(int position) {
        // Opens the invite screen for this seat index.
        RoomInviteActivity.start(getActivity(), position);
    }

    /**
     * 静音麦位
     *
     * @param position  麦位
     * @param queueInfo 队列信息
     */
    private void toggleMicMute(int position, RoomQueueInfo queueInfo) {
        // Passes the seat's current mute flag as it stands, while toggleMicLock below passes the
        // inverted lock flag.
        getMvpPresenter().openOrCloseMicro(position, queueInfo.mRoomMicInfo.isMicMute());
    }

    /**
     * 锁麦
     *
     * @param position  麦位
     * @param queueInfo 队列信息
     */
    private void toggleMicLock(int position, RoomQueueInfo queueInfo) {
        getMvpPresenter().lockMicro(position, !queueInfo.mRoomMicInfo.isMicLock());
    }

    /**
     * 点击悬浮视图，展示音乐播放器
     */
    private Unit onFloatViewClick() {
        // The player is added before the float button is hidden. The Unit return lets the method
        // serve as the Kotlin-typed click listener.
        addMusicPlayerView();//添加视图
        floatView.hide();//隐藏控件
        return Unit.INSTANCE;
    }

    /**
     * 确认解除/禁言
     *
     * @param userInfo 用户信息
     */
    private void confirmToggleUserBan(UserInfo userInfo) {
        // The prompt text depends on isBanned; only OK runs confirmMuteUser, which sends the
        // user's current ban flag to the presenter.
        getDialogManager().showOkCancelDialog(getString(userInfo.isBanned() ? R.string.s_are_you_sure_want_to_unmute_the_user : R.string.s_are_you_sure_you_want_to_mute_the_user), true, () -> confirmMuteUser(userInfo));
    }

    /**
     * 展示用户信息弹窗
     *
     * @param uid uid
     */
    private void viewUserInfo(long uid) {
        showUserInfoDialog(uid);
    }

    /**
     * 禁言/解除禁言
     *
     * @param userInfo 用户信息
     */
    private void confirmToggleUserMute(UserInfo userInfo) {
        // Used by the admin menu; on OK it runs confirmKick, which makes the same setMemberBanned
        // call as confirmMuteUser.
        getDialogManager().showOkCancelDialog(userInfo.isBanned() ? getString(R.string.s_are_you_sure_want_to_unmute_the_user) : getString(R.string.s_are_you_sure_you_want_to_mute_the_user), true, () -> confirmKick(userInfo));
    }

    /**
     * 举报用户
     *
     * @param uid uid
     */
    private void reportUserFromMenu(long uid) {
        // Report type 1 with the target uid; confirmBlacklist below makes the identical call for
        // the owner menu.
        showReportDialog(1, uid);
    }

    /**
     * 打开礼物墙
     *
     * @param userInfo 用户信息
     */
    private void muteUser(UserInfo userInfo) {
        // Opens the gift wall for this user; it backs the first item of every user menu built in
        // showUserMenuDialog.
        showGiftWallDialog(userInfo);
    }

    /**
     * 设置禁言
     *
     * @param userInfo 用户信息
     */
    private void confirmMuteUser(UserInfo userInfo) {
        // Sends the uid together with the user's current banned flag.
        getMvpPresenter().setMemberBanned(userInfo.getUid(), userInfo.isBanned());
    }

    /**
     * 举报用户
     *
     * @param uid uid
     */
    private void confirmBlacklist(long uid) {
        showReportDialog(1, uid);
    }

    /**
     * 设置禁言
     *
     * @param userInfo 用户信息
     */
    private void confirmKick(UserInfo userInfo) {
        getMvpPresenter().setMemberBanned(userInfo.getUid(), userInfo.isBanned());
    }

    /**
     * 阵营检查
     *
     * @param info           队列信息
     * @param resultCallback pk 结果回调
     */
    private void checkPkCampAndRun(RoomQueueInfo info, PkResultCallback<Boolean> resultCallback) {
        // A dialog appears only when a PK is open and the caller has a queue entry; every other
        // case calls back false at once, with no dialog.
        RoomQueueInfo self = AvRoomDataManager.get().getRoomQueueMemberInfoMyself();
        if (PkStateManager.INSTANCE.isOpen() && self != null) {
            String s0 = getString(R.string.s_1570_pk_red);
            String s1 = getString(R.string.s_1570_pk_blue);
            String leaveCamp;
            String enterCamp;
            // Labels follow the direction of the move: a blue-camp user tapping a red seat leaves
            // blue (s1) and enters red (s0), and the reverse swaps them. info.mRoomMicInfo is read
            // without a null check, so the target seat must carry mic info.
            if (self.mRoomMicInfo.isBlueCamp() && info.mRoomMicInfo.isRedCamp()) {
                leaveCamp = s1;
                enterCamp = s0;
            } else if (self.mRoomMicInfo.isRedCamp() && info.mRoomMicInfo.isBlueCamp()) {
                leaveCamp = s0;
                enterCamp = s1;
            } else {
                leaveCamp = "";
                enterCamp = "";
            }
            // The last branch leaves both labels empty, so moves within one camp, or involving a
            // seat without a camp, skip the dialog and report false.
            if (leaveCamp.isEmpty() || enterCamp.isEmpty()) {
                resultCallback.onResult(false);
                return;
            }
            // Only the confirm action is wired here; onPkConfirmed reports true through the same
            // callback.
            PkDialogHelper.INSTANCE.showChangeCampConfirm(getChildFragmentManager(), leaveCamp, enterCamp, () -> onPkConfirmed(resultCallback));
        } else {
            resultCallback.onResult(false);
        }
    }

    /**
     * PK 确认回调
     *
     * @param resultCallback PK 结果回调
     */
    private static Unit onPkConfirmed(PkResultCallback resultCallback) {
        // Being static, it holds no reference to the fragment. It returns Unit because the dialog
        // helper takes a Kotlin function.
        resultCallback.onResult(true);
        return Unit.INSTANCE;
    }

    @Override
    public void onRoomEnter() {
    }

    @Override
    protected CharmRankView getCharmRankView() {
        return charmRankView;
    }

    @Override
    protected int getDefaultBackgroundRes() {
        return R.mipmap.ic_room_bg_default_audio;
    }


    @Override
    public void handleRoomEvent(RoomEvent roomEvent) {
        super.handleRoomEvent(roomEvent);
        // The parent handles the event first, even a null one; these checks guard only the local
        // handling that follows.
        if (roomEvent == null || getMvpPresenter() == null) return;
        // Codes are matched as raw integers. Codes 6 and 10 are handled both here and in the
        // switch below, so they reach upMicLogic and also hide the float button. upMicLogic must
        // already exist, which onFindViews ensures.
        int event = roomEvent.getEvent();
        // 麦位数量更新回调
        if (event == 10) {
            upMicLogic.refreshMicNum(true);
        } else if (event == 9 || event == 6 || event == 7) {
            upMicLogic.onUserLeave(roomEvent);
        } else if (event == 131) {
            upMicLogic.onRoomEvent(roomEvent);
        }

        // Codes 1, 6, 10, 34 and 35 hide the float button and then recompute its visibility, which
        // may show it again; code 9 only recomputes.
        switch (event) {
            case 1:
            case 6:
            case 10:
            case 34:
            case 35:
                if (floatView != null) floatView.hide();
                updateFloatViewVisibility();
                break;
            case 9:
                updateFloatViewVisibility();
                break;
            default:
        }
    }

    @Override
    public FirstChargeView getFirstChargeView() {
        return firstChargeView;
    }

    @Override
    protected GiftView getGiftView() {
        return giftView;
    }

    @Override
    protected GiftMsgView getGiftMsgView() {
        return giftMsgView;
    }

    @Override
    protected InputMsgView getInputMsgView() {
        return inputMsgView;
    }

    @Override
    protected void setOnlineCount(int onlineCount) {
        onlineNumView.setText(String.valueOf(onlineCount));
    }

    @Override
    public void onMicIndexChanged(int micPosition) {
        // A true result from showPkToast stops the mention before anything is typed.
        if (SingleToastUtil.showPkToast()) return;
        if (getMvpPresenter() == null || inputMsgView == null) return;
        RoomQueueInfo myRoomQueueInfo = getMvpPresenter().getRoomQueueInfoByPosition(micPosition);
        if (myRoomQueueInfo == null) return;
        IMChatRoomMember chatRoomMember = myRoomQueueInfo.mChatRoomMember;
        if (chatRoomMember == null) return;
        // Builds a mention with a trailing space. When the input is visible, its existing text
        // stays in front, so "hi" plus the nick "Ann" becomes "hi@Ann ".
        String atUser = "@" + chatRoomMember.getNick() + " ";
        if (inputMsgView.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(inputMsgView.getInputText())) {
                atUser = inputMsgView.getInputText() + atUser;
            }
            inputMsgView.setInputText(atUser);
        } else {
            // A hidden input is opened and filled with only the mention, and the keyboard is
            // requested with a delay.
            inputMsgView.setVisibility(View.VISIBLE);
            inputMsgView.setInputText(atUser);
            inputMsgView.showKeyboardDelayed();
        }
        // Registers the member with the inherited aitManager in both branches, so the mention is
        // tracked alongside the text.
        aitManager.addAitMember(chatRoomMember.getAccount(), chatRoomMember.getNick());
    }

    @Override
    protected View getOwnerClickView() {
        return operateView;
    }

    @Override
    public RoomMicListener getMicroItemClickListener() {
        // The fragment itself implements RoomMicListener, so seat clicks land in onMicItemClick,
        // onMemberOnMic and the other overrides here.
        return BaseAudioRoomDetailFragment.this;
    }

    @Override
    protected ImageView getBackgroundView() {
        return roomBgView;
    }

    /**
     * 添加音乐播控制器
     */
    protected void addMusicPlayerView() {
        // Nothing is added unless the container is an OutsideClickableRelativeLayout, the type
        // that accepts setOutsideClickableView. Each call creates a new player and replaces the
        // container's touch listener, so outside taps are tested against the newest player.
        final ViewGroup roomContainer = getRoomContainer();
        // 拓展性校验
        if (roomContainer instanceof OutsideClickableRelativeLayout) {
            //容器
            NewMusicPlayerView newMusicPlayerView = new NewMusicPlayerView(mContext);
            //触摸事件监听(点击外部隐藏)
            getRoomContainer().setOnTouchListener((v, event) -> onMusicPlayerOutsideTouch(newMusicPlayerView, v, event));
            int musicPlayerSize = ConvertUtils.dp2px(259f);
            int screenHeight = ScreenUtils.getAppScreenHeight();
            int screenWidth = ScreenUtils.getAppScreenWidth();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(musicPlayerSize, musicPlayerSize);
            // Centres a 259dp square: with a 2000-pixel app height and a 700-pixel player,
            // topMargin is 1000 - 350 = 650. The same horizontal sum goes to rightMargin in
            // right-to-left layouts and to leftMargin otherwise.
            layoutParams.topMargin = screenHeight / 2 - musicPlayerSize / 2;
            if (RtlUtils.isRtl()) {
                layoutParams.rightMargin = screenWidth / 2 - musicPlayerSize / 2;
            } else {
                layoutParams.leftMargin = screenWidth / 2 - musicPlayerSize / 2;
            }
            newMusicPlayerView.setLayoutParams(layoutParams);
            roomContainer.addView(newMusicPlayerView);
            ((OutsideClickableRelativeLayout) roomContainer).setOutsideClickableView(newMusicPlayerView);
            newMusicPlayerView.show();
        }
    }

    @Override
    protected RoomEffectCommonView getRoomEffectView() {
        return effectCommonView;
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // The only cleanup added to the parent's release is the message channel's messages.
        if (messageChannelView != null) {
            messageChannelView.destroyMessages();
        }
    }

    protected void updateFloatViewVisibility() {
        // The float button needs both conditions: the current user is on a mic, and is owner,
        // admin or super. Anyone else gets GONE.
        boolean isRoomOwner = AvRoomDataManager.get().isRoomOwner();
        boolean visibleForAdminOrOwner = isRoomOwner || AvRoomDataManager.get().isRoomAdmin() || AvRoomDataManager.get().isRoomSupper();


        // 是否在麦上
        long uid = getMvpPresenter().getCurrentUid();
        // The presenter is used without a null check, so this must run only while the presenter
        // exists; handleRoomEvent checks for that before calling.
        boolean isOnMic2 = getMvpPresenter().isOnMic2(uid);
        // When room info is missing, the button's current visibility is left untouched.
        if (getMvpPresenter().getCurrentRoomInfo2() == null) {
            return;
        }
        if (floatView != null) {
            floatView.setVisibility(isOnMic2 && visibleForAdminOrOwner ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onUidChanged(long account, int position) {
        // Only the account is forwarded; the position argument is not used.
        getMvpPresenter().handleUidChanged(account);
    }

    @Override
    protected BaseRoomInfoView getRoomInfoView() {
        return onlineInfoView;
    }

    @Override
    protected TextMsgFloatingView getTextMsgFloatingView() {
        return textMsgFloatingView;
    }

    @Override
    protected TextView getRoomTitleView() {
        // The audio room supplies no separate title view, so the parent receives null.
        return null;
    }

    @Override
    public BottomViewBase getBottomView() {
        return audioBottomView;
    }

    @Override
    public void onMemberOnMic(int micPosition, IMChatRoomMember chatRoomMember) {
        // Without current room info the tap is dropped before any seat lookup.
        if (getMvpPresenter().getCurrentRoomInfo2() == null) return;
        if (getMvpPresenter() == null) return;
        RoomQueueInfo roomQueueInfo = getMvpPresenter().getRoomQueueInfoByPosition(micPosition);
        if (roomQueueInfo == null) return;
        RoomMicInfo roomMicInfo = roomQueueInfo.mRoomMicInfo;
        // Position -1 with no member falls back to the owner's member record, flagged as default
        // info, so a tap on the owner seat still opens a card.
        if (chatRoomMember == null && micPosition == -1) {
            chatRoomMember = getMvpPresenter().getRoomOwnerMemberInfo2();
            chatRoomMember.setDefaultInfo(true);
        }
        if (chatRoomMember != null && roomMicInfo != null) {
            // The account string is parsed as a long, so it must be numeric; otherwise
            // NumberFormatException is thrown. The card needs both a member and seat mic info.
            showUserInfoDialog(Long.parseLong(chatRoomMember.getAccount()));
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The user info is not read; only the progress state is set to -1.
        setProgress(-1);
    }

    @Override
    public void onMicItemClick(int micPosition) {

        // When the seat lookup returns null or has no mic info, the tap ends silently.
        RoomQueueInfo roomQueueInfo = getMvpPresenter().getRoomQueueInfoByPosition(micPosition);
        if (roomQueueInfo == null || roomQueueInfo.mRoomMicInfo == null)
            return;
        if (getMvpPresenter() == null) return;

        // 内部权限操作逻辑相关处理
        UserInfo user = getMvpPresenter().getCurrentUserInfo();
        // Without a current user, neither a menu nor a seat move happens.
        if (user == null) return;
        //当前用户是否是房主、房管
        boolean isRoomOwner = getMvpPresenter().isRoomOwner2();
        boolean isRoomAdmin = getMvpPresenter().isRoomAdmin2();
        // Authority ids that owners and admins receive temporarily below.
        List<Integer> ids = new ArrayList<>(3);
        ids.add(4);
        ids.add(5);
        ids.add(7);

        // Owners, admins and users passing CollectionUtils.isNotEmpty on their authorities get the seat management
        // menu. Everyone else only tries to take the seat.
        if (isRoomOwner || isRoomAdmin || CollectionUtils.isNotEmpty(user.getUserAuthorities())) {
            List<TextItem> textItems = new ArrayList<>(4);
            UserHierarchyService operationService = UserActionManagerKt.getUserActionService();
            // 保存原有权限，弹框后恢复
            TreeSet<Integer> authorities = new TreeSet<>(user.getUserAuthorities());
            // Owners and admins get ids 4, 5 and 7 added to their live authority set, so the
            // strategy checks below see them. Users who qualify only through CollectionUtils.isNotEmpty keep their
            // own authorities unchanged.
            if (isRoomAdmin || isRoomOwner) {
                // The TreeSet snapshot above is taken before these ids are added, so the restore
                // drops the temporary 4, 5 and 7. Passing through a TreeSet also sorts and removes
                // duplicates: a collection holding 7, 2, 2 is restored as 2, 7.
                user.getUserAuthorities().addAll(ids);
            }
            // The move item depends only on PK-host status. The next three items ask
            // canPerformOperation while the temporary ids are present, and a null service hides
            // all three.
            if (!getMvpPresenter().isPkHost(getMvpPresenter().getCurrentUid())) {
                textItems.add(new TextItem(getString(R.string.s_move_to_this_mic), () -> {
                    moveToMicWithPkCheck(roomQueueInfo, micPosition);
                }));
            }
            // 邀请用户上麦
            if (operationService != null && operationService.canPerformOperation(user, "strategy_inviteToMic")) {
                textItems.add(new TextItem(getString(R.string.embrace_up_mic), () -> {
                    inviteToMic(micPosition);
                }));
            }
            // 闭麦/开麦
            if (operationService != null && operationService.canPerformOperation(user, "strategy_muteMic")) {
                textItems.add(new TextItem(roomQueueInfo.mRoomMicInfo.isMicMute() ? getString(R.string.no_forbid_mic) : getString(R.string.forbid_mic), () -> {
                    toggleMicMute(micPosition, roomQueueInfo);
                }));
            }
            // 锁麦/解锁
            if (operationService != null && operationService.canPerformOperation(user, "strategy_lockMic")) {
                textItems.add(new TextItem(roomQueueInfo.mRoomMicInfo.isMicLock() ? getString(R.string.unlock_mic) : getString(R.string.lock_mic), () -> {
                    toggleMicLock(micPosition, roomQueueInfo);
                }));
            }
            // Labels and actions are fixed when the items are built, so restoring authorities
            // right after the dialog is shown does not change the menu.
            getDialogManager().showCommonPopupDialog(textItems, getString(R.string.s_cancel));
            user.getUserAuthorities().clear();
            user.getUserAuthorities().addAll(authorities);
        } else {
            // Up-mic type 1 goes straight to the camp check and then the presenter.
            int upMicType = AvRoomDataManager.get().getCurrentRoomInfo().getUpMicType();
            if (upMicType == 1) {
                checkPkCampAndRun(roomQueueInfo, (result) -> moveUserToMicAfterPk(micPosition, result));
            } else {
                long currentUid = getMvpPresenter().getCurrentUid();
                RoomQueueInfo roomQueueInfo1 = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(String.valueOf(currentUid));
                // A user with no queue entry gets the up-mic dialog. A user who already has one,
                // or any user while upMicLogic is null, goes through the camp check instead.
                if (upMicLogic != null && roomQueueInfo1 == null) {
                    upMicLogic.showUpMicDialog();
                } else {
                    checkPkCampAndRun(roomQueueInfo, (result) -> moveUserToMicQueue(micPosition, result));
                }
            }
        }
    }

    @Override
    public void showUserMenuDialog(UserInfo userInfo) {
        // No menu is built for a fragment that is not added or is detached.
        if (!isAdded() || isDetached()) return;
        if (getMvpPresenter().getCurrentRoomInfo2() == null) return;
        if (getMvpPresenter() == null) return;


        long uid = userInfo.getUid();//用户id
        boolean isCurrentUser = getMvpPresenter().isCurrentUser(uid);
        // The tapped user's seat. currentRoomMicInfo stays null when no queue entry is found,
        // which sends a regular user's self-tap to the info card.
        int micPosition = getMvpPresenter().getMicPosition2(userInfo.getUid());
        RoomQueueInfo roomQueueInfo = getMvpPresenter().getRoomQueueInfoByPosition(micPosition);
        RoomMicInfo currentRoomMicInfo = null;
        if (roomQueueInfo != null) {
            currentRoomMicInfo = roomQueueInfo.mRoomMicInfo;
        }
        // The target counts as a manager only when getRoomManager returns exactly 1.
        boolean isRoomManager = false;
        if (userInfo.getRoomManager() == 1) {
            isRoomManager = true;
        }
        boolean isRoomOwner = getMvpPresenter().isRoomOwnerByUid(uid);
        List<TextItem> textItems = new ArrayList<>();

        // The gift wall item heads every menu. For the owner, tapping themself opens only the info
        // card; tapping anyone else lists manager toggle, kick, ban toggle and report.
        textItems.add(new TextItem(getString(R.string.s_1420_gift_wall), () -> muteUser(userInfo)));
        //我是房主
        if (getMvpPresenter().isRoomOwner2()) {
            //房主不可对自己操作
            if (!isCurrentUser) {
                // The second argument is the inverse of the target's current manager flag.
                textItems.add(RoomMemberActions.createManagerItem(String.valueOf(uid), !isRoomManager, new OkHttpManager.MyCallBack<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onResponse(ServiceResult response) {
                        // Code 100606 opens a dialog linking to the manager list. Progress -2 is
                        // set after every response, whatever its code.
                        if (response.getCode() == 100606) {
                            LoadingDialog.ClickCallback clickCallback = new LoadingDialog.ClickCallback() {
                                @Override
                                public void onClick() {
                                    RoomManagerListActivity.start(mContext);
                                }
                            };
                            // Html.fromHtml renders the markup in the string resource before the
                            // OK dialog shows it; that dialog's button opens the manager list.
                            CharSequence content = Html.fromHtml(getString(R.string.s_1420_the_number_of_admins_you_set_has_reached_the_maximum_at_the_current_level_of_your_room));
                            getDialogManager().showOkDialog(getString(R.string.s_1420_set_failed), content, getString(R.string.s_1420_to_set), false, clickCallback);
                        }

                        setProgress(-2);
                    }
                }));

                // Kick is left out when the target is the PK host or operations staff.
                if (!getMvpPresenter().isPkHost(uid) && !userInfo.isOperationsStaff()) {
                    textItems.add(new TextItem(getString(R.string.s_1420_kick_out_of_the_room), () -> kickUserFromRoom(userInfo)));
                }

                textItems.add(new TextItem(getString(userInfo.isBanned() ? R.string.s_1420_lift_ban_on_sending_messages : R.string.s_1420_ban_on_sending_messages), () -> confirmToggleUserBan(userInfo)));

                textItems.add(new TextItem(getString(R.string.s_1420_report_user), () -> confirmBlacklist(uid)));

                getDialogManager().showCommonPopupDialog(textItems, getString(R.string.s_cancel));
            } else {
                showUserInfoDialog(uid);
            }
        } else if (getMvpPresenter().isRoomAdmin2()) {        //我是房管
            //点击自己,弹出自己的信息
            if (isCurrentUser) {
                // An admin tapping themself gets gift wall, view information and report. Targets
                // that are neither manager nor owner also get kick (unless they are operations
                // staff) and the mute toggle.
                textItems.add(new TextItem(getString(R.string.s_view_information), () -> viewUserInfo(uid)));
                //房管不可操作管理员和房主
            } else if (!isRoomManager && !isRoomOwner) {

                if (!userInfo.isOperationsStaff()) {
                    textItems.add(new TextItem(getString(R.string.s_1420_kick_out_of_the_room), () -> kickUserFromRoom(userInfo)));
                }

                textItems.add(new TextItem(userInfo.isBanned() ? getString(R.string.s_unmute) : getString(R.string.s_set_mute), () -> confirmToggleUserMute(userInfo)));

            }
            // Report is appended in every admin case, including self-taps.
            textItems.add(new TextItem(getString(R.string.s_1420_report_user), () -> reportUserFromMenu(uid)));
            getDialogManager().showCommonPopupDialog(textItems, getString(R.string.s_cancel));
        } else {
            //判断点击的是不是自己
            if (isCurrentUser) {
                //麦位为null,默认点击自己是显示自己的资料卡
                if (currentRoomMicInfo == null) {
                    // A regular user tapping themself without seat info gets the info card; when
                    // seated, the popup holds only the gift wall item.
                    showUserInfoDialog(uid);
                } else {
                    getDialogManager().showCommonPopupDialog(textItems, getString(R.string.s_cancel));
                }
            } else {
                // Taps on other members fall back to the parent menu.
                super.showUserMenuDialog(userInfo);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (upMicLogic != null) {
            // Released after the parent's teardown, and only if onFindViews created it.
            upMicLogic.release();
        }
    }

    @Override
    public void onFindViews() {
        // Views are looked up by id from mView. onlineNumView and shareView get click listeners
        // without null checks, so the layout must contain them, while gameView may be absent.
        effectCommonView = mView.findViewById(R.id.room_effect_common_view);
        messageChannelStub = mView.findViewById(R.id.vs_message_channel_view);
        audioBottomView = mView.findViewById(R.id.audio_bottom_view);
        giftMsgView = mView.findViewById(R.id.msg_container);
        giftView = mView.findViewById(R.id.gift_view);
        roomBgView = mView.findViewById(R.id.iv_room_bg);
        onlineInfoView = mView.findViewById(R.id.riv_online);
        inputMsgView = mView.findViewById(R.id.input_layout);
        operateView = mView.findViewById(R.id.iv_room_operate);
        textMsgFloatingView = mView.findViewById(R.id.tfv_view);
        charmRankView = mView.findViewById(R.id.charm_rank_view);
        redPackageView = mView.findViewById(R.id.rp_view);
        gameView = mView.findViewById(R.id.game_view);

        onlineNumView = mView.findViewById(R.id.tv_online_num);
        shareView = mView.findViewById(R.id.iv_room_share);

        firstChargeView = mView.findViewById(R.id.first_charge);

        if (gameView != null) {
            // The game icon becomes INVISIBLE, keeping its space, when the stored switch equals
            // the app version name, with "1" used when nothing is stored. Otherwise it is hidden
            // when the user's upper-cased country is blacklisted; a missing user or country is
            // checked as an empty string.
            String value = KeyValueStore.getString("gameIconSwitch", "1");
            if (AppUtils.getAppVersionName().equals(value)) {
                gameView.setVisibility(View.INVISIBLE);
            } else {
                UserInfo userInfo = getMvpPresenter().getCurrentUserInfo();
                boolean bl = false;
                String hookStr = "";
                if (userInfo != null) {
                    hookStr = userInfo.country;
                }
                if (hookStr == null) {
                    hookStr = "";
                }
                bl = GameBlacklistManager.INSTANCE.isGameBlacklist(hookStr.toUpperCase());
                if (bl) {
                    gameView.setVisibility(View.INVISIBLE);
                }
            }

            // The click handler is set whether or not the icon stays visible.
            gameView.setOnRoomGamePanelClick(this::onRoomGameClick2);
        }


        onlineNumView.setOnClickListener(this::onOnlineNumClick);
        shareView.setOnClickListener(this::onShareClick);
        // Created last, after every view lookup, from this fragment and the root view.
        upMicLogic = new AudioUpMicLogic(this, mView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check keeps one float button when the view is created again on the same
        // fragment instance.
        if (floatView == null) {
            // A Z of Float.MAX_VALUE draws the button above its siblings, and its click opens the
            // full player through onFloatViewClick.
            floatView = new MusicBoxView(mContext, getRoomContainer());
            // 悬浮View置于最上层
            floatView.setZ(Float.MAX_VALUE);
            //点击悬浮控件，打开音乐播放器控件
            floatView.setFloatViewClickListener(this::onFloatViewClick);
        }
    }

    @Override
    public void onMicStatusChanged(int micPosition) {
        // Any status change on a seat requests lockMicro with false for that seat, whatever its
        // previous lock state.
        getMvpPresenter().lockMicro(micPosition, false);
    }
}
