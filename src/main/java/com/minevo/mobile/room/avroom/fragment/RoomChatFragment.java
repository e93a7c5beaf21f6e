package com.minevo.mobile.room.avroom.fragment;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpFragment;
import com.minevo.mobile.feature.dynamic.activity.InteractiveNotificationActivity;
import com.minevo.mobile.feature.message.activity.RecentContactListActivity;
import com.minevo.mobile.feature.message.activity.StrangerListActivity;
import com.minevo.mobile.feature.message.activity.SystemNoticeActivity;
import com.minevo.mobile.feature.message.activity.ThumbListActivity;
import com.minevo.mobile.feature.message.fragment.privatechat.PrivateChatListFragment;
import com.minevo.mobile.feature.message.fragment.recent.RecentItemClickListener;
import com.minevo.mobile.room.avroom.activity.RoomChatActivity;
import com.minevo.mobile.room.presenter.RoomFramePresenter;
import com.minevo.mobile.room.presenter.RoomFinishView;

/**
 * Lists recent chats inside a room and routes a tapped contact to the screen that matches it.
 */
@CreatePresenter(RoomFramePresenter.class)
public class RoomChatFragment extends BaseMvpFragment<RoomFinishView, RoomFramePresenter> implements RoomFinishView {

    private PrivateChatListFragment privateChatListFragment;
    private RecentItemClickListener recentContactListener = new RecentItemClickListener() {
        @Override
        public void onItemClick(RecentContact contact) {
            handleRecentContact(contact);
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_room_chat;
    }

    @Override
    public void initiate() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        privateChatListFragment = PrivateChatListFragment.newInstance(0, true);
        privateChatListFragment.setItemClickListener(recentContactListener);
        transaction.replace(R.id.fl_msg_content, privateChatListFragment);
        transaction.commit();
        mView.findViewById(R.id.iv_clear_message).setOnClickListener(RoomChatFragment::clearAllUnread);
    }

    /**
     * Acts on the whole message service, not only on the sessions shown in this list.
     */
    private static void clearAllUnread(View view) {
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
    }

    /**
     * Each pair of fixed contact ids opens its own screen. Checks run in order and stop at the
     * first match; any other contact becomes a robot notice or a private chat.
     */
    private void handleRecentContact(RecentContact contact) {
        if (contact.getContactId().equals("376") || contact.getContactId().equals("1861844")) {
            StrangerListActivity.start(mContext);
            return;
        }
        if (contact.getContactId().equals("1094244") || contact.getContactId().equals("119")) {
            InteractiveNotificationActivity.Companion.start(mContext);
            // The unread count is cleared only in these branches; the stranger-list branch leaves
            // it unchanged.
            NIMClient.getService(MsgService.class).clearUnreadCount(contact.getContactId(), SessionTypeEnum.P2P);
            return;
        }
        if (contact.getContactId().equals("1094290") || contact.getContactId().equals("444")) {
            ThumbListActivity.start(getActivity(), 1);
            NIMClient.getService(MsgService.class).clearUnreadCount(contact.getContactId(), SessionTypeEnum.P2P);
            return;
        }

        // VIP only: without a cached VIP user the tap is consumed, nothing opens and the unread
        // count is kept.
        if (contact.getContactId().equals("1094275") || contact.getContactId().equals("443")) {
            UserInfo cacheLoginUserInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (cacheLoginUserInfo != null && cacheLoginUserInfo.getVipStatus()) {
                ThumbListActivity.start(getActivity(), 2);
                NIMClient.getService(MsgService.class).clearUnreadCount(contact.getContactId(), SessionTypeEnum.P2P);
            }
            return;
        }

        if (contact.getContactId().equals("1094296") || contact.getContactId().equals("445")) {
            UserInfo cacheLoginUserInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (cacheLoginUserInfo != null && cacheLoginUserInfo.getVipStatus()) {
                RecentContactListActivity.start(getActivity(), 1);
                NIMClient.getService(MsgService.class).clearUnreadCount(contact.getContactId(), SessionTypeEnum.P2P);
            }
            return;
        }
        if (contact.getContactId().equals("1094299") || contact.getContactId().equals("446")) {
            RecentContactListActivity.start(getActivity(), 2);
            NIMClient.getService(MsgService.class).clearUnreadCount(contact.getContactId(), SessionTypeEnum.P2P);
            return;
        }
        if (NimUIKit.isRobotUid(contact.getContactId())) {
            SystemNoticeActivity.Companion.start(mContext);
            return;
        }
        ((RoomChatActivity) mContext).startSession(contact.getContactId(), contact.getSessionType());
    }

    /**
     * Drops the child list and listener references on view teardown, so a new view gets a fresh
     * list fragment from initiate.
     */
    @Override
    public void onDestroyView() {
        if (privateChatListFragment != null) {
            getChildFragmentManager().beginTransaction().remove(privateChatListFragment).commitAllowingStateLoss();
            privateChatListFragment = null;
        }
        recentContactListener = null;
        super.onDestroyView();
    }

    @Override
    protected boolean needSetupStatusBar(int statusBarColor) {
        return false;
    }
}
