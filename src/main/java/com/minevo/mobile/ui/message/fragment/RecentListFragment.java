/*
 * Hosts a recent-contacts child fragment and decides where a tapped conversation opens. A callback
 * set in initiate first offers the contact to routeRecentContact, which sends fixed pairs of
 * contact IDs to dedicated list pages and usually clears their unread counts. Any other contact
 * opens a chat: through the hosting RoomChatActivity when there is one, otherwise through NimUIKit
 * by session type. Attachment digests shown in the list are delegated to ContactHelper.
 */
package com.minevo.mobile.ui.message.fragment;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpFragment;
import com.minevo.mobile.presenter.msg.UserMsgPresenter;
import com.minevo.mobile.room.avroom.activity.RoomChatActivity;
import com.minevo.mobile.ui.dynamic.activity.InteractiveNotificationActivity;
import com.minevo.mobile.ui.message.activity.RecentContactListActivity;
import com.minevo.mobile.ui.message.activity.StrangerListActivity;
import com.minevo.mobile.ui.message.activity.ThumbListActivity;
import com.minevo.mobile.utils.ContactHelper;

import messageview.MessageView;

@CreatePresenter(UserMsgPresenter.class)
public class RecentListFragment extends BaseMvpFragment<MessageView, UserMsgPresenter> implements MessageView {

    /**
     * Created in onFindViews; initiate assumes it already exists when it sets the callback.
     */
    private RecentContactFragment contactFragment;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_recent_list;
    }

    @Override
    public void onFindViews() {
        // Created here with argument 1, before initiate sets its callback, and handed to the child
        // fragment manager together with the recent_container id.
        contactFragment = RecentContactFragment.newInstance(1);
        getChildFragmentManager().q().s(R.id.recent_container, contactFragment).j();
    }

    @Override
    public void initiate() {
        contactFragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onItemClick(RecentContact recent) {
                // Inside RoomChatActivity, a contact that is not routed opens through that
                // activity's openChat with its ID and session type, instead of starting a separate
                // session screen.
                if (mContext!=null&&mContext instanceof RoomChatActivity) {
                    if (!routeRecentContact(recent)) {
                        ((RoomChatActivity)mContext).openChat(recent.getContactId(), recent.getSessionType());
                    }
                }else {
                    if (!routeRecentContact(recent)) {
                        // Only Team and P2P sessions are opened; a tap on a contact of any other
                        // session type does nothing.
                        if (recent.getSessionType() == SessionTypeEnum.Team) {
                            NimUIKit.startTeamSession(getActivity(), recent.getContactId());
                        } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
                            NimUIKit.startP2PSession(getActivity(), recent.getContactId(), recent.getFromNick());
                        }
                    }
                }
            }

            @Override
            public String getDigestOfAttachment(RecentContact contact, MsgAttachment attachment) {
                return ContactHelper.getDigestOfAttachment(contact, attachment);
            }
        });
    }


    /**
     * Opens the dedicated page for system contacts; returns false for ordinary contacts.
     */
    private boolean routeRecentContact(RecentContact recent) {
        // IDs are compared as exact strings in pairs, and the first matching pair returns true.
        if (recent.getContactId().equals("376")
                || recent.getContactId().equals("1861844")){
            // This pair opens the stranger list without clearing the unread count, unlike the
            // other pairs.
            StrangerListActivity.start(mContext);
            return true;
        }
        if (recent.getContactId().equals("1094244")
                || recent.getContactId().equals("119")) {
            InteractiveNotificationActivity.Companion.start(mContext);
            NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
            return true;
        }
        if (recent.getContactId().equals("1094290")
                || recent.getContactId().equals("444")){
            ThumbListActivity.start(getActivity(), 1);
            NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
            return true;
        }
        if (recent.getContactId().equals("1094275")
                || recent.getContactId().equals("443")) {
            // This pair and the next open their page only for a cached logged-in user with VIP
            // status. Otherwise nothing opens and the unread count stays, but true is still
            // returned, so no chat opens either.
            UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (userInfo!=null && userInfo.getVipStatus()) {
                ThumbListActivity.start(getActivity(), 2);
                NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
            }
            return true;
        }
        if (recent.getContactId().equals("1094296")
                || recent.getContactId().equals("445")) {
            UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
            if (userInfo!=null && userInfo.getVipStatus()) {
                RecentContactListActivity.start(getActivity(), 1);
                NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
            }
            return true;
        }
        if (recent.getContactId().equals("1094299")
                || recent.getContactId().equals("446")) {
            // Unlike the two preceding pairs, this one opens its page with no VIP check.
            RecentContactListActivity.start(getActivity(), 2);
            NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
            return true;
        }
        // Any other ID returns false, letting the caller open a normal chat.
        return false;
    }
}
