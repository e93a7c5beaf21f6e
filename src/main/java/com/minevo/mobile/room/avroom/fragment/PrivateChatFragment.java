/*
 * Private chat panel that embeds a NIM MessageFragment for one peer account. onInitArguments reads
 * the account, the session type and the audio-room flag. onFindViews builds a session
 * customization with image and gift actions, stickers and a packaged background, passes it with
 * those values to the child fragment, and swaps the child into its container. The title is first
 * filled from UserInfoHelper, refreshed whenever the registered observer reports this account, and
 * replaced by the nickname once the user-info request succeeds. The observer registered in
 * onFindViews is removed in onDestroy, and activity results are passed on to both the child
 * fragment and the customization.
 */
package com.minevo.mobile.room.avroom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.netease.nim.uikit.presenter.INimMessageView;
import com.netease.nim.uikit.presenter.NimTeamMsgPresenter;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.actions.ImageAction;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.nim.uinfo.UserInfoHelper;
import com.pelridor.xchat_core.components.nim.uinfo.UserInfoObservable;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpFragment;
import com.minevo.mobile.im.actions.GiftAction;
import com.minevo.mobile.room.avroom.activity.RoomChatActivity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(NimTeamMsgPresenter.class)
public class PrivateChatFragment extends BaseMvpFragment<INimMessageView, NimTeamMsgPresenter> implements INimMessageView {

    private ImageView backView;
    private TextView titleView;
    private MessageFragment messageFragment;
    private SessionCustomization sessionCustomization;
    /**
     * Must hold a decimal number, because onFindViews parses it with Long.parseLong and the empty
     * default throws NumberFormatException.
     */
    protected String account;
    private SessionTypeEnum sessionType;
    private boolean audioRoom = false;
    /**
     * Created once and kept, so the same instance that was registered can later be unregistered.
     */
    private UserInfoObservable.UserInfoObserver userInfoObserver;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_private_chat;
    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        account = bundle.getString("account", "");
        sessionType = (SessionTypeEnum) bundle.getSerializable("type");
        audioRoom = bundle.getBoolean("audio_room");
    }

    @Override
    public void onFindViews() {
        titleView = (TextView) mView.findViewById(R.id.tv_list_data_title);
        backView = (ImageView) mView.findViewById(R.id.iv_private_chat_back);
        mView.findViewById(R.id.tv_close).setOnClickListener(this::onCloseClicked);

        messageFragment = new MessageFragment();
        // The child gets this fragment's own argument bundle, so it also sees the original keys
        // such as account. Without arguments it gets a fresh bundle that holds only the keys added
        // below.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        sessionCustomization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new ImageAction());
        actions.add(new GiftAction());
        sessionCustomization.actions = actions;
        sessionCustomization.withSticker = true;
        sessionCustomization.backgroundUri =
                "android.resource://" + AppUtils.getAppPackageName() + "/drawable/nim_bg_audio_room_message_content";
        arguments.putSerializable("customization", sessionCustomization);
        arguments.putSerializable("type", sessionType);
        arguments.putBoolean("audio_room", audioRoom);
        messageFragment.setArguments(arguments);
        messageFragment.setContainerId(R.id.msg_fragment_container);

        // replace rather than add keeps a single message fragment in the container, and the commit
        // runs asynchronously.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_room_msg_container, messageFragment)
                .commit();
        refreshTitle();
        registerObservers(true);

        CoreManager.getCore(IUserCore.class).requestUserInfo(Long.parseLong(account), new HttpRequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(String message, UserInfo response) {
                titleView.setText(response.getNick());
                UserInfo cacheLoginUserInfo = CoreManager.getCore(IUserCore.class)
                        .getCacheLoginUserInfo();
                if (cacheLoginUserInfo != null) {
                    // True when both flags match, meaning both users are in the Middle East or
                    // neither is. Mixed flags, such as true for the logged-in user and false for
                    // the peer, give false.
                    boolean sameArea = cacheLoginUserInfo.isTheMiddleEast() && response.isTheMiddleEast()
                            || !cacheLoginUserInfo.isTheMiddleEast() && !response.isTheMiddleEast();
                    messageFragment.userAndSameArea(sameArea);
                }
            }

            // On failure the title keeps the name set by refreshTitle, and no area flag is sent to
            // the message fragment.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }


    @Override
    protected boolean needSetupStatusBar(int statusBarColor) {
        return false;
    }

    private void onBackClicked(View view) {
        // Only RoomChatActivity can close the private chat, and in any other host the back button
        // does nothing.
        if (mContext instanceof RoomChatActivity) {
            ((RoomChatActivity) mContext).closePrivateChat();
        }
    }

    private void onCloseClicked(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onSetListener() {
        backView.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to both the message fragment and the customization, so a result started by
        // either one reaches its handler.
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (sessionCustomization != null) {
            sessionCustomization.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onFindViews, so the helper no longer calls back into this
        // fragment.
        registerObservers(false);
    }

    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }

    private void registerUserInfoObserver() {
        if (userInfoObserver == null) {
            userInfoObserver = list -> onUserInfoChanged(list);
        }

        UserInfoHelper.registerObserver(userInfoObserver);
    }

    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }

    private void refreshTitle() {
        String userTitleName = UserInfoHelper.getUserTitleName(account, sessionType);
        // Guards calls made before onFindViews has looked up the title view.
        if (titleView != null) {
            titleView.setText(userTitleName);
        }
    }

    private void onUserInfoChanged(List<String> accounts) {
        if (accounts.contains(account)) {
            refreshTitle();
        }
    }

    public void refreshMessageList() {
        // The child is committed asynchronously, so it may not be attached yet when this is
        // called.
        if (messageFragment != null && messageFragment.isAdded()) {
            messageFragment.refreshMessageList();
        }
    }
}
