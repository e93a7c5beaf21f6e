/*
 * Hosts a live room screen. onCreate reads the room extras and either enters straight away when
 * that room is already the current one, or first leaves the current room through the presenter.
 * Entering subscribes to chat-room events and picks the content: a restored minimized audio room,
 * a detail fragment chosen by room type after asking the presenter to enter, or a prepare fragment
 * that later re-runs the choice. Room events, password prompts and presenter callbacks then drive
 * hiding the loading placeholder, showing finish screens, exiting the room and closing the
 * activity.
 */
package com.minevo.mobile.room;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.BaseUrl;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.callback.IAVRoomCoreClient;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.components.AvRoomDataManagerKt;
import com.pelridor.xchat_core.components.auth.IAuthClient;
import com.pelridor.xchat_core.components.gift.IGiftCore;
import com.pelridor.xchat_core.event.IMainCoreClient;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.rtc.AgoraRtcEngine;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment;
import com.minevo.mobile.feature.gamepanel.GameListCache;
import com.minevo.mobile.feature.web.CommonWebViewActivity;
import com.minevo.mobile.reciever.ScreenStatusReceiver;
import com.minevo.mobile.room.avroom.activity.RoomAudioOwnerFinishActivity;
import com.minevo.mobile.room.avroom.activity.RoomGuestFinishActivity;
import com.minevo.mobile.room.avroom.activity.RoomOwnerFinishActivity;
import com.minevo.mobile.room.avroom.dialog.lock.RoomPwdEditDialog;
import com.minevo.mobile.room.avroom.fragment.AudioRoomDetailFragment;
import com.minevo.mobile.room.avroom.fragment.BaseRoomDetailFragment;
import com.minevo.mobile.room.avroom.fragment.BroadcastRoomDetailFragment;
import com.minevo.mobile.room.avroom.fragment.LivePrepareFragment;
import com.minevo.mobile.room.avroom.fragment.LivePreparePreloadModel;
import com.minevo.mobile.room.avroom.fragment.SevenVideoRoomDetailFragment;
import com.minevo.mobile.room.avroom.fragment.TripleVideoRoomDetailFragment;
import com.minevo.mobile.room.avroom.other.LuckGiftSoundPlayer;
import com.minevo.mobile.room.avroom.other.RoomLauncher;
import com.minevo.mobile.room.presenter.RoomFinishView;
import com.minevo.mobile.room.presenter.RoomFramePresenter;
import com.minevo.mobile.service.DaemonService;
import com.minevo.mobile.view.ImageViewCache;
import dialog.LoadingDialog;
import app.net.callback.DataCallBack;
import permission.PermissionHelper;
import app.storage.StringUtils;
import app.ui.fragment.FragmentHelper;
import com.minevo.mobile.GlobalIntHolder;

import java.util.List;

//直播间通用外层activity
@CreatePresenter(RoomFramePresenter.class)
public class RoomFrameActivity extends ComponentMvpActivity<RoomFinishView, RoomFramePresenter> implements RoomFinishView {
    /**
     * Detail fragment for the room type; null until content is built, and back presses are ignored
     * while it is null.
     */
    private BaseRoomDetailFragment detailFragment;
    /**
     * Password dialog currently shown, kept so a new intent or dismissDialog can close it.
     */
    private RoomPwdEditDialog dialog;
    private String roomName;
    private String roomCover;
    private long roomId;
    private long roomUid;
    private int roomType;
    private String erbanNo;
    /**
     * Checked by RoomLauncher.isPrimaryViewType; onLivePrepared sets it to 1 before rebuilding the
     * content.
     */
    private int viewType;
    //房间标记
    private int roomFlag;
    //是否上麦
    private boolean upperMicro;
    /**
     * Passed to the presenter's enterRoom and to the seven-seat video fragment.
     */
    private int angelLevel;
    //是否弹密码框
    private boolean isAutoShowPwd;

    //加载等待页
    private View placeHolder;

    /**
     * Video rooms ask for camera and microphone; any other room, or no current room, asks for the
     * microphone only.
     */
    private void requestRoomPermissions() {
        RoomInfo roomInfo = getMvpPresenter().getCurrentRoomInfo2();
        if (roomInfo != null && roomInfo.isVideoRoom()) {
            checkPermission(
                    RoomFrameActivity::onVideoPermissionGranted,
                    R.string.request_camera_rationale,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO);
        } else {
            checkPermission(
                    RoomFrameActivity::onAudioPermissionGranted,
                    R.string.request_audio_rationale,
                    Manifest.permission.RECORD_AUDIO);
        }
    }

    private static void onVideoPermissionGranted() {

    }

