/*
 * Hosts the in-room chat as a bottom-anchored window holding a RoomChatFragment, and stacks a
 * PrivateChatFragment over it when startSession opens a one-to-one or team conversation. Team
 * sessions first look the team up locally and fall back to a fetch through TeamDataCache, closing
 * the page if that fails. While alive, the activity registers with CoreManager and installs a
 * click listener on NimUIKit message views. That listener turns a guild invitation into a confirm
 * dialog and a joinGuild request, whose result is written back into the message's local extension.
 * Receiving a gift or a room invite from a team closes the page.
 */
package com.minevo.mobile.room.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ConvertUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.ViewHolderOperaClickListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.BaseUrl;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.callback.IReceiveGiftCoreClient;
import com.pelridor.xchat_core.components.nim.INimMsgCore;
import com.pelridor.xchat_core.components.nim.cache.TeamDataCache;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.event.IMainCoreClient;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.room.avroom.fragment.PrivateChatFragment;
import com.minevo.mobile.room.avroom.fragment.RoomChatFragment;
import com.minevo.mobile.room.presenter.RoomFinishView;
import com.minevo.mobile.room.presenter.RoomFramePresenter;

import java.util.HashMap;

import app.storage.StringUtils;

/**
 * <p> 房间聊天页面 </p>
 *
 */
@CreatePresenter(RoomFramePresenter.class)
public class RoomChatActivity extends BaseMvpActivity<RoomFinishView, RoomFramePresenter> implements RoomFinishView {

    /**
     * Set in initView; startSession, closePrivateChat and executePendingTransactions check it for
     * null and do nothing without it.
     */
    private FragmentManager fragmentManager;
    private RoomChatFragment roomChatFragment;
    private PrivateChatFragment privateChatFragment;

    /**
     * Last account passed to startSession; onReceiveGift uses it to open a P2P session as this
     * page closes.
     */
    private String account;

