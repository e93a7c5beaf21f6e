/*
 * Builds the video-room screen on top of the shared room fragment: it finds the layout's views and
 * hands them to the base class through getters, turns room events into delayed seat-invite
 * reminders, and builds the owner's action menu and the seat-click flows. Delayed invites go
 * through a main-looper handler whose messages carry a seat index, and a ten-second countdown
 * started by onTurntableEnd feeds its remaining time into the invite list dialog. Views must be
 * found in onFindViews before any getter is used. The message channel view stays null until its
 * stub inflates, which happens two seconds after onRoomEnter. onDestroy stops both the countdown
 * and the handler so no invite fires after teardown.
 */
package com.minevo.mobile.room.avroom.fragment;

import androidx.fragment.app.DialogFragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.erban.libcommon.base.fragment.BtnClickListener;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.bean.RoomMicInfo;
import com.pelridor.xchat_core.bean.RoomQueueInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.minevo.mobile.R;
import com.minevo.mobile.data.service.RoomService;
import com.minevo.mobile.feature.faceconfigure.FaceUnityBeautyDialog;
import com.minevo.mobile.feature.faceconfigure.LiveRoomFaceunityType;
import com.minevo.mobile.room.audio.widget.MusicBoxView;
import com.minevo.mobile.room.audio.widget.NewMusicPlayerView;
import com.minevo.mobile.room.avroom.activity.RoomAvatarActivity;
import com.minevo.mobile.room.avroom.activity.RoomBlackListActivity;
import com.minevo.mobile.room.avroom.activity.RoomManagerListActivity;
import com.minevo.mobile.room.avroom.activity.RoomPlayTipActivity;
import com.minevo.mobile.room.avroom.other.RoomMicListener;
import com.minevo.mobile.room.avroom.widget.CharmRankView;
import com.minevo.mobile.room.avroom.widget.GiftMsgView;
import com.minevo.mobile.room.avroom.widget.GiftView;
import com.minevo.mobile.room.avroom.widget.InputMsgView;
import com.minevo.mobile.room.avroom.widget.RedPackageView;
import com.minevo.mobile.room.avroom.widget.RoomEffectCommonView;
import com.minevo.mobile.room.avroom.widget.RoomMusicView;
import com.minevo.mobile.room.avroom.widget.TextMsgFloatingView;
import com.minevo.mobile.room.avroom.widget.bottom.BottomViewBase;
import com.minevo.mobile.room.avroom.widget.info.BaseRoomInfoView;
import com.minevo.mobile.room.avroom.widget.messagechannelview.MessageChannelView;
import com.minevo.mobile.room.dialog.BaseRemindDialog;
import com.minevo.mobile.room.dialog.EditInfoDialog;
import com.minevo.mobile.room.dialog.GuestUpMicroDialog;
import com.minevo.mobile.room.dialog.InviteUpMicroListDialog;
import com.minevo.mobile.room.dialog.UpMicroFactoryDialog;
import com.minevo.mobile.room.gift.firstcharge.FirstChargeView;
import com.minevo.mobile.room.presenter.RoomTurntableView;
import com.minevo.mobile.room.presenter.VideoRoomDetailPresenter;
import com.minevo.mobile.utils.RtlUtils;
import com.minevo.mobile.utils.RxUtilsKt;
import com.minevo.mobile.view.AsyncViewStub;
import com.minevo.mobile.view.OutsideClickableRelativeLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import analytics.EventTracker;
import util.CollectionUtils;
import dialog.TextItem;
import dialog.LoadingDialog;

/**
 * Abstract base for video rooms; subclasses may override onRoomExitHook, and the fragment is its
 * own RoomMicListener so seat clicks come back to the methods below.
 */
public abstract class BaseVideoRoomDetailFragment<V extends RoomTurntableView, P extends VideoRoomDetailPresenter<V>> extends BaseRoomDetailFragment<V, P> implements RoomTurntableView, RoomMicListener{