    private static void onAudioPermissionGranted() {
    }

    /**
     * Messages without a chat-room member are ignored; others are stored in the room data before
     * clients are told.
     */
    private void dealUserComingMsg(ChatRoomMessage roomMessage) {
        if (roomMessage != null && roomMessage.getImChatRoomMember() != null) {
            AvRoomDataManager.get().addMemberComeInfo(roomMessage);
            CoreManager.notifyClients(IAVRoomCoreClient.class, "dealUserComingMsg");
        }
    }

    /**
     * Uses s_complete_the_real only when a user is logged in and checkGender(1) is false;
     * otherwise s_complete_real.
     */
    private String getRealNameMessage() {
        UserInfo loginUserInfo = getMvpPresenter().getLoginUserInfo();
        String realNameAuthMessage;
        if (loginUserInfo != null && !loginUserInfo.checkGender(1)) {
            realNameAuthMessage = getString(R.string.s_complete_the_real);
        } else {
            realNameAuthMessage = getString(R.string.s_complete_real);
        }
        return realNameAuthMessage;
    }

    /**
     * Subscribes before showRoomContent asks the presenter to enter, so room events from that
     * request reach onRoomEvent2.
     */
    private void enterRoom() {
        // 判断进入的房间，用户是否被踢了
        if (getMvpPresenter().isUserKicked(roomUid, roomType)) {
            toast(R.string.s_you_have_been_kicked_out_of_the_room);
            finish();
        }
        // 监听房间消息
        IMNetEaseManager.get().subscribeChatRoomEventObservable(this::onRoomEvent2, this);
        showRoomContent();
    }

    /**
     * While entry is unfinished, a video room is exited, then entry is marked finished so later
     * dismissals do nothing.
     */
    private void onPwdDialogDismiss(DialogInterface dialog) {
        if (!getMvpPresenter().isEnterRoomFinished()) {
            if (RoomInfo.isVideoRoom(roomType)) {
                getMvpPresenter().exitRoomWithCallback(null);
            }
            getMvpPresenter().setEnterRoomFinished(true);
        }
    }

    /**
     * Handler for IAuthClient logout events; room data is released before the screen closes.
     */
    @CoreClient(coreClientClass = IAuthClient.class)
    public void onLogout() {
        getMvpPresenter().releaseRoomData();
        finish();
    }

