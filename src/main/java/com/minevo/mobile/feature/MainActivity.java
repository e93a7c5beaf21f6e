/*
 * Runs the app's main screen. It hosts the home, discover, message and mine fragments, swapping
 * them in one container with hide and show, and gives the tab bar's center button the live-room
 * creation action. It receives core events through its CoreClient-annotated methods and chat-room
 * events through a subscription made once per session, then routes them to room navigation, login
 * screens or dialogs over whichever activity is in front. Startup work runs through
 * initSessionOnce, guarded by the initialized flag, from onResume or onNewIntent. Queued popups
 * such as the newbie gift and update dialogs go into DialogInterceptorRegistry, and a DialogChain
 * built in onInterceptorsChanged runs them after a short delay.
 */
package com.minevo.mobile.feature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.session.module.IShareFansCoreClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.tencent.bugly.crashreport.CrashReport;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.erban.libcommon.base.fragment.BtnClickListener;
import com.pelridor.erban.libcommon.base.fragment.SingleBtnClickListener;
import com.pelridor.xchat_core.bean.AccountInfo;
import com.pelridor.xchat_core.components.auth.IAuthClient;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.bean.GTOpenRoomInfo;
import com.pelridor.xchat_core.bean.DynamicRecommendInfo;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.bean.HomeRoom;
import com.pelridor.xchat_core.event.IMainCoreClient;
import com.pelridor.xchat_core.callback.IMainView;
import com.pelridor.xchat_core.components.login.IIMLoginClient;
import com.pelridor.xchat_core.components.message.IIMMessageCoreClient;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_core.components.linked.IMultiPushCoreClient;
import com.pelridor.xchat_core.bean.MultiPushInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.im.ReUsedSocketManager;
import com.pelridor.xchat_core.im.RoomEvent;
import com.pelridor.xchat_core.rtc.RtcEngineManager;
import com.pelridor.xchat_core.bean.LivePrepareInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.face.IFaceCoreClient;
import com.pelridor.xchat_core.statistic.StatisticManager;
import com.pelridor.xchat_core.components.user.IUserClient;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.components.user.NewUserPackageCoreClient;
import com.pelridor.xchat_core.components.user.VersionsCore;
import com.pelridor.xchat_core.components.user.VersionsCoreClient;
import com.pelridor.xchat_core.bean.CheckUpdateInfo;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.bean.NewUserPackageModel;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.coremanager.UserBanCoreClient;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.presenter.main.MainPresenter;
import com.minevo.mobile.room.RoomFrameActivity;
import com.minevo.mobile.room.avroom.activity.RoomChatActivity;
import com.minevo.mobile.room.avroom.other.RoomNavigator;
import com.minevo.mobile.room.dialog.NoticeDialogManager;
import com.minevo.mobile.ui.dialog.ExclusiveApplyUpMicroDialog;
import com.minevo.mobile.ui.dialog.NewUserGiftPackDialog;
import com.minevo.mobile.ui.dialog.RoomInviteDialog;
import com.minevo.mobile.feature.dialog.dailycheckin.DailyCheckInListDialog;
import com.minevo.mobile.feature.home.HomeFragment;
import com.minevo.mobile.feature.homeroom.DiscoverFragment;
import com.minevo.mobile.feature.login.activity.AddUserInfoActivity;
import com.minevo.mobile.feature.login.activity.LoginActivity;
import com.minevo.mobile.ui.message.fragment.recent.MessageFragment;
import com.minevo.mobile.feature.user.MineFragment;
import com.minevo.mobile.feature.view.VipLevelMarker;
import com.minevo.mobile.feature.web.CommonWebViewActivity;
import com.minevo.mobile.feature.widget.MainTabLayout;
import com.minevo.mobile.ui.widget.dialog.CoinDialog;
import com.minevo.mobile.utils.ContactHelper;
import com.minevo.mobile.utils.dialog.DialogChain;
import com.minevo.mobile.utils.dialog.DialogInterceptor;

import dialog.LoadingDialog;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import analytics.AnalyticsTracker.Analytics;
import app.storage.LongParser;
import app.storage.MmkvStore;
import app.update.DebugInfoDialog;
import app.update.DebugInfoProvider;
import com.pelridor.xchat_core.components.face.IFaceCore;
import kotlin.Pair;

/**
 * Acts as the tab bar's listener, as the IMainView callback target for MainPresenter, and as the
 * registry listener told when queued dialog interceptors change.
 */