    // view
    protected RelativeLayout rootContainer;
    private GiftMsgView giftMsgView;
    private GiftView giftView;
    /** 底部按钮的ViewGroup */
    private BottomViewBase bottomView;
    private InputMsgView inputMsgView;


    /** 房间背景图 */
    private ImageView roomBgView;
    /** 房间标题名称 */
    private TextView roomTitleView;
    private View operateView;

    private RoomEffectCommonView effectCommonView;
    private TextMsgFloatingView floatingMsgView;
    private CharmRankView charmRankView;
    /** 房间红包的view */
    private RedPackageView redPackageView;
    private FirstChargeView firstChargeView;

    /**
     * Found in onFindViews but only inflated from onRoomEnter, after a delay.
     */
    private AsyncViewStub messageChannelStub;
    /**
     * Null until the stub inflates, so clearMessages and releaseResources check it before use.
     */
    protected MessageChannelView messageChannelView;

    protected BaseRoomInfoView onlineView;
    /** 笑声特效 */
    protected RoomMusicView laughEffectView;
    /**
     * Floating music box built once in onViewCreated; clicking it opens a NewMusicPlayerView and
     * hides the box, and a touch outside the player shows the box again.
     */
    private MusicBoxView musicPlayerView;

    /**
     * Restarted by onTurntableEnd and cancelled in onDestroy, so at most one countdown runs at a
     * time.
     */
    private CountDownTimer inviteCountdownTimer;
    /**
     * Milliseconds left in the ten-second window after a turntable ends; it is 0 before any
     * countdown and after one finishes, and it is passed to the invite list dialog.
     */
    protected long inviteCountdownMillis;

    /**
     * The first onResume is skipped because onRoomEnter resumes the micro view itself; only later
     * resumes, such as after onStop, do it here.
     */
    private boolean hasResumed = false;
    /**
     * Set to null in onDestroy, after which scheduleInviteTask and cancelInviteTask do nothing.
     */
    private FragmentHandler handler = new FragmentHandler(this);

    /**
     * Start the handler to invite user up mic after a delay. | 定时邀请上麦
     */
    private void scheduleInviteTask(int position, long delayTime) {
        if (handler != null) {
            // The message uses what 0 and carries the seat index as a boxed Integer, which
            // handleMessage casts back; for example scheduleInviteTask(1, 30000) calls
            // setProgress(1) about 30 s later.
            handler.sendMessageDelayed(handler.obtainMessage(0, position), delayTime);
        }
    }

    /**
     * Cancel the task. | 取消定时邀请上麦
     */
    private void cancelInviteTask() {
        if (handler != null) {
            // Removes every pending message with what 0, so a new schedule in handleMicChange
            // replaces any earlier one instead of adding to it.
            handler.removeMessages(0);
        }
    }

    private void clearMessages() {
        // Before the delayed inflation this is null and the Clear menu item does nothing.
        MessageChannelView view = getMessageChannelView();
        if (view != null) {
            view.destroyMessages();
        }
    }

    private void exitRoom3() {
        // Room type 9 goes to the overridable hook, which is empty here; all other rooms use the
        // base exit. The event is logged in both cases.
        if (getMvpPresenter().isRoomType(9)) {
            onRoomExitHook();
        } else
            exitRoomClicked();
        EventTracker.INSTANCE.logEvent("click_room_exit");

    }

    protected void updateMusicViewVisibility() {
        // show music view only for room owner, admin or supers on mic
        boolean b = AvRoomDataManager.get().isRoomOwner()
                || AvRoomDataManager.get().isRoomAdmin()
                || AvRoomDataManager.get().isRoomSupper();
        // The music box needs both conditions: a privileged role and the current user on a mic. An
        // admin who is not on a mic gets GONE.
        boolean isOnMic = getMvpPresenter()
                .isOnMic2(getMvpPresenter().getCurrentUid());

        // Without room info the visibility is left as it was.
        if (getMvpPresenter().getCurrentRoomInfo2() == null) return;

        if (musicPlayerView != null)
            musicPlayerView.setVisibility(isOnMic && b ? View.VISIBLE : View.GONE);
    }