    /**
     * Installed in onCreate and set back to null in onDestroy, so NimUIKit keeps no reference to a
     * destroyed activity.
     */
    private final ViewHolderOperaClickListener operaClickListener = new ViewHolderOperaClickListener() {
        @Override
        public void onInviteAnchorClick(long roomId, String uid, IMMessage message) {
            getLoadingDialog().showConfirmDialog(getString(R.string.join_guild_tips), true,
                    () -> joinGuildFromSession(roomId, uid, message));
        }

        // Goes through the static joinGuildOf helper to reach the activity's private joinGuild.
        private void joinGuildFromSession(long roomId, String videoRoomUid, IMMessage message) {
            RoomChatActivity.joinGuildOf(RoomChatActivity.this, roomId, videoRoomUid, message);
        }

        @Override
        public void onEnterGuild(long sid) {
            // Needs a session listener, a cached login user and that user's guild info, otherwise
            // the click does nothing; the guild page URL is built from the user's role value and
            // isMiddleEast flag.
            if (NimUIKit.getSessionListener() != null) {
                IUserCore core = CoreManager.getCore(IUserCore.class);
                UserInfo userInfo = core.getCacheLoginUserInfo();
                if (userInfo != null && userInfo.getGuildInfo() != null) {
                    String guildHome = BaseUrl.guildHome(userInfo.getUserRoleValue(), userInfo.isMiddleEast());
                    NimUIKit.getSessionListener().onEnterWebView(guildHome);
                }
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentNavigationBar().init();
        setContentView(R.layout.activity_room_chat);
        // Registers the @CoreClient methods below, onReceiveGift and onInviteRoomFromTeam; the
        // client is removed again in onDestroy.
        CoreManager.addClient(this);
        NimUIKit.setViewHolderOperaClickListener(operaClickListener);
        // initView must run before any startSession call, since it creates fragmentManager and the
        // room chat fragment.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        CoreManager.removeClient(this);
        NimUIKit.setViewHolderOperaClickListener(null);
        super.onDestroy();
    }

    private void initData() {

    }

    /**
     * Fetch callback: it opens the team session only when the fetch succeeded and returned a team;
     * otherwise it toasts and closes the page.
     */
    private void onTeamFetched(String teamId, boolean success, Team team) {
        if (success && team != null) {
            openSession(teamId, SessionTypeEnum.Team);
        } else {
            toast(R.string.s_failed_to_get_group_information);
            finish();
        }
    }

    private void openTeamSession(String teamId) {
        // queryTeamBlock reads the team synchronously from the local store; a hit is cached in
        // TeamDataCache and opened at once, while a miss goes to a fetch that ends in
        // onTeamFetched.
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        if (team != null) {
            TeamDataCache.getInstance().addOrUpdateTeam(team);
            openSession(teamId, SessionTypeEnum.Team);
        } else {
            TeamDataCache.getInstance().fetchTeamById(teamId, (success, team1) -> RoomChatActivity.this.onTeamFetched(teamId, success, team1));
        }
    }

    private void openSession(String account, SessionTypeEnum sessionTypeEnum) {
        // Each call builds a new PrivateChatFragment and replaces the field; the fragment gets the
        // session type, the account and an audio_room flag through its arguments.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        privateChatFragment = new PrivateChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", sessionTypeEnum);
        bundle.putString("account", account);
        bundle.putBoolean("audio_room",true);
        privateChatFragment.setArguments(bundle);
        transaction.add(R.id.fl_room_chat_container, privateChatFragment);
        // Adding to the back stack and hiding the room chat lets closePrivateChat or the back key
        // pop back to the room chat view.
        transaction.addToBackStack(null);
        if (roomChatFragment != null) {
            transaction.hide(roomChatFragment);
        }
        // commitAllowingStateLoss lets this run from async callbacks even after state is saved, at
        // the cost of the change being dropped if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void initView() {
        Window window = getWindow();

        View decorView = window.getDecorView();
        // Bottom padding equal to the navigation bar height keeps content above the transparent
        // navigation bar set in onCreate.
        decorView.setPadding(0, 0, 0,
                ImmersionBar.hasNavigationBar(this) ? ImmersionBar.getNavigationBarHeight(this) : 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Window height is 487dp plus the navigation bar, so after the padding the content keeps
        // 487dp; e.g. with a 126px bar the height is dp2px(487) + 126 px.
        layoutParams.height = ConvertUtils.dp2px(487.0F)
                + (ImmersionBar.hasNavigationBar(this) ? ImmersionBar.getNavigationBarHeight(this) : 0);
        // Full width with BOTTOM gravity makes the window sit as a sheet along the bottom of the
        // screen.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        roomChatFragment = new RoomChatFragment();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_room_chat_container, roomChatFragment);
        transaction.commitAllowingStateLoss();
    }

    private void joinGuild(long roomId, String videoRoomUid, IMMessage message) {
        // The progress dialog is dismissed in both callbacks.
        getLoadingDialog().showProgressDialog();
        CoreManager.getCore(INimMsgCore.class).joinGuild(roomId, videoRoomUid, new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccess(String message1, Object response) {
                getLoadingDialog().dismissDialog();
                toast(message1);
                // On success the message's local status becomes 1 and the current user info is
                // requested again.
                updateMessageStatus(RoomChatActivity.this, message, 1);
                CoreManager.getCore(IUserCore.class).requestCurrentUserInfo();
            }

            @Override
            public void onFailure(int code, String msg) {
                getLoadingDialog().dismissDialog();
                toast(msg);
                // Only failure code 12000 updates the message, setting its status to 2; other
                // failures just show the returned text.
                if (code == 12000) {
                    updateImMessage(message, 2);
                }

            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RoomChatActivity.class);
        context.startActivity(intent);
    }

    private void updateImMessage(IMMessage message, int status) {
        // Replaces the message's whole local extension with a single status entry, saves it
        // through MsgService, then refreshes the open private chat so the new status shows.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("status", status);
        message.setLocalExtension(map);
        NIMClient.getService(MsgService.class).updateIMMessage(message);
        refreshMessageList();
    }

    /**
     * Pops the private chat opened by openSession, which shows the room chat list again.
     */
    public void closePrivateChat() {
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Runs transactions committed by initView or openSession right away instead of waiting for the
     * main loop.
     */
    public void executePendingTransactions() {
        if (fragmentManager != null) {
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * P2P accounts open directly; any other type is treated as a team id and resolved first.
     * Nothing happens before fragmentManager is set.
     */
    public void startSession(String account, SessionTypeEnum actionType) {
        this.account = account;
        if (fragmentManager != null) {
            if (actionType == SessionTypeEnum.P2P) {
                openSession(account, actionType);
            } else {
                openTeamSession(account);
            }
        }
    }

    @CoreClient(coreClientClass = IReceiveGiftCoreClient.class)
    public void onReceiveGift(long uid) {
        // Opens the P2P chat with the last session account, if there is one, before closing this
        // page.
        if (StringUtils.isNotEmpty(account)) {
            NimUIKit.startP2PSession(RoomChatActivity.this, account, "");
        }
        finish();
    }

    @CoreClient(coreClientClass = IMainCoreClient.class)
    public void onInviteRoomFromTeam(long roomId, int pageSource) {
        finish();
    }

    /**
     * Static bridges that the listener and the HTTP callback use to reach the activity's private
     * methods.
     */
    static void updateMessageStatus(RoomChatActivity activity, IMMessage message, int status) {
        activity.updateImMessage(message, status);
    }

    static void joinGuildOf(RoomChatActivity activity, long roomId, String videoRoomUid, IMMessage message) {
        activity.joinGuild(roomId, videoRoomUid, message);
    }

    public void refreshMessageList() {
        // Skips the refresh when no private chat was created or it is not attached yet.
        if (privateChatFragment != null && privateChatFragment.isAdded()) {
            privateChatFragment.refreshMessageList();
        }
    }
}
