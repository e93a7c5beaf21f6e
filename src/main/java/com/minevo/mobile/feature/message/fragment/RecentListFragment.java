/*
 * Hosts the recent-conversations list in a container and decides what a tap on a conversation
 * opens. onFindViews creates the child list and places it in R.id.recent_container. initiate then
 * installs its callback, so it must run after onFindViews or contactFragment is still null. Each
 * tap first goes to handleSpecialContact, which sends a fixed set of contact ids to dedicated
 * screens. Any other contact opens a chat: in place when the host is a RoomChatActivity, and
 * through the UI kit's team or one-to-one session screens otherwise.
 */
package com.minevo.mobile.feature.message.fragment;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpFragment;
import com.minevo.mobile.contract.presenter.UserMsgPresenter;
import com.minevo.mobile.feature.dynamic.activity.InteractiveNotificationActivity;
import com.minevo.mobile.feature.message.activity.RecentContactListActivity;
import com.minevo.mobile.feature.message.activity.StrangerListActivity;
import com.minevo.mobile.feature.message.activity.ThumbListActivity;
import com.minevo.mobile.room.avroom.activity.RoomChatActivity;
import com.minevo.mobile.ui.message.fragment.RecentContactFragment;
import com.minevo.mobile.utils.ContactHelper;

import app.ui.view.FriendView;

@CreatePresenter(UserMsgPresenter.class)
public class RecentListFragment extends BaseMvpFragment<FriendView, UserMsgPresenter> implements FriendView {
    /**
     * Created in onFindViews and reused by initiate to install the click callback.
     */
    private RecentContactFragment contactFragment;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_recent_list;
    }

    @Override
    public void onFindViews() {

        contactFragment = RecentContactFragment.newInstance(1);
        // commitAllowingStateLoss lets the transaction run even after the host's state was saved;
        // the change can then be lost if that state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.recent_container,contactFragment).commitAllowingStateLoss();
    }

    @Override
    public void initiate() {
        contactFragment.setCallback2(new RecentContactsCallback() {
            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                // The preview text for messages with attachments comes from ContactHelper.
                return ContactHelper.getDigestOfAttachment(recent, attachment);
            }

            @Override
            public void onItemClick(RecentContact recentInfo) {
                // Both branches give handleSpecialContact the first chance at the tap, and a chat
                // is opened only when it returns false.
                if (mContext != null && mContext instanceof RoomChatActivity) {
                    // inside a room the chat is opened in place
                    if (!handleSpecialContact(recentInfo)) {
                        ((RoomChatActivity) mContext).startSession(recentInfo.getContactId(),recentInfo.getSessionType());
                    }
                } else {
                    if (!handleSpecialContact(recentInfo)) {
                        // Session types other than Team and P2P match neither check, so tapping
                        // such a contact opens nothing.
                        if (recentInfo.getSessionType() == SessionTypeEnum.Team) {
                            NimUIKit.startTeamSession(getActivity(), recentInfo.getContactId());
                        } else if (recentInfo.getSessionType() == SessionTypeEnum.P2P) {
                            NimUIKit.startP2PSession(getActivity(), recentInfo.getContactId(), recentInfo.getFromNick());
                        }
                    }
                }

            }
        });
    }

    /**
     * Matches pairs of fixed contact ids to dedicated screens and returns true whenever the id
     * belongs to a pair, so the caller never also opens a chat. Most branches also clear that
     * contact's unread count as a P2P session once the screen is started.
     */
    private boolean handleSpecialContact(RecentContact recentInfo) {
        if (recentInfo.getContactId().equals("376") || recentInfo.getContactId().equals("1861844")) {
            // This pair opens the stranger list and leaves the unread count untouched.
            StrangerListActivity.start(mContext);
            return true;
        }

        if (recentInfo.getContactId().equals("1094244") || recentInfo.getContactId().equals("119")) {
            InteractiveNotificationActivity.Companion.start(mContext);
            NIMClient.getService(MsgService.class).clearUnreadCount(recentInfo.getContactId(), SessionTypeEnum.P2P);
            return true;
        }

        if (recentInfo.getContactId().equals("1094290") || recentInfo.getContactId().equals("444")) {
            // ThumbListActivity is started with 1 here and with 2 in the next branch.
            ThumbListActivity.start(getActivity(), 1);
            NIMClient.getService(MsgService.class).clearUnreadCount(recentInfo.getContactId(), SessionTypeEnum.P2P);
            return true;
        }
        if (recentInfo.getContactId().equals("1094275") || recentInfo.getContactId().equals("443")) {
            UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            // The login user is read from cache, not fetched. If it is missing or not VIP, the tap
            // is still consumed, so nothing opens and the unread count stays.
            if (userInfo != null && userInfo.getVipStatus()) {
                ThumbListActivity.start(getActivity(), 2);
                NIMClient.getService(MsgService.class).clearUnreadCount(recentInfo.getContactId(), SessionTypeEnum.P2P);
            }
            return true;
        }
        if (recentInfo.getContactId().equals("1094296") || recentInfo.getContactId().equals("445")) {
            UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (userInfo != null && userInfo.getVipStatus()) {
                // RecentContactListActivity is started with 1 behind the same VIP check, and with
                // 2 in the next branch without one.
                RecentContactListActivity.start(getActivity(), 1);
                NIMClient.getService(MsgService.class).clearUnreadCount(recentInfo.getContactId(), SessionTypeEnum.P2P);
            }
            return true;
        }
        if (recentInfo.getContactId().equals("1094299") || recentInfo.getContactId().equals("446")) {
            RecentContactListActivity.start(getActivity(), 2);
            NIMClient.getService(MsgService.class).clearUnreadCount(recentInfo.getContactId(), SessionTypeEnum.P2P);
            return true;
        }
        // Any other id is left for the caller to open as a normal chat.
        return false;
    }
}