    protected void initMusicPlayerView() {
        ViewGroup container = getRoomContainer();
        // The player can only be placed in an OutsideClickableRelativeLayout; any other container
        // makes this a no-op.
        if (!(container instanceof OutsideClickableRelativeLayout)) return;

        NewMusicPlayerView view = new NewMusicPlayerView(mContext);

        // This replaces any earlier touch listener on the container, and each call adds one more
        // player view.
        getRoomContainer().setOnTouchListener((view1, motionEvent) -> onMusicPlayerTouch(view, view1, motionEvent));

        // The player is a 259 dp square, centred on the app screen with integer halves. For
        // example, on a 2000 px tall screen where 259 dp is 777 px, topMargin = 1000 - 388 = 612.
        int width = ConvertUtils.dp2px(259.0F);

        int screenH = ScreenUtils.getAppScreenHeight();
        int screenW = ScreenUtils.getAppScreenWidth();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.topMargin = screenH / 2 - width / 2;
        if (RtlUtils.isRtl()) {
            // In right-to-left layouts the same offset goes on the right margin, so the view stays
            // centred.
            params.rightMargin = screenW / 2 - width / 2;
        } else {
            params.leftMargin = screenW / 2 - width / 2;
        }
        view.setLayoutParams(params);
        container.addView(view);
        ((OutsideClickableRelativeLayout) container).setOutsideClickableView(view);

        view.show();
    }

    protected void showFaceunityConfig(LiveRoomFaceunityType type) {
        FaceUnityBeautyDialog dialog = new FaceUnityBeautyDialog(requireContext(), type);
        dialog.show();
    }

    /**
     * Mic management needs the owner role and room type 8 or 4.
     */
    private boolean hasMicManagePermission() {
        return getMvpPresenter().isRoomOwner2() && (getMvpPresenter().isRoomType(8) || getMvpPresenter().isRoomType(4));
    }

    @Override
    public void onMemberUpdated(IMChatRoomMember roomMember) {
        if (roomMember != null) {
            // The account string must parse as a long, or Long.parseLong throws
            // NumberFormatException.
            showGiftDialog(Long.parseLong(roomMember.getAccount()));
        }
    }

    @Override
    public void onMicInfoChanged(int micPosition, RoomMicInfo micInfo) {
        // Position -1 is ignored; any other position passes the mic's mute flag to the presenter.
        if (micPosition == -1) return;
        getMvpPresenter().openOrCloseMicro(micPosition, micInfo.isMicMute());
    }

    @Override
    protected CharmRankView getCharmRankView() {
        return charmRankView;
    }

    @Override
    public void handleRoomEvent(RoomEvent roomEvent) {
        // The base class sees every event first; the cases below only add video-room behaviour.
        super.handleRoomEvent(roomEvent);
        if (roomEvent == null || getMvpPresenter() == null) return;
        switch (roomEvent.getEvent()) {
            case 6:
            case 9:
                // The apply-for-mic flag is cleared only when the event concerns the current user
                // and the room type is neither 8 nor 9.
                if ((getMvpPresenter().isNotRoomType(8) && getMvpPresenter().isNotRoomType(9)) &&
                    getMvpPresenter().isCurrentUid(roomEvent.getAccount())) {
                    getMvpPresenter().setApplyUpMicro2(false);
                }

                // Only an owner with mic-management permission reschedules invite reminders.
                if (hasMicManagePermission())
                    handleMicChange(roomEvent, roomEvent.getEvent());
                break;
            case 51:
                // For the same owner, this event drops any pending invite reminder.
                if (hasMicManagePermission())
                    cancelInviteTask();
                break;
            case 52: // 房间关闭
                AvRoomDataManager.get().release();
                finish();
                break;
            case 53:
                // The message must carry a chat room member, because the dialog reads its gender.
                ChatRoomMessage chatRoomMessage = roomEvent.getChatRoomMessage();
                showGuestUpMicroDialog(chatRoomMessage);
                break;
        }
    }