    /**
     * Switching the main tab leaves the room without a callback and closes this screen.
     */
    @CoreClient(coreClientClass = IMainCoreClient.class)
    public void onChangeMainItem(int index) {
        getMvpPresenter().exitRoomWithCallback(null);
        finish();
    }
    /**
     * Back is ignored until a detail fragment exists and while it is in video seat mode; video
     * rooms exit and finish, others use the default back behaviour.
     */
    private void handleBack() {
        if (detailFragment == null) {
            return;
        }

        if (detailFragment.isVideoSeatMode()) {
            return;
        }

        if (RoomInfo.isVideoRoom(roomType)) {
            getMvpPresenter().exitRoom5();
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Missing extras become 0, false or null; roomFlag is not read here and keeps its previous
     * value.
     */
    private void readIntent(Intent intent) {
        roomName = intent.getStringExtra("ROOM_NAME");
        roomCover = intent.getStringExtra("ROOM_COVER");
        roomId = intent.getLongExtra("ROOM_ID", 0);
        roomUid = intent.getLongExtra("ROOM_UID", 0);
        roomType = intent.getIntExtra("ROOM_TYPE", 0);
        angelLevel = intent.getIntExtra("ROOM_ANGEL", 0);
        viewType = intent.getIntExtra("ROOM_VIEW_TYPE", 0);
        upperMicro = intent.getBooleanExtra("ROOM_UPPER_MICRO", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RTC engine is initialised before any room entry is attempted.
        AgoraRtcEngine.get().initRtcEngine();
        LogUtil.d("Super-mvp", "RoomFrameActivity onCreate");
        setContentView(R.layout.activity_room);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        placeHolder = findViewById(R.id.place_holder);

        // Example: extras with ROOM_UID 100 and ROOM_TYPE 3 while the current room is uid 100,
        // type 3 enter directly; any other current room, or none, is left first.
        readIntent(getIntent());
        // 已在该房间内则直接进入
        if (AvRoomDataManager.get().getCurrentRoomInfo() != null
                && roomUid == AvRoomDataManager.get().getCurrentRoomInfo().getUid()
                && roomType == AvRoomDataManager.get().getCurrentRoomInfo().getType()) {
            enterRoom();
        } else {
            // Clears the minimized flag so showRoomContent does not take the minimized audio-room
            // branch.
            AvRoomDataManagerKt.setIsRoomMinimize(AvRoomDataManager.get(), false);
            getMvpPresenter().exitRoomWithCallback(new DataCallBack<String>() {
                @Override
                public void onFail(int code, String error) {
                    // A failure with code 1 still continues into the room; other codes show the
                    // error and close.
                    if (1 == code) {
                        enterRoom();
                    } else {
                        toast(error);
                        finish();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    enterRoom();
                }
            });
        }
        // Registered here and unregistered in onDestroy.
        ScreenStatusReceiver.Companion.register(this);
    }

    /**
     * Callback from the prepare fragment: stores the chosen room settings, sets viewType to 1, and
     * rebuilds the content after 200 ms.
     */
    private void onLivePrepared(String roomCover, int roomFlag, String roomName, int roomType) {
        this.roomCover = roomCover;
        this.roomFlag = roomFlag;
        this.roomName = roomName;
        this.roomType = roomType;
        viewType = 1;
        placeHolder.postDelayed(this::showRoomContent, 200);
    }

    private void showRoomContent() {
        // A delayed call can arrive after the activity is gone, so it returns without touching
        // fragments.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        // A minimized audio room (type 3) is re-attached without entering again; an existing
        // fragment is reused.
        if (roomType == 3 && AvRoomDataManagerKt.isRoomMinimize(AvRoomDataManager.get())) {
            if (detailFragment == null) {
                detailFragment = AudioRoomDetailFragment.newInstance(roomUid, roomType, false);
            }
            FragmentHelper.addFragment(getSupportFragmentManager(), detailFragment, R.id.main_container);
            placeHolder.setVisibility(View.GONE);
        } else if (RoomLauncher.isPrimaryViewType(viewType)) {
            // Entry is first requested with an empty password and the given angel level; the
            // password dialog's confirm retries with the typed password and level 0.
            getMvpPresenter().enterRoom(roomUid, roomType, "", angelLevel, roomName, roomCover, roomFlag);
            //room connecting
            placeHolder.setVisibility(View.VISIBLE);
            getMvpPresenter().requestRoomOwnerDisplay(roomUid);
            // Types 3, 4, 6 and 9 each get their own fragment; any other type leaves
            // detailFragment unchanged.
            if (roomType == 3) {
                detailFragment = AudioRoomDetailFragment.newInstance(roomUid, roomType, true);
            } else if (roomType == 4) {
                detailFragment = TripleVideoRoomDetailFragment.newInstance(roomUid, roomType, upperMicro);
            } else if (roomType == 6) {
                detailFragment = SevenVideoRoomDetailFragment.newInstance(roomUid, roomType, angelLevel);
            } else if (roomType == 9) {
                detailFragment = BroadcastRoomDetailFragment.newInstance(roomUid, roomType);
            }
            // With no fragment for the type, the user is told the version may be too old and the
            // screen closes.
            if (detailFragment != null) {
                FragmentHelper.replaceFragment(getSupportFragmentManager(), detailFragment, R.id.main_container);
            } else {
                toast(R.string.s_your_version_may_be_too_low_to_enter_this_type_of_room);
                finish();
            }
        } else {
            // Not a primary view: the prepare fragment is shown, and its result comes back through
            // onLivePrepared.
            placeHolder.setVisibility(View.GONE);
            LivePreparePreloadModel preloadModel = LivePreparePreloadModel.Companion.create(roomType);
            LivePrepareFragment fragment = LivePrepareFragment.newInstance(preloadModel);
            fragment.setOnLivePrepareListener(this::onLivePrepared);
            FragmentHelper.addFragment(getSupportFragmentManager(), fragment, R.id.main_container);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed so handleBack's rules also apply to
        // hardware key events.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true without calling the base status bar setup.
     */
    @Override
    protected boolean initStatusBar(int colorId) {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clears room-scoped caches: sounds, images, gifts and the game list.
        LuckGiftSoundPlayer.unloadAll();
        ImageViewCache.INSTANCE.getCache().clear();
        dialog = null;
        LogUtil.d("Super-mvp", "RoomFrameActivity onDestroy");
        //退出把游戏，礼物清空
        CoreManager.getCore(IGiftCore.class).clearGift();
        GameListCache.INSTANCE.getCachedGames().clear();
        // When the room is minimized, the shared int and the daemon service are left as they are.
        if (!AvRoomDataManagerKt.isRoomMinimize(AvRoomDataManager.get())) {
            GlobalIntHolder.INSTANCE.setValue(0);
            stopService(new Intent(this, DaemonService.class));
        }
        super.onDestroy();
        ScreenStatusReceiver.Companion.unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //清除前次输入的密码
        setIntent(intent);
        // The pending password dialog is closed before the new room's extras are read and the
        // content rebuilt.
        BaseStatusDialogFragment statusDialogFragment = dialog;
        if (statusDialogFragment != null) {
            statusDialogFragment.dismiss();
        }

        readIntent(intent);
        showRoomContent();
    }

    /**
     * 处理房间事件
     *
     * @param roomEvent {@link RoomEvent }
     */
    protected void onRoomEvent2(RoomEvent roomEvent) {
        // Null events and event 0 are ignored; numbers without a case pass through the switch
        // untouched.
        if (roomEvent == null) return;
        if (roomEvent.getEvent() == 0)
            return;
        switch (roomEvent.getEvent()) {
            case 2://被踢出房间
                // Reason 4 shows its message and opens the owner, audio-owner or guest finish
                // screen for the current room; other reasons exit the room on 99 and show a
                // non-empty message unless the reason is 6. Every reason ends in finish.
                if (roomEvent.getReason_no() == 4) {
                    if (roomEvent.getReason_no() == 4) {
                        toast(roomEvent.getReason_msg());
                    }
                    RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
                    if (roomInfo != null) {
                        if (AvRoomDataManager.get().isRoomOwner()) {
                            // The audio-owner finish screen needs a logged-in user and an audio
                            // room; other owners get the general owner screen.
                            if (getMvpPresenter().getLoginUserInfo() != null && AvRoomDataManager.get().isAudioRoom()) {
                                RoomAudioOwnerFinishActivity.start(this, roomUid, roomInfo.getRoomId());
                            } else {
                                RoomOwnerFinishActivity.start(this, roomUid, roomInfo.getRoomId());
                            }
                        } else {
                            RoomGuestFinishActivity.start(this, roomUid, roomInfo.getRoomId());
                        }

                    }
                } else {
                    if (roomEvent.getReason_no() == 99) {
                        getMvpPresenter().exitRoom5();
                    }
                    if (roomEvent.getReason_no() != 6 && StringUtils.isNotEmpty(roomEvent.getReason_msg())) {
                        toast(roomEvent.getReason_msg());
                    }
                }
                finish();
                break;
            case 1:
                // Event 1: any password dialog is closed; if the presenter now has a current room,
                // the placeholder is hidden, content is built if still missing, the fragment is
                // told the room was entered and the daemon service is started.
                dismissDialog();
                if (getMvpPresenter() != null && getMvpPresenter().getCurrentRoomInfo2() != null) {
                    //room show
                    placeHolder.setVisibility(View.GONE);
                    if (detailFragment == null) {
                        showRoomContent();
                    }
                    if (detailFragment != null) {
                        detailFragment.onRoomEnter();
                    }
                    startService(new Intent(this, DaemonService.class));
                } else {
                    toast(getString(R.string.s_failed_to_enter_room));
                    finish();
                }
                break;
            case 69://成员进入房间
                // Event 69 stores the newcomer and notifies room clients.
                dealUserComingMsg(roomEvent.getChatRoomMessage());

                break;
            case 72://退出房间通知
                // Event 72 shows the message text when present, then exits and closes.
                if (roomEvent.getChatRoomMessage() != null) {
                    toast(roomEvent.getChatRoomMessage().getContent());
                }
                getMvpPresenter().exitRoom5();
                finish();
                break;
            case 9:
                // Event 9 asks for room permissions only when the presenter says its account is
                // the current user.
                if (getMvpPresenter().isCurrentUid(roomEvent.getAccount())) {
                    requestRoomPermissions();
                }
                break;
        }
    }

    /**
     * Forwards the user to the detail fragment; ignored before one exists.
     */
    @Override
    public void showFinishUser(UserInfo userInfo) {
        if (detailFragment != null) {
            detailFragment.showUserInfo(userInfo);
        }
    }


    /**
     * @param userInfo 用户信息
     */
    @Override
    public void showUserProfile(UserInfo userInfo) {
        // Stores the owner's erbanNo, then reruns setFinishLoading with the flag saved by the
        // previous call, so the password dialog can now be shown.
        if (userInfo != null) {
            erbanNo = String.valueOf(userInfo.getErbanNo());
        }
        setFinishLoading(isAutoShowPwd);
    }

    @Override
    public void setFinishLoading(boolean isAutoShowPwd) {
        //是否弹密码框
        this.isAutoShowPwd = isAutoShowPwd;
        // Without erbanNo the owner info is requested first, and showUserProfile calls back here.
        // Example: a first call with empty erbanNo only requests info; the second call, after
        // erbanNo is set, shows the dialog.
        if (TextUtils.isEmpty(erbanNo)) {
            //请求房间信息
            getMvpPresenter().requestRoomOwnerInfo(roomUid);
        } else {
            // A visible dialog is left as is, so repeated calls do not stack dialogs.
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) return;
            dialog = RoomPwdEditDialog.newInstance(String.valueOf(erbanNo));
            // A true isAutoShowPwd shows the dialog already marked as a wrong password.
            if (isAutoShowPwd) {
                dialog.markPasswordWrong();
            }
            try {
                dialog.show(getSupportFragmentManager(), "pwdDialog");
                dialog.setDialogBtnListener(new RoomPwdEditDialog.DialogBtnListener() {
                    @Override
                    public void onConfirm(String pwd) {
                        // Confirm retries entry with the typed password and angel level 0.
                        getMvpPresenter().enterRoom(roomUid, roomType, pwd, 0, roomName, roomCover, roomFlag);
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        finish();
                    }
                });
            } catch (Exception e) {
                // If showing the dialog throws, the user is told and the screen closes.
                toast(R.string.s_the_password_input_box_pops_up_abnormally);
                finish();
            }
        }
    }


    @Override
    public void onCoinChanged(int errCode) {
        // Only room type 9 reacts to coin changes.
        if (getMvpPresenter().isEqual(roomType, 9)) {
            showEnterError(errCode);
        }
    }

    private void showEnterError(int errCode) {
        // Codes 2507 and 2508 offer the real-name page, and either button closes the screen; 8017
        // and any other code show an OK dialog that closes it.
        if (errCode == 2507 || errCode == 2508) {
            getLoadingDialog().showConfirmDialog(getRealNameMessage(),
                    getString(R.string.empty_s_authentication2), getString(R.string.s_cancel),
                    false,
                    new LoadingDialog.DialogCallback() {

                        @Override
                        public void onConfirm() {
                            CommonWebViewActivity.start(RoomFrameActivity.this, BaseUrl.REAL_NAME_URL);
                            RoomFrameActivity.this.finish();
                        }

                        @Override
                        public void onCancel() {
                            RoomFrameActivity.this.finish();
                        }
                    });

        } else {
            String message;
            if (errCode == 8017) {
                message = getString(R.string.s_wealth_level_needs_to_reach_level_11_to_start_live);
            } else {
                message = getString(R.string.s_insufficient_live_authority);
            }
            getLoadingDialog().showOkDialog(getString(R.string.tip_tips), message,
                    false,
                    this::finish);
        }
    }

    /**
     * Shows the settings dialog with the same rationale that requestRoomPermissions used for the
     * current room.
     */
    @Override
    protected void onPermissionDenied(int requestCode, List<String> deniedList) {
        RoomInfo roomInfo = getMvpPresenter().getCurrentRoomInfo2();
        if (roomInfo != null && roomInfo.isVideoRoom()) {
            PermissionHelper.showSettingDialog(this, getString(R.string.request_camera_rationale), R.string.s_settings, R.string.s_cancel, null, deniedList);
        } else {
            PermissionHelper.showSettingDialog(this, getString(R.string.request_audio_rationale), R.string.s_settings, R.string.s_cancel, null, deniedList);
        }
    }

    @Override
    public void onFinish() {
        // The dismiss handler onPwdDialogDismiss decides whether an unfinished entry is abandoned.
        getLoadingDialog().showEditDialog("", true, true, this::onPwdDialogDismiss);
    }

    @Override
    public void dismissDialog() {
        // Also closes the password dialog on top of the base dialog.
        super.dismissDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // A finish screen is shown only when the room id is above 0; the room is exited and the
        // screen closed either way.
        if (roomId > 0) {

            if (AvRoomDataManager.get().isOwner(roomUid)) {
                if (getMvpPresenter().getLoginUserInfo() != null && AvRoomDataManager.get().isAudioRoom()) {
                    RoomAudioOwnerFinishActivity.start(this, roomUid, roomId);
                } else {
                    RoomOwnerFinishActivity.start(this, roomUid, roomId);
                }
            } else {
                RoomGuestFinishActivity.start(this, roomUid, roomId);
            }
        }
        //请求退出房间
        getMvpPresenter().exitRoom5();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment sees the result before the base class handles it.
        if (detailFragment != null) {
            detailFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Joins a room from a team invite through the presenter; the roomType parameter shadows the
     * field.
     */
    @CoreClient(coreClientClass = IMainCoreClient.class)
    public void onInviteRoomFromTeam(long uId, int roomType) {
        getMvpPresenter().enterRoom(this, uId, roomType);
    }
}