@CreatePresenter(MainPresenter.class)
public class MainActivity extends InjectedMvpActivity<IMainView, MainPresenter>
        implements MainTabLayout.OnTabSelectedListener, IMainView, VipLevelMarker, DialogInterceptorRegistry.InterceptorListener {

    /**
     * Assigned in initView during onCreate, so the badge and tab calls made elsewhere depend on
     * onCreate having run first.
     */
    private MainTabLayout tabLayout;

    /**
     * Selected tab position: 0, 1, 3 and 4 have fragments, and 2 matches no branch in
     * onTabSelected. It is saved under "key_main_position" and read by onChatRoomEvent to suppress
     * events 56 and 73 on tabs 3 and 4.
     */
    private int mainPosition = 0;

    /*进入房间*/
    private void enterRoom(long roomId, int roomType) {
        // Leaves the current room, passing false, before navigating, so the user is never in two
        // rooms at once.
        getMvpPresenter().exitCurrentRoom(false);
        RoomNavigator.enterRoom(this, roomId, roomType);
    }

    /**
     * Static entry point so SwitchRoomConfirmListener can reach the private enterRoom through the
     * activity it holds.
     */
    public static void joinRoomFromActivity(MainActivity activity, long roomId, int roomType) {
        activity.enterRoom(roomId, roomType);
    }

    /**
     * Has an empty body, so the calls that onChatRoomEvent makes for events 2 and 20 do nothing in
     * this class.
     */
    @Override
    public void exitRoom() {
    }

    /*刷新未读消息*/
    private void refreshUnreadCount() {
        // Called on user-info updates, on recent-contact changes and on IM login success, so the
        // badge follows the presenter's count.
        int number = getMvpPresenter().getUnreadMessageCount();
        tabLayout.setMsgNum(number);
    }

    public static void start(Context context) {
        // Carries no extras, and the new-task and clear-task flags from buildMainIntent replace
        // the existing task with a fresh MainActivity.
        context.startActivity(buildMainIntent(context, null));
    }

    public static void startWithIndex(Context packageContext, int index, int itemIndex) {
        Intent intent = new Intent(packageContext, MainActivity.class);
        // Clearing the task means a new instance is created, and handleLaunchIntent reads "index"
        // during its first initSessionOnce.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // item_index of -1 is the default that handleLaunchIntent also uses when the extra is
        // absent.
        intent.putExtra("item_index", itemIndex);
        intent.putExtra("index", index);
        packageContext.startActivity(intent);
    }

    /*检查用户封禁状态*/
    private void checkUserBanned() {
        CoreManager.getCore(UserBanCoreClient.class).checkBanned();
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the main screen and
        // its session stay alive; onKeyDown does the same for the back key.
        moveTaskToBack(true);
    }

    protected boolean hasTitleBar(int index) {
        return true;
    }

    /*点击tabItem切换显示主fragment区域*/
    @SuppressLint("RestrictedApi")
    @Override
    public void onTabSelected(boolean isRefresh, int position, int index) {
        // Finds the four fragments by their tags and hides any that are visible, then creates the
        // one for position on first use and shows it. The tags must match those passed to add, or
        // a second copy would be added. For example, a first tap on position 3 when only home
        // exists hides home, adds a MessageFragment tagged "MessageFragment" and shows it.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment home = fragmentManager.findFragmentByTag("HomeFragment");
        Fragment discover = fragmentManager.findFragmentByTag("DiscoverFragment");
        Fragment message = fragmentManager.findFragmentByTag("MessageFragment");
        Fragment mine = fragmentManager.findFragmentByTag("MineFragment");
        if (home != null && home.isVisible()) {
            transaction.hide(home);
        }
        if (discover != null && discover.isVisible()) {
            transaction.hide(discover);
        }
        if (message != null && message.isVisible()) {
            transaction.hide(message);
        }
        if (mine != null && mine.isVisible()) {
            transaction.hide(mine);
        }

        // Positions 0 and 1 reload recommendations through the presenter on every selection;
        // positions 3 and 4 do not.
        if (position == 0) {
            refreshPresenterData();
            if (home == null) {
                home = HomeFragment.newInstance();
                transaction.add(R.id.main_fragment, home, "HomeFragment");
            }
            transaction.show(home);
        } else if (position == 1) {
            this.refreshPresenterData();
            if (discover == null) {
                discover = DiscoverFragment.newInstance();
                transaction.add(R.id.main_fragment, discover, "DiscoverFragment");
            }
            transaction.show(discover);
        } else if (position == 3) {
            // 使用 Analytics 进行统计
            Analytics.INSTANCE.logEvent("click_message");

            if (message == null) {
                message = MessageFragment.newInstance();
                transaction.add(R.id.main_fragment, message, "MessageFragment");
            }
            transaction.show(message);
        } else if (position == 4) {
            if (mine == null) {
                mine = MineFragment.newInstance();
                transaction.add(R.id.main_fragment, mine, "MineFragment");
            }
            transaction.show(mine);
        }
        // Allows the commit even after the state has been saved; a switch made at that point can
        // be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        // Stored even for position 2, which only hid fragments above.
        mainPosition = position;

        // 通知 tab 选中状态
        int discoveryIndex = 0; // 默认值
        // Stays 0 when the discover fragment has never been created, since the instanceof check
        // fails for null.
        if (discover instanceof DiscoverFragment) {
            discoveryIndex = ((DiscoverFragment) discover).getCurrentPosition();
        }
        // Publishes (tab, discover sub-position); being a BehaviorRelay, it replays the latest
        // pair to each new subscriber.
        tabSelectionRelay.accept(new Pair<>(mainPosition, discoveryIndex));

        // A refresh selection skips the onSkipDatingItem broadcast, so only user-driven selections
        // notify IMainCoreClient listeners.
        if (!isRefresh) {
            CoreManager.notifyClients(IMainCoreClient.class, "onSkipDatingItem", position, index);
        }
    }

    public void refreshPresenterData() {
        getMvpPresenter().loadRecommend();
    }

    /**
     * 同步底部选中条目
     */
    private void selectCurrentTab() {
        // In onCreate this runs after mainPosition has been read from the saved state, so a
        // recreated activity reselects the tab it was on.
        tabLayout.setCurrentTab(mainPosition);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate and onRestoreInstanceState read back.
        outState.putInt("key_main_position", mainPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after onCreate has already read this key, so it reassigns the same value.
            mainPosition = savedInstanceState.getInt("key_main_position");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set so that selectCurrentTab below uses the restored tab
        // instead of 0.
        if (savedInstanceState != null) {
            mainPosition = savedInstanceState.getInt("key_main_position");
        }
        setContentView(R.layout.activity_main);
        initView();
        selectCurrentTab();
        // Reset here so that the first onResume runs initSessionOnce and the version check.
        initialized = false;
        // Hands the activity to MainActivityKt.setupObserve for its observers.
        MainActivityKt.setupObserve(this);
        // Registered here and removed in onDestroy, so onInterceptorsChanged fires only while this
        // activity exists.
        DialogInterceptorRegistry.INSTANCE.addListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initSessionOnce sets initialized to true, so this block runs on the first resume of each
        // instance only.
        if (!initialized) {
            initSessionOnce();
            VersionsCore clientVersion = CoreManager.getCore(VersionsCore.class);
            if (clientVersion != null) {
                clientVersion.getConfig();
                // "Google" is the channel string passed to the version check; its result reaches
                // onVersionUpdateDialog.
                clientVersion.checkVersion("Google");
            }
            // Leaves any RTC channel still joined when the main screen first comes up.
            RtcEngineManager.get().leaveChannel();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that handleLaunchIntent and onImLoginSuccess read the new
        // extras rather than those of the original launch.
        setIntent(intent);
        handleLaunchIntent();
        // Once initialized, this only refreshes the crash-report ids and returns; the launch
        // extras were already parsed above.
        initSessionOnce();
        // Unlike onResume, the config fetch and version check repeat on every new intent.
        VersionsCore clientVersion = CoreManager.getCore(VersionsCore.class);
        if (clientVersion != null) {
            clientVersion.getConfig();
            clientVersion.checkVersion("Google");
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate and the session setup registered, running before super.onDestroy
        // while the activity is still valid.
        CacheMemoryUtils.getInstance().clear();
        // Passing false undoes the registration that registerSessionListeners made with true.
        ContactHelper.registerEventListener(this, false);
        NoticeDialogManager.getInstance().clear();
        DialogInterceptorRegistry.INSTANCE.removeListener(this);
        super.onDestroy();
    }

    /*音频准备信息回调*/
    @Override
    public void onAudioPrepareInfoResult(LivePrepareInfo prepareInfo, String errorMsg) {
        // A null prepareInfo means failure, and errorMsg is shown instead.
        if (prepareInfo != null) {
            RoomNavigator.showAudioPrepare(this, getMvpPresenter().getCurrentUserInfo(), prepareInfo);
        } else {
            toast(errorMsg);
        }
    }

    private View.OnClickListener onCreateLive() {
        // In the Middle East branch, a current room that is not the user's own (isCurrRoom checked
        // against the user's uid as a string) is left first. The prepare info is then requested,
        // and its result arrives in onAudioPrepareInfoResult. Elsewhere, only anchors may create a
        // live room, with type 9; everyone else gets a toast.
        return v -> {
            if (getMvpPresenter().isMiddleEast()) {
                RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
                if (currentRoomInfo != null) {
                    boolean inVoiceRoom = !AvRoomDataManager.get().isCurrRoom(String.valueOf(getMvpPresenter().getCurrentUid()));
                    if (inVoiceRoom) {
                        getMvpPresenter().exitCurrentRoom();
                    }
                }
                getMvpPresenter().loadAudioPrepareInfo();
            } else {
                //主播才有创建直播间功能
                if (getMvpPresenter().getCurrentUserInfo() != null && getMvpPresenter().getCurrentUserInfo().isAnchor())  {
                    Analytics.INSTANCE.logEvent("click_create_live_room");
                    RoomNavigator.createLiveRoom(this, getMvpPresenter().getCurrentUid(), 9);
                } else {
                    toast(R.string.s_become_host);
                }
            }
        };
    }

    private void initView() {
        tabLayout = findViewById(R.id.main_tab_layout);
        tabLayout.setOnTabClickListener(this);
        // The center tab button has no fragment; it starts live-room creation instead.
        tabLayout.centerButton.setOnClickListener(onCreateLive());
        afterInitView();
    }


    private void afterInitView() {
    }

    @CoreClient(coreClientClass = IShareFansCoreClient.class)
    public void onShareFansJoin(long roomId, int roomType) {

        // A zero or negative room type falls back to 5; for example, a launch with rType "0"
        // enters room roomId as type 5.
        if (roomType <= 0) {
            roomType = 5;
        }

        RoomNavigator.enterRoom(this, roomId, roomType);
    }

    @CoreClient(coreClientClass = IShareFansCoreClient.class)
    public void onShareActivity(String url) {
        CommonWebViewActivity.start(this, url);
    }

    @CoreClient(coreClientClass = IMainCoreClient.class)
    public void onChangeMainItem(int index) {
        // Relaunches the main screen with the index as an extra and item index -1; the clear-task
        // flags make handleLaunchIntent on the new instance apply it.
        startWithIndex(this, index, -1);
    }

    @Override
    public void onSetupRandomRoomInfo(RoomInfo roomInfo, String msg) {
        if (roomInfo != null) {
            RoomNavigator.enterRoom(this, roomInfo.getUid(), roomInfo.getType());
        } else {
            toast(msg);
        }
    }

    /**
     * 处理启动MainActivity启动类型
     */
    private void handleLaunchIntent() {
        Intent intent = getIntent();
        // Branches are tried in order and only the first match runs, so APP_QUIT wins over any
        // other extras carried on the same intent.
        if (intent.hasExtra("APP_QUIT")) {
            onLogout();
        } else if (intent.hasExtra("url") && intent.hasExtra("type")) {
            // 记录启动时间，待云信登录成功后再处理跳转
            launchTime = System.currentTimeMillis();
        } else if (intent.hasExtra("rId") && intent.hasExtra("rType")) {
            String rId = intent.getStringExtra("rId");
            String rType = intent.getStringExtra("rType");
            // A room type of 0 or less is replaced by 5 inside onShareFansJoin.
            if (!TextUtils.isEmpty(rId)) { // 好友分享跳转逻辑
                // Both extras are read as strings; the room uid is parsed as a long and rType as an
                // int. rType is parsed only when rId is non-empty.
                onShareFansJoin(Long.parseLong(rId), Integer.parseInt(rType));
            }
        } else if (intent.hasExtra("actUrl")) { //好友聊天分享活动页转发跳转
            String url = intent.getStringExtra("actUrl");
            if (!TextUtils.isEmpty(url)) {
                onShareActivity(url);
            }
        } else if (intent.hasExtra("index")) {
            int index = intent.getIntExtra("index", -1);
            int itemIndex = intent.getIntExtra("item_index", -1);
            // -1 means no usable tab index; otherwise updateTabs is called with false, the same
            // flag that onTabSelected receives as isRefresh.
            if (index == -1) return;
            tabLayout.updateTabs(index, itemIndex, false);
        }
    }

    private void requestStoragePermission() {
        // The callback is empty, so nothing follows a grant or denial here; R.string.ask_again is
        // passed as the message for asking again.
        checkPermission(MainActivity::emptyPermissionCallback,
                R.string.ask_again, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    private static void emptyPermissionCallback() {

    }

    /*构建启动MainActivity的intent*/
    public static Intent buildMainIntent(Context context, Intent bundleIntent) {
        // Used by start and available to callers that forward extras, such as url and type or rId
        // and rType, for handleLaunchIntent to act on.
        Intent intent = new Intent(context, MainActivity.class);
        // Same flags as startWithIndex; any extras from bundleIntent are copied onto the new intent.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        intent.addFlags(flags);
        if (bundleIntent != null) {
            // Copies every extra of bundleIntent onto the new intent; its component and flags are
            // not carried over.
            intent.putExtras(bundleIntent);
        }
        return intent;
    }

    /**
     * Stays 0 unless a url launch was parsed, and 0 makes the 2000 ms window check in
     * onImLoginSuccess fail.
     */
    private long launchTime;
    /**
     * True once initSessionOnce has passed its guard; onCreate resets it to false for each new
     * instance.
     */
    public boolean initialized = false;
    private void registerSessionListeners() {
        // Registered with true here and unregistered with false in onDestroy.
        ContactHelper.registerEventListener(this, true);
        ContactHelper.registerCallbackListener(new SessionEventListener() {

            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                SessionEventListener.super.onAvatarClicked(context, message);
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
                SessionEventListener.super.onAvatarLongClicked(context, message);
            }

            @Override
            public void onFindHimClicked(Context context, long uid, int roomType, boolean isChatRoom) {
                // The statistic event name depends on whether the tap came from a chat room or a
                // private chat; the presenter then decides whether switching rooms is allowed.
                String statisticEvent = isChatRoom ? "group_find_him_enter_room_click" : "private_chat_enter_room_click";
                getMvpPresenter().checkCanSwitchRoom(context, uid, roomType, statisticEvent);
            }

            @Override
            public void onEnterWebView(String url) {
                SessionEventListener.super.onEnterWebView(url);
            }

            @Override
            public void showChargeActivity() {
                SessionEventListener.super.showChargeActivity();
            }
        });
    }

    /**
     * 初始化操作
     */
    private void initSessionOnce() {
        // These crash-report ids are set before the guard, so every call, including the ones from
        // onNewIntent, refreshes them with the current uid.
        CrashReport.setUserId("" + getMvpPresenter().getCurrentUid());
        CrashReport.setDeviceId(this, "" + getMvpPresenter().getCurrentUid());
        // Everything below runs once per activity instance.
        if (initialized) return;
        initialized = true;
        //请求存储权限
        requestStoragePermission();
        //解析启动参数
        handleLaunchIntent();
        registerSessionListeners();
        //订阅云信聊天室事件
        IMNetEaseManager.get().subscribeChatRoomEventObservable((this::onChatRoomEvent), this);
        //获取用户本地信息
        initData();
        MainActivityKt.askUploadLog(this);
        // Seeds the badge from the IM SDK's total unread count, before any unread callback has
        // arrived.
        tabLayout.setMsgNum(NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    private void initData() {
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        if (userInfo != null) {
            userInfo.checkGender(2);
        }
        // Runs the presenter's background safety check and then the ban check for the current
        // user.
        getMvpPresenter().checkSafetyInBackground(this);
        checkUserBanned();
    }


    @CoreClient(coreClientClass = IAuthClient.class)
    public void onLogin(AccountInfo accountInfo) {
        //验证是否需要完善资料
        CoreManager.getCore(IUserCore.class).checkNeedCompleteInfo(accountInfo, new HttpRequestCallBack<Boolean>() {
            @Override
            public void onFailure(int statusCode, String msg) {
                CoreManager.getCore(IAuthCore.class).logout();
                LoginActivity.Launcher.start(MainActivity.this);
            }

            @Override
            public void onSuccess(String msg, Boolean status) {
                if (!status) {
                    startActivity(AddUserInfoActivity.createIntent(MainActivity.this));
                    MainActivity.this.finish();
                }
            }
        });
    }

    /**
     * Closed by onLogout when it is showing.
     */
    DailyCheckInListDialog dailyCheckInListDialog;

    /**
     * Also reached from an APP_QUIT launch and from a failed user-info update.
     */
    @CoreClient(coreClientClass = IAuthClient.class)
    public void onLogout() {
        //关闭签到窗口
        if (dailyCheckInListDialog != null && dailyCheckInListDialog.isShowing()) {
            dailyCheckInListDialog.dismiss();
        }
        //清除全局等待队列
        if (dialogChain != null)
            dialogChain.interrupt();
        DialogInterceptorRegistry.INSTANCE.clearInterceptors();
        getMvpPresenter().exitCurrentRoom();
        ReUsedSocketManager.get().destroy();
        LoginActivity.Launcher.start(this);
    }

    @CoreClient(coreClientClass = IAuthClient.class)
    public void onLoginFail(int code, String error) {
        toast(error);
    }

    @CoreClient(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        // Clears the stored third-party user info once the current user's info has arrived.
        CoreManager.getCore(IAuthCore.class).setThirdUserInfo(null);
        refreshUnreadCount();
    }

    @CoreClient(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdateFail(String msg) {
        onLogout();
    }

    @CoreClient(coreClientClass = IAuthClient.class)
    public void onNeedLogin() {
        LoginActivity.Launcher.start(this);
    }

    @CoreClient(coreClientClass = IMultiPushCoreClient.class)
    public void onMultiPushInfoUpdate(MultiPushInfo info) {
        if (info != null && info.hasRoomInfo()) {
            RoomNavigator.enterRoom(this, info.getRoomUid(), info.getRoomType());
        }
    }

    @CoreClient(coreClientClass = IIMMessageCoreClient.class)
    public void onReceiveRecentContactChanged(List<RecentContact> recentContacts) {
        refreshUnreadCount();
    }

    @CoreClient(coreClientClass = IIMMessageCoreClient.class)
    public void onRemoveRecentContactChanged(int count) {
        // Uses the count delivered with the event directly instead of asking the presenter again.
        tabLayout.setMsgNum(count);
    }

    /**
     * 新手礼包弹窗
     */
    @CoreClient(coreClientClass = NewUserPackageCoreClient.class)
    public void onNewUserPackageDialog(NewUserPackageModel model) {
        // A null or empty reward list shows nothing.
        if (model.getNewUserRewordList() == null || model.getNewUserRewordList().size() == 0) return;
        NewUserGiftPackDialog newUserGiftPackDialog = NewUserGiftPackDialog.newInstance(model.getNewUserRewordList());
        // Queued in the registry under the key "newbie" instead of being shown directly.
        DialogInterceptorRegistry.INSTANCE.putInterceptor("newbie", newUserGiftPackDialog);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the system default does not finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @CoreClient(coreClientClass = IIMLoginClient.class)
    public void onKickedOut(StatusCode code) {
        toast(R.string.s_you_have_been_kicked_offline);
        // Logs out after the toast.
        CoreManager.getCore(IAuthCore.class).logout();
    }

    @CoreClient(coreClientClass = IIMLoginClient.class)
    public void onImLoginSuccess(LoginInfo accountInfo) {
        refreshUnreadCount();
        // For example, with launchTime at t, a login success at t+1500 ms opens the url, while one
        // at t+2500 ms does not. urlHandled stops a later login success from repeating the jump.
        if (!urlHandled && (System.currentTimeMillis() - launchTime) <= 2000 && getIntent().hasExtra("url") && getIntent().hasExtra("type")) {
            handleUrlLaunch();
        }
    }

    private boolean urlHandled;

    private void handleUrlLaunch() {
        // Set first, so the jump happens at most once even for a type that matches neither branch.
        urlHandled = true;
        int targetType = getIntent().getIntExtra("type", 0);
        String externalType = getIntent().getStringExtra("url");
        // Type 3 opens the url extra in the web view. Type 2 treats it as a room uid read by
        // LongParser.toLongSafe and enters that room as type 3; other types do nothing.
        if (targetType == 3) {
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("url", externalType);
            startActivity(intent);
        } else if (targetType == 2) {
            RoomNavigator.enterRoom(this, LongParser.toLongSafe(externalType), 3);
        }
    }


    // 展示房间邀请弹窗
    public void onSetupPopupRoom(final HomeRoom details) {
        // Cancel only sends a statistic. For a type 8 room, confirm opens the apply-to-mic dialog,
        // whose button submits an application for details.getRoomId(). For any other type, confirm
        // enters the room, passing the dialog's Boolean state.
        BaseDialogFragment roomInviteDialog = RoomInviteDialog.newInstance(details);
        roomInviteDialog.setOnBtnClickListener(new BtnClickListener<Boolean>() {
            @Override
            public void onConfirmClick() {
                BtnClickListener.super.onConfirmClick();
            }

            @Override
            public void onCancelClick() {
                StatisticManager.get().sendStatisticsReport("recommend_cancel_enter_chatroom_onclick");
            }

            @Override
            public void onConfirmClick(Boolean state) {
                //申请上麦
                if (details.getType() == 8) {
                    BaseDialogFragment applyUpMicroDialog = ExclusiveApplyUpMicroDialog.newInstance();
                    applyUpMicroDialog.setOnSingleBtnClickListener(new SingleBtnClickListener<Object>() {
                        @Override
                        public void onBtnClick(Object o) {
                            SingleBtnClickListener.super.onBtnClick(o);
                        }

                        @Override
                        public void onBtnClick() {
                            getMvpPresenter().submitApplication(details.getRoomId());
                        }
                    });
                    showDialog(applyUpMicroDialog);
                } else {
                    StatisticManager.get().sendStatisticsReport("recommend_confirm_enter_chatroom_onclick");
                    RoomNavigator.enterRoomFromRecommend(MainActivity.this, details.getUid(), details.getType(), state);
                }
            }
        });
        showDialog(roomInviteDialog);
    }


    @Override
    public void showSignInCoin(GiftInfo giftInfo) {
        // The daily-task reminder is broadcast for every sign-in gift, while the coin dialog
        // appears only for coin gifts.
        CoreManager.notifyClients(IUserClient.class, "onRemindDailyTask");
        if (!giftInfo.isCoinGift()) {
            return;
        } else {
            BaseDialogFragment coinDialog = CoinDialog.newInstance(giftInfo.getSignName(), giftInfo.getGiftType(), false);
            coinDialog.setOnSingleBtnClickListener(new SingleBtnClickListener<Object>() {
                @Override
                public void onBtnClick(Object o) {
                    SingleBtnClickListener.super.onBtnClick(o);
                }

                @Override
                public void onBtnClick() {
                    // The dialog's button asks the presenter for a random room.
                    getMvpPresenter().loadRandomRoom();
                }
            });
            showDialog(coinDialog);
        }
    }

    @Override
    public void showSwitchRoomDialog(final long targetRoomId, final int targetRoomType) {
        // On confirm, SwitchRoomConfirmListener leaves the current room and enters the target.
        getDialogManager().showConfirmDialog(getString(R.string.s_jumping_to_the_room_will_exit_from_the_current_room), true,
                new SwitchRoomConfirmListener(this, targetRoomId, targetRoomType));
    }

    @Override
    public void showRecommend(List<DynamicRecommendInfo> recommendInfos) {
    }

    /*版本更新*/
    @CoreClient(coreClientClass = VersionsCoreClient.class)
    public void onVersionUpdateDialog(CheckUpdateInfo info) {
        if (info == null) {
            return;
        }

        if (TextUtils.isEmpty(info.getUpdateVersion())) {
            return;
        }

        boolean showForce = info.getStatus() == 3;//是否强制更新
        // The stored value is the time the update dialog was last dismissed, and the default 0L
        // means never, which always passes the check.
        Object dismissTime = MmkvStore.getValue("updataDialogDissTime", 0L);
        // Within 86400000 ms, one day, of a dismissal, a non-forced update is not queued. For
        // example, a dismissal 10 hours ago suppresses an optional update, while a forced one
        // (status 3) is still queued.
        if (dismissTime != null && (System.currentTimeMillis() - (long) dismissTime < 86400000 && !showForce)) {
            return;
        }
        // 加入更新弹窗队列
        DialogInterceptorRegistry.INSTANCE.putInterceptor(
                "update",
                new DebugInfoDialog(this, DebugInfoProvider.Companion.fromCheckUpdateInfo(info))
        );
    }


    @CoreClient(coreClientClass = IFaceCoreClient.class)
    public void shouldFaceReload() {
        // Reloads the face core whenever its clients are told to.
        CoreManager.getCore(IFaceCore.class).reload();
    }


    @Override
    public void showLoading(View loadingListener) {
        super.showLoading(loadingListener);
    }

    /**
     * Rebuilt on each interceptor change and interrupted on logout; it is null until the first
     * change.
     */
    private DialogChain dialogChain;

    @Override
    public void onInterceptorsChanged(ConcurrentHashMap<String, DialogInterceptor> interceptors) {
        // Builds a fresh chain from DialogChain.create(5) attached to this activity.
        // MainActivityKt.addDialogInterceptors fills it, not the map passed in.
        DialogChain.Builder builder = DialogChain.create(5).attach(this);
        MainActivityKt.addDialogInterceptors(builder);
        dialogChain = builder.build();

        // processDialogChain reads the field when it runs, so a rebuild within these 666 ms
        // replaces the chain that gets processed.
        ThreadUtils.getMainHandler().postDelayed(this::processDialogChain, 666);
        // Emptied only after the chain has been built and its run scheduled.
        DialogInterceptorRegistry.INSTANCE.clearInterceptors();
    }

    private void processDialogChain() {
        dialogChain.process();
    }

    /**
     * Starts at (0, 0) and is updated on every tab selection; subscribers get (tab, discover
     * sub-position).
     */
    public BehaviorRelay<Pair<Integer, Integer>> tabSelectionRelay = BehaviorRelay.createDefault(new Pair<>(0, 0));

    private void dispatchGlobalEvent(RoomEvent event) {
        // Used by the delayed post in onChatRoomEvent, so the front activity is looked up when the
        // post runs rather than when the event arrived.
        dealGlobalEvent(event);
    }

    private void dealGlobalEvent(RoomEvent event) {
        Activity top = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // The dialog goes on the front activity when it is a BaseMvpActivity, and on this activity
        // otherwise.
        dealGlobalEvent(top instanceof BaseMvpActivity ? (BaseMvpActivity<?, ?>) top : this, event);
    }

    /**
     * A room event that concerns the user on whatever screen is in front: its reason message, when
     * it has one, is shown in a dialog over that screen while it is alive.
     */
    private static void dealGlobalEvent(BaseMvpActivity<?, ?> activity, RoomEvent event) {
        if (TextUtils.isEmpty(event.getReason_msg()) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.getDialogManager().showOkDialog(event.getReason_msg(), true, null);
    }

    /**
     * Confirms the switch to another room: leaves the current room and enters the target.
     */
    private static final class SwitchRoomConfirmListener implements LoadingDialog.Action {
        /**
         * Holds the activity and target room until the user confirms.
         */
        private final MainActivity activity;
        private final long roomId;
        private final int roomType;

        SwitchRoomConfirmListener(MainActivity activity, long roomId, int roomType) {
            this.activity = activity;
            this.roomId = roomId;
            this.roomType = roomType;
        }

        @Override
        public void execute() {
            // Goes through enterRoom, which leaves the current room first.
            joinRoomFromActivity(activity, roomId, roomType);
        }
    }

    public void clearRoomState() {
        getMvpPresenter().exitCurrentRoom();
    }

    public void onChatRoomEvent(RoomEvent roomEvent) {
        // A null event or event code 0 is dropped; every other event reaches the presenter before
        // the switch below.
        if (roomEvent == null || roomEvent.getEvent() == 0) return;
        getMvpPresenter().onRoomEvent(roomEvent);
        int event = roomEvent.getEvent();

        // Captured once, so every case below checks the activity that was in front when the event
        // arrived.
        Activity currentActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        switch (event) {
            case 2:
            case 20:
                exitRoom();
                if (event == 2) {
                    // For event 2, reason 1 opens the mine page, and reasons 6 and 7 show the
                    // reason dialog after a 600 ms delay.
                    if (roomEvent.getReason_no() == 1) {
                        getMvpPresenter().openMinePage();
                    } else if (roomEvent.getReason_no() == 6 || roomEvent.getReason_no() == 7) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> dispatchGlobalEvent(roomEvent), 600);
                    }
                }
                break;
            case 49:
            case 50:
                if (currentActivity != null) {
                    // Events 49 and 50 show their dialog only when the front screen is not a room
                    // screen.
                    if (!(currentActivity instanceof RoomFrameActivity) && !(currentActivity instanceof RoomChatActivity)) {
                        dealGlobalEvent(roomEvent);
                    }
                }
                break;
            case 56:
            case 73:
                if (currentActivity != null) {
                    if (!(currentActivity instanceof RoomFrameActivity) && !(currentActivity instanceof RoomChatActivity)) {
                        if (currentActivity instanceof MainActivity) {
                            // For events 56 and 73 the dialog appears only over the main screen on
                            // tabs 0 to 2. On tab 3 or 4 the method returns at once; for example,
                            // mainPosition 4 shows nothing.
                            if (mainPosition == 3 || mainPosition == 4) {
                                return;
                            }
                            dealGlobalEvent(roomEvent);
                        }
                    }
                }
                break;
            case 81:
            case 82:
                // With no front activity, event 81 does not even leave the room. Otherwise 81
                // leaves the room with true, and both 81 and 82 show the reason when the front
                // screen is a BaseMvpActivity.
                if (currentActivity != null) {
                    if (event == 81) {
                        getMvpPresenter().exitCurrentRoom(true);
                    }
                    if (currentActivity instanceof BaseMvpActivity) {
                        dealGlobalEvent(roomEvent);
                    }
                }
                break;
            case 84:
                if (getMvpPresenter() != null) {
                    // Passes the event's log day to the presenter's file-info request.
                    getMvpPresenter().requestFileInfo(roomEvent.getLogDay());
                }
                break;
            case 86:
                GTOpenRoomInfo getuiPushExtra = roomEvent.getGetuiPushExtra();
                // A push extra whose room uid is 0 is ignored; otherwise the presenter checks
                // whether the user may switch to that room.
                if (getuiPushExtra != null && getuiPushExtra.getRoomUid() != 0) {
                    getMvpPresenter().checkCanSwitchRoom(this, getuiPushExtra.getRoomUid(), getuiPushExtra.getRoomType(), "third_notification_enter_room_click");
                }
                break;
            case 87:
                if (currentActivity != null) {
                    // Event 87 needs a non-room screen in front that is a BaseMvpActivity.
                    if (!(currentActivity instanceof RoomFrameActivity) && !(currentActivity instanceof RoomChatActivity)
                            && currentActivity instanceof BaseMvpActivity) {
                        dealGlobalEvent(roomEvent);
                    }
                }
                break;

            case 88:
                // Event 88 is shown only over an open P2P chat screen, using that screen's dialog
                // manager directly.
                if (currentActivity instanceof P2PMessageActivity) {
                    dealGlobalEvent((P2PMessageActivity) currentActivity, roomEvent);
                }
                break;
        }
    }
}