    @Override
    public void onTurntableEnd() {
        // Cancelling first keeps a repeated turntable end from leaving two timers writing the same
        // field.
        if (inviteCountdownTimer != null) {
            inviteCountdownTimer.cancel();
        }
        // Ten seconds, ticking every second; each tick stores the remaining time, so the field
        // steps down by about 1000 until onFinish sets it to 0.
        inviteCountdownTimer = new CountDownTimer(10 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                inviteCountdownMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                inviteCountdownMillis = 0;
            }
        }.start();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_triple_video_room_detail;
    }

    @Override
    protected RelativeLayout getRoomContainer() {
        return rootContainer;
    }

    @Override
    protected View getOwnerClickView() {
        return operateView;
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
    public void showTurntableNames(List<String> names) {
    }

    @Override
    protected TextMsgFloatingView getTextMsgFloatingView() {
        return floatingMsgView;
    }

    @Override
    public FirstChargeView getFirstChargeView() {
        return firstChargeView;
    }

    @Override
    public BottomViewBase getBottomView() {
        return bottomView;
    }

    //===============================================================

    protected void onRoomExitHook() {
    }

    @Override
    protected ImageView getBackgroundView() {
        return roomBgView;
    }

    @Override
    protected TextView getRoomTitleView() {
        return roomTitleView;
    }

    @Override
    protected RoomEffectCommonView getRoomEffectView() {
        return effectCommonView;
    }

    //microListener begin=================================
    @Override
    public RoomMicListener getMicroItemClickListener() {
        // Seat clicks are routed back to onMemberOnMic, onMicUidChanged and onMicItemClick on this
        // fragment.
        return this;
    }

    @Override
    public void onMemberOnMic(int index, IMChatRoomMember chatRoomMember) {
        if (getMvpPresenter().getCurrentRoomInfo2() == null || getMvpPresenter() == null) return;
        // The queue entry at the clicked index must exist, or nothing is shown.
        RoomQueueInfo roomQueueInfo = getMvpPresenter().getRoomQueueInfoByPosition(index);
        if (roomQueueInfo == null) return;
        RoomMicInfo mRoomMicInfo = roomQueueInfo.mRoomMicInfo;

        //成员为空，表示的为房主
        if (null == chatRoomMember && -1 == index) {
            chatRoomMember = getMvpPresenter().getRoomOwnerMemberInfo2();
            chatRoomMember.setDefaultInfo(true);
        }

        // The user info dialog needs both a member and mic info; the account must parse as a long.
        if (chatRoomMember != null && mRoomMicInfo != null) {
            showUserInfoDialog(Long.parseLong(chatRoomMember.getAccount()));
        }
    }

    @Override
    public void onMicUidChanged(int index, long uid) {
        // The logged-in user is read once here, before the request, and the callback below decides
        // from that snapshot and the fetched user.
        if (getMvpPresenter() == null || getMvpPresenter().getCurrentRoomInfo2() == null) return;
        UserInfo cacheLoginUserInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();

        CoreManager.getCore(IUserCore.class)
                   .requestUserInfo(uid, new HttpRequestCallBack<UserInfo>() {
                       @Override
                       public void onSuccess(String message, UserInfo response) {
                           // A global admin cannot remove another global admin; the request fails
                           // with a toast.
                           if (cacheLoginUserInfo != null && cacheLoginUserInfo.isGlobalAdmin() &&
                                   response != null && response.isGlobalAdmin() &&
                                   cacheLoginUserInfo.getUid() != response.getUid()) {
                               toast(getString(R.string.cant_kick_out_admin_on_mic_list));
                               return;
                           }

                           // A global admin acting on someone else removes them through the server
                           // call; the owner kicks through the presenter; anyone else leaves their
                           // own seat through the SDK.
                           if (cacheLoginUserInfo != null && cacheLoginUserInfo.getUid() !=
                                   uid && cacheLoginUserInfo.isGlobalAdmin()) {
                               if (response != null && response.isGlobalAdmin()) {
                                   toast(getString(R.string.cant_kick_out_admin_on_mic_list));
                                   return;
                               }

                               // The server call is observed on the main thread and registered
                               // through addDisposable; only errors produce visible feedback, as a
                               // toast of the message.
                               addDisposable(RxUtilsKt.observeOnMainThread(
                                       RoomService.Companion.shared()
                                                            .downMicByAdmin(uid,
                                                                    AvRoomDataManager.get()
                                                                                     .getCurrentRoomInfo()
                                                                                     .getRoomId()),
                                       serviceResult -> handleResult(serviceResult), throwable -> handleError(throwable),
                                       () -> handleComplete(),
                                       true));
                           } else if (AvRoomDataManager.get().isRoomOwner()) {
                               if (response != null && response.isGlobalAdmin()) {
                                   getMvpPresenter().kickMicUser(index, uid);
                               } else {
                                   getMvpPresenter().kickMicUser(index, uid);
                               }
                           } else {
                               // This branch is for a user who is neither the acting global admin
                               // nor the owner; it drops the user's own seat at this index.
                               getMvpPresenter().downMicroBySdk(index, false);
                           }
                       }

                       private Unit handleResult(ServiceResult<Object> response) {
                           return null;
                       }

                       private Unit handleError(Throwable it) {
                           toast(it.getMessage());
                           return null;
                       }

                       private Unit handleComplete() {
                           return null;
                       }

                       // A failed user lookup takes no action, so no seat changes.
                       @Override
                       public void onFailure(int code, String msg) {

                       }
                   });
    }

    @Override
    public void onOwnerClickAction() {

        List<TextItem> textItems = new ArrayList<>();
        // Without owner user info no menu is shown at all.
        if (AvRoomDataManager.get().getRoomOwnerUserInfo() != null) {

            // Items are added in a fixed order. For example, an admin who is not the owner sees
            // Avatar, Name, Report (if room info exists), Clear and Exit.
            if (getMvpPresenter().isRoomOwner2() || getMvpPresenter().isRoomAdmin2()) {
                textItems.add(new TextItem(getString(R.string.room_avatar), this::openRoomAvatar));
                textItems.add(new TextItem(getString(R.string.s_room_name), this::showEditRoomNameDialog));
            }

            if (getMvpPresenter().isRoomOwner2()) {
                textItems.add(new TextItem(getString(R.string.s_room_entry_reminder), this::openEntryReminder));
                // The admin list is offered to the owner in every room type except 9.
                if (getMvpPresenter().isRoomOwner2() && getMvpPresenter().isNotRoomType(9)) {
                    textItems.add(new TextItem(getString(R.string.s_admin_list), this::openAdminList));
                }
                textItems.add(new TextItem(getString(R.string.s_blacklist), this::openBlackList));

            } else if (!getMvpPresenter().isRoomOwner2()) {
                if (getMvpPresenter().getCurrentRoomInfo2() != null) {
                    textItems.add(new TextItem(getString(R.string.s_report), this::reportCurrentUser));
                }
            }
            // Clear and Exit are added for every user who reaches this point.
            textItems.add(new TextItem(getString(R.string.s_clear), this::clearMessages));
            textItems.add(new TextItem(getString(R.string.s_exit), this::exitRoom3));

            LoadingDialog manager = getDialogManager();
            if (manager != null) {
                manager.showListDialog(textItems, getString(R.string.s_cancel));
            }
        }
    }

    private void openRoomAvatar() {
        RoomAvatarActivity.start(mContext);
    }

    private void showEditRoomNameDialog() {
        BaseDialogFragment dialog = EditInfoDialog.newRoomNameDialog();
        dialog.setOnBtnClickListener(new BtnClickListener<String>() {
            @Override
            public void onConfirmClick(String s) {
                // The new name is sent together with whether the current user owns the room.
                getMvpPresenter().updateRoomInfo(getMvpPresenter().isRoomOwner2(), s);
            }

            @Override
            public void onCancelClick() {
                // Cancelling shows the empty-name message instead of silently closing.
                toast(R.string.s_room_name_can_not_be_empty);
            }
        });
        showDialog(dialog);
    }

    private void openEntryReminder() {
        RoomPlayTipActivity.start(getActivity());
    }

    private void openAdminList() {
        RoomManagerListActivity.start(getActivity());
    }

    private void openBlackList() {
        RoomBlackListActivity.start(getActivity());
    }

    @Override
    public void onMicItemClick(int micPosition) {
        // Ignored until room info is loaded.
        if (getMvpPresenter() == null || getMvpPresenter().getCurrentRoomInfo2() == null) return;
        if (getMvpPresenter().isRoomOwner2()) {
            // The owner picks whom to invite; the list is enabled only when someone is waiting in
            // the queue.
            showInviteUpMicroList(
                    AvRoomDataManager.get().hasWaitQueuePerson(),
                    micPosition
            );
        } else {
            // Anyone else requests that seat directly.
            getMvpPresenter().upMicroWithFlag(micPosition, false);
        }
    }

    protected void showInviteUpMicroList(boolean enable, int micPosition) {
        // Seat 0 opens the dialog with index 1 and every other seat with index 2, together with
        // the countdown time left.
        InviteUpMicroListDialog dialog =
                InviteUpMicroListDialog.newInstanceWithIndex(enable, micPosition == 0 ? 1 : 2,
                        inviteCountdownMillis);
        dialog.setCallback(new InviteUpMicroListDialog.OnInviteConfirmListener() {
            @Override
            public void onConfirm(List<RoomConsumeInfo> data, int actionType, int wheatNo) {
                // An empty selection does nothing. Action type 1 goes to the seat-invite strategy;
                // any other type invites the selection into the room.
                if (CollectionUtils.isNotEmpty(data)) {
                    if (actionType == 1) {
                        handleUpMicroSelection(data, wheatNo);
                    } else {
                        getMvpPresenter().inviteEnterRoom(data, actionType);
                    }
                }
            }
        });
        showDialog(dialog);
    }

    //邀请上麦策略
    private void handleUpMicroSelection(List<RoomConsumeInfo> data, int wheatNo) {
        // For wheatNo 2 the invite is sent at once with the last flag false; otherwise a reminder
        // dialog chooses the flag.
        if (wheatNo == 2) {
            getMvpPresenter().inviteUpMicroOnVideoRoom(data, true, false);
            return;
        }

        BaseRemindDialog dialog = UpMicroFactoryDialog.newInstance(5);
        dialog.setListener(new BaseRemindDialog.RemindListener() {
            @Override
            public void onConfirm(int dialogId) {
                // Confirming sends the invite with the last flag true; a positive result sends it
                // with false.
                getMvpPresenter().inviteUpMicroOnVideoRoom(data, true, true);
            }

            @Override
            public void onResult(boolean result) {
                if (result) {
                    getMvpPresenter().inviteUpMicroOnVideoRoom(data, true, false);
                }
            }
        });
        showDialog(dialog);
    }


    @Override
    public void onDestroy() {
        // Both are stopped before super.onDestroy, so no tick or delayed invite reaches a
        // destroyed fragment.
        if (inviteCountdownTimer != null) {
            inviteCountdownTimer.cancel();
            inviteCountdownTimer = null;
        }
        if (handler != null) {
            // Passing null removes every pending message and callback, not only invite messages.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    //=====================================================

    @Override
    public BaseRoomInfoView getRoomInfoView() {
        return onlineView;
    }

    @Override
    public void onFindViews() {
        // Each lookup is cast to its field's type, so a layout with a different view class under
        // one of these ids fails with ClassCastException when the view is assigned.
        effectCommonView = mView.findViewById(R.id.room_effect_common_view);
        messageChannelStub = mView.findViewById(R.id.vs_message_channel_view);
        bottomView = mView.findViewById(R.id.bottom_view);
        roomTitleView = mView.findViewById(R.id.room_title);
        onlineView = mView.findViewById(R.id.riv_online);
        giftMsgView = mView.findViewById(R.id.msg_container);
        giftView = mView.findViewById(R.id.gift_view);
        roomBgView = mView.findViewById(R.id.iv_room_bg);
        inputMsgView = mView.findViewById(R.id.input_layout);
        operateView = mView.findViewById(R.id.iv_room_operate);
        floatingMsgView = mView.findViewById(R.id.tfv_view);
        redPackageView = mView.findViewById(R.id.rp_view);
        charmRankView = mView.findViewById(R.id.charm_rank_view);
        rootContainer = mView.findViewById(R.id.root_container);
        laughEffectView = mView.findViewById(R.id.room_laugh_effect_view);
        firstChargeView = mView.findViewById(R.id.first_charge);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The laugh click listener is only attached when the presenter's camp check for room type
        // 9 returns true.
        if (getMvpPresenter().isCampChanged(roomType,9, false)) {
            if (laughEffectView != null) {
                laughEffectView.setOnClickListener(view1 -> {
                    // 笑声
                    ((VideoRoomDetailPresenter) getMvpPresenter())
                            .playSoundEffect();
                });
            }
        }

        // The music box is created once per fragment instance, and its Z value puts it above
        // sibling views in the container.
        if (musicPlayerView == null) {
            musicPlayerView = new MusicBoxView(mContext, getRoomContainer());
            musicPlayerView.setZ(Float.MAX_VALUE);
            musicPlayerView.setFloatViewClickListener(this::onMusicPlayerClick);
        }
    }

    @Override
    public void onSetListener() {
        super.onSetListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume, which restarts the micro view after every resume except the first.
        getMicroView().onPause();
    }

    protected MessageChannelView getMessageChannelView() {
        return messageChannelView;
    }

    /**
     * Static, with only a weak reference, so messages waiting in the main queue do not keep the
     * fragment alive.
     */
    private static class FragmentHandler extends Handler {

        WeakReference<BaseVideoRoomDetailFragment> fragmentRef;

        FragmentHandler(BaseVideoRoomDetailFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns quietly once the fragment has been collected.
            if (fragmentRef == null || fragmentRef.get() == null) return;
            // Marks the invite prompt as shown, then passes the seat index from scheduleInviteTask
            // to setProgress.
            AvRoomDataManager.get().setShowInviteUpperMicro(true);
            fragmentRef.get().setProgress((Integer) msg.obj);
        }
    }

    private void reportCurrentUser() {
        if (getMvpPresenter().getCurrentRoomInfo2() != null) {
            // Reports with type 2 and the uid from the current room info.
            showReportDialog(2,  getMvpPresenter().getCurrentRoomInfo2().getUid());
        }
    }

    private void showGuestUpMicroDialog(ChatRoomMessage chatRoomMessage) {
        DialogFragment dialog;
        // Room type 8 uses the variant with fixed content; every other type uses the default
        // dialog, both keyed by the member's gender.
        if (getMvpPresenter().isRoomType(8)) {
            dialog = GuestUpMicroDialog.newInstanceWithContent(chatRoomMessage.getImChatRoomMember().getGender(),
                    "您邀请的嘉宾上麦啦！");
        } else {
            dialog = GuestUpMicroDialog.newInstance(
                    chatRoomMessage.getImChatRoomMember().getGender());
        }
        showDialog(dialog);
    }

    @Override
    public boolean isVideoSeatMode() {
        exitRoomClicked();
        return true;
    }

    private void handleMicChange(RoomEvent roomEvent, int event) {
        // Any pending reminder is cancelled first, so each mic change leaves at most one pending
        // invite from this path.
        int position = roomEvent.getMicPosition();
        cancelInviteTask();
        if (event == 6) {
            // Event 6 with nobody on any mic schedules seat 0 after two minutes; otherwise it
            // targets seat 1 if the position is not 0, else seat 0, after 30 s.
            if (!AvRoomDataManager.get().isHaveMemberOnMicro()) {
                scheduleInviteTask(0, 120000);
            } else {
                scheduleInviteTask(position != 0 ? 1 : 0, 30000);
            }
        } else {
            // For the other event, && binds tighter than ||: position 0 with mic 2 empty schedules
            // seat 1, and position 1 with mic 1 empty schedules seat 0, both after 30 s. For
            // example, position 1 with mic 1 empty calls setProgress(0) about 30 s later. Any
            // other case leaves nothing pending.
            if ((position == 0 && !AvRoomDataManager.get().hasMemberOnMicro(2)) ||
                    position == 1 && !AvRoomDataManager.get().hasMemberOnMicro(1)) {
                scheduleInviteTask(position == 0 ? 1 : 0, 30000);
            }
        }
    }

    private Unit initMessageChannel(View view) {
        // Runs once the stub has inflated; returns Unit because it is used as a Kotlin function
        // callback.
        messageChannelView = (MessageChannelView) view;
        messageChannelView.setupTabs();
        messageChannelView.setMsgContentClickListener(messageViewListener);
        return Unit.INSTANCE;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasResumed) {
            getMicroView().onResume();
        } else {
            hasResumed = true;
        }
    }

    @Override
    public void onRoomEnter() {
        // Base room entry runs first; then the members are fetched and the micro view resumes,
        // which is why the first onResume skips that step.
        super.onRoomEnter();
        // Laugh effect visibility is not updated for room type 9. Otherwise it is shown only to
        // the room owner.
        if (getMvpPresenter().isNotRoomType(9)) {
            updateLaughEffectVisibility();
        }
        getMvpPresenter().fetchRoomMembers();
        getMicroView().onResume();

        BaseVideoRoomDetailFragment outer = this;
        // The message channel is inflated two seconds after entry; until the callback runs,
        // messageChannelView is null.
        messageChannelStub.inflateDelayed(2000, view -> {
            return outer.initMessageChannel(view);
        });
    }

    private boolean onMusicPlayerTouch(NewMusicPlayerView view, View op, MotionEvent motionEvent) {
        int[] location = new int[2];
        // The player's bounds are compared with raw screen coordinates, both measured from the
        // screen's origin.
        view.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];
        int width = view.getWidth();
        int height = view.getHeight();

        int rawY = (int) motionEvent.getRawY();
        int rawX = (int) motionEvent.getRawX();

        // 点击播放器外部时收起
        if (rawX < left || rawX > left + width || rawY < top || rawY > top + height) {
            view.hide();
            musicPlayerView.show();
        }
        // Returning false lets the touch go on to the container and its children.
        return false;
    }

    private Unit onMusicPlayerClick() {
        // Each click adds a new player to the container through initMusicPlayerView, then hides
        // the floating box.
        initMusicPlayerView();
        musicPlayerView.hide();
        return Unit.INSTANCE;
    }

    /**
     * Shown only to the room owner; onRoomEnter skips this call for room type 9.
     */
    private void updateLaughEffectVisibility() {
        // 底下笑声的view
        if (laughEffectView != null)
            laughEffectView.setVisibility(getMvpPresenter().isRoomOwner2() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void releaseResources() {
        // The base release runs first; the message list is cleared only if the channel has been
        // inflated.
        super.releaseResources();
        if (messageChannelView != null)
            messageChannelView.destroyMessages();
    }
}
