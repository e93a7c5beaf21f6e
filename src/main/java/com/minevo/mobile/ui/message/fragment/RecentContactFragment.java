package com.minevo.mobile.ui.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import upload.UploadStatusHelper;
import util.CollectionUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.badger.Badger;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.common.ui.recyclerview.listener.SimpleClickListener;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nim.uikit.recent.adapter.RecentContactAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.BaseUrl;
import com.pelridor.xchat_core.im.attachment.StrangerUnreadCountAttachment;
import com.pelridor.xchat_core.components.message.IIMMessageCoreClient;
import com.pelridor.xchat_core.bean.UserVisitorVisitorRecordResult;
import com.pelridor.xchat_core.components.nim.INimMsgCoreClient;
import com.pelridor.xchat_core.components.nim.cache.FriendDataCache;
import com.pelridor.xchat_core.components.nim.uinfo.UserInfoHelper;
import com.pelridor.xchat_core.components.nim.uinfo.UserInfoObservable;
import com.pelridor.xchat_core.components.user.IUserClient;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreClient;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpFragment;
import com.minevo.mobile.contract.presenter.UserMsgPresenter;
import com.minevo.mobile.feature.common.widget.StatusLayout;
import com.minevo.mobile.feature.dynamic.activity.InteractiveNotificationActivity;
import com.minevo.mobile.feature.message.activity.RecentContactListActivity;
import com.minevo.mobile.feature.message.activity.StrangerListActivity;
import com.minevo.mobile.feature.message.activity.ThumbListActivity;
import com.minevo.mobile.feature.web.CommonWebViewActivity;
import com.minevo.mobile.utils.ContactHelper;

import app.core.RecentContactClient;
import app.storage.LongParser;
import app.storage.NetworkUtils;
import app.ui.view.FriendView;
import messageview.MessageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@CreatePresenter(UserMsgPresenter.class)
public class RecentContactFragment extends BaseMvpFragment<FriendView, UserMsgPresenter> implements FriendView, MessageView, SwipeRefreshLayout.OnRefreshListener {

    private boolean hasActivity;

    private View inviteView;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;

    private List<RecentContact> contacts;
    private RecentContactsCallback callback;
    /**
     * 置顶功能可直接使用，也可作为思路，供开发者充分利用RecentContact的tag字段
     */
    private final static long RECENT_TAG_STICKY = 1; // 联系人置顶tag

    /**
     * 非好友的最近联系人
     */
    private List<RecentContact> nonFriendContacts;


    private int filterListType = 0;

    private RecentContactAdapter adapter;

    private RecentContact strangerUnreadContact;

    private UserInfoObservable.UserInfoObserver userInfoObserver;
    private StatusLayout statusLayout;

    private SimpleClickListener<RecentContactAdapter> itemClickListener = new SimpleClickListener<RecentContactAdapter>() {
        @Override
        public void onItemClick(RecentContactAdapter adapter, View view, int position) {
            // The callback may be replaced through setCallback2. A null callback or missing item
            // ignores the tap.
            if (callback == null) {
                return;
            }
            RecentContact recent = adapter.getItem(position);
            if (recent == null) {
                return;
            }
            callback.onItemClick(recent);
        }

        @Override
        public void onItemLongClick(RecentContactAdapter adapter, View view, int position) {
            RecentContact recentContact = adapter.getItem(position);
            showContactDialog(recentContact, position);
        }
    };

    Observer<List<RecentContact>> recentContactsObserver = (List<RecentContact> contacts) -> {
        handleRecentContacts(contacts);
    };

    Observer<IMMessage> msgStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Rows are matched by recent message id. When there is no match, -1 falls into the
            // bounds check and nothing is updated.
            int index = indexOfRecentMessageId(message.getUuid());
            if (index < 0 || index >= contacts.size()) {
                return;
            }

            RecentContact r = contacts.get(index);
            r.setMsgStatus(message.getStatus());

            // Only the changed row is redrawn. The order and unread total stay as they are.
            refreshItem(index);
        }
    };

    Observer<RecentContact> recentDeletedObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact message) {
            if (message != null) {
                // Breaking right after the remove stops the for-each from touching its iterator
                // again, which would throw ConcurrentModificationException.
                for (RecentContact item : contacts) {
                    if (TextUtils.equals(item.getContactId(), message.getContactId()) &&
                            item.getSessionType() == message.getSessionType()) {
                        contacts.remove(item);
                        refreshList(true);
                        break;
                    }
                }
            } else {
                // A null contact is treated as every recent contact being deleted.
                contacts.clear();
                refreshList(true);
            }
        }
    };

    FriendDataCache.FriendDataChangedObserver friendDataChangedObserver = new FriendDataCache.FriendDataChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> account) {
            getMvpPresenter().loadRecentContacts();
        }

        @Override
        public void onDeletedFriends(List<String> account) {
            getMvpPresenter().loadRecentContacts();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            getMvpPresenter().loadRecentContacts();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            getMvpPresenter().loadRecentContacts();
        }
    };

    /**
     * OR sets the given bits and keeps every other bit already stored in the tag.
     */
    private void setSticky(RecentContact recentContact, long j) {
        recentContact.setTag(recentContact.getTag() | j);
    }

    private void updateSessionSummary(int digestStr, RecentContact recentContact) {
        getMvpPresenter().sendStrangerUnreadCount(digestStr, recentContact.getTime(),
                ContactHelper.getDigestOfAttachment(recentContact, recentContact.getAttachment()));
    }

    private int indexOfRecentMessageId(String recentMessageId) {
        for (int i = 0; i < contacts.size(); i++) {
            if (TextUtils.equals(contacts.get(i).getRecentMessageId(), recentMessageId)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns null when the list is empty or holds no strangers box.
     */
    private RecentContact findStrangersBox() {
        if (CollectionUtils.isNotEmpty(contacts)) {
            for (RecentContact r : contacts) {
                if (ContactHelper.isStrangersBox(r.getContactId())) {
                    return r;
                }
            }
        }
        return null;
    }

    private RecentContactsCallback ensureCallback() {
        if (callback == null) {
            callback = new RecentContactsCallback() {

                @Override
                public void onRecentContactsLoaded() {
                    RecentContactsCallback.super.onRecentContactsLoaded();
                }

                @Override
                public void onUnreadCountChange(int unreadCount) {
                    RecentContactsCallback.super.onUnreadCountChange(unreadCount);
                }

                @Override
                public void onItemClick(RecentContact recent) {
                    // Each branch matches one of two fixed ids and opens a dedicated list instead
                    // of a chat. Where shown, that session's unread count is then cleared.
                    if (recent.getContactId().equals("1861844") || recent.getContactId().equals("376")) {
                        StrangerListActivity.start(mContext);
                    } else if (recent.getContactId().equals("1094244") || recent.getContactId().equals("119")) {
                        InteractiveNotificationActivity.Companion.start(mContext);
                        NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
                    } else if (recent.getContactId().equals("1094290") || recent.getContactId().equals("444")) {
                        ThumbListActivity.start(getActivity(), 1);
                        NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
                    } else if (recent.getContactId().equals("1094275") || recent.getContactId().equals("443")) {
                        // A non-VIP or uncached login user gets no reaction, and the unread count
                        // is kept.
                        UserInfo user = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
                        if (user != null && user.getVipStatus()) {
                            ThumbListActivity.start(getActivity(), 2);
                            NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
                        }
                    } else if (recent.getContactId().equals("1094296") || recent.getContactId().equals("445")) {
                        UserInfo user = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
                        if (user != null && user.getVipStatus()) {
                            RecentContactListActivity.start(getActivity(), 1);
                            NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
                        }
                    } else if (recent.getContactId().equals("1094299") || recent.getContactId().equals("446")) {
                        RecentContactListActivity.start(getActivity(), 2);
                        NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), SessionTypeEnum.P2P);
                    } else {
                        if (recent.getSessionType().equals(SessionTypeEnum.Team)) {
                            NimUIKit.startTeamSession(getActivity(), recent.getContactId());
                        } else if (recent.getSessionType().equals(SessionTypeEnum.P2P)) {
                            // The cached user nick takes precedence over the nick carried in the
                            // message. Session types other than Team and P2P are ignored.
                            String nickName = recent.getFromNick();
                            UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(LongParser.toLongSafe(recent.getContactId()));
                            if (userInfo != null)
                                nickName = userInfo.getNick();
                            NimUIKit.startP2PSession(getActivity(), recent.getContactId(), nickName);
                        }
                    }
                }

                @Override
                public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
                    return ContactHelper.getDigestOfAttachment(recentContact, attachment);
                }

                @Override
                public String getDigestOfTipMsg(RecentContact recent) {
                    return RecentContactsCallback.super.getDigestOfTipMsg(recent);
                }
            };
        }
        return callback;
    }

    private boolean isSticky(RecentContact recentContact) {
        return (recentContact.getTag() & RECENT_TAG_STICKY) == RECENT_TAG_STICKY;
    }

    /**
     * 刷新RecyclerView
     *
     * @param isNeedCalUnreadNum 是否需要计算未读数量
     */
    private void refreshList(boolean isNeedCalUnreadNum) {
        // Sorting runs on every refresh, so callers may append in any order. Unread, badge and
        // stranger events are recomputed only when counts can have changed. User info changes and
        // sticky toggles pass false.
        sortContacts(contacts);
        refreshEmptyState();

        if (isNeedCalUnreadNum) {
            // 累加每个最近联系人的未读
            int count = 0;
            for (RecentContact r : contacts) {
                count += r.getUnreadCount();
            }

            if (callback != null) {
                callback.onUnreadCountChange(count);
            }
            // 更新角标
            Badger.updateBadgerCount(count);
            CoreManager.notifyClients(INimMsgCoreClient.class, "onNotifyStrangerMsg", count);
        }
    }

    /**
     * Type 1 also maintains the stranger list and box count before merging friends. Type 0 ignores
     * live updates and changes only through a reload.
     */
    private void handleRecentContacts(List<RecentContact> contacts) {
        if (filterListType == 1) {
            handleStrangerUpdate(contacts);
        }

        if (filterListType == 1 || filterListType == 2) {
            addFilteredContacts(contacts);
        }
    }

    private void onInviteClick(View view) {
        CommonWebViewActivity.start(mContext, BaseUrl.INVITE_REWARD);
    }

    private void onUserInfoChanged(List<String> accounts) {
        refreshList(false);
    }

    /**
     * The session and its history are removed from the SDK first. The size check guards against a
     * position that went stale after the dialog opened.
     */
    private void deleteRecentContact2(RecentContact recentContact, int position) {
        NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
        NIMClient.getService(MsgService.class).clearChattingHistory(recentContact.getContactId(), recentContact.getSessionType());

        if (adapter != null && !CollectionUtils.isEmpty(adapter.getData()) && adapter.getData().size() > position) {
            if (filterListType == 2) {
                // This reads the item at position, so it must run before adapter.remove. The event
                // lets a type 1 list drop the contact from its strangers.
                notifyRecentList(adapter.getData().get(position));
            }
            if (filterListType == 1) {
                clearStrangerHistory(recentContact);
            }
            adapter.remove(position);
        }

        refreshList(true);
    }

    private void toggleSticky(RecentContact recent) {
        if (isSticky(recent)) {
            clearSticky(recent, RECENT_TAG_STICKY);
        } else {
            setSticky(recent, RECENT_TAG_STICKY);
        }
        // The tag change is persisted before re-sorting. Unread totals are not recomputed because
        // they are unchanged.
        NIMClient.getService(MsgService.class).updateRecent(recent);
        refreshList(false);
    }

    /**
     * 最近联系人列表排序函数
     */
    private static Comparator<RecentContact> stickyTimeComparator = (RecentContact o1, RecentContact o2) -> compareRecentContacts(o1, o2);

    public RecentContactFragment() {

    }

    public static RecentContactFragment newInstance(int filterListType) {
        Bundle bundle = new Bundle();
        RecentContactFragment fragment = new RecentContactFragment();
        bundle.putInt("FILTER_LIST_TYPE", filterListType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requires adapter and contacts from initiate. The adapter is notified before the empty check.
     */
    private void refreshEmptyState() {
        // 显示空布局
        adapter.notifyDataSetChanged();
        if (contacts.isEmpty()) {
            showNoData(R.mipmap.ic_message_holder_no_data, getString(R.string.s_no_data_yet));
        } else {
            hideStatus();
        }
    }

    private void notifyRecentList(RecentContact recentContact) {
        CoreManager.notifyClients(RecentContactClient.class, "onNotifyRecentList", recentContact);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.nim_recent_contacts;
    }

    @Override
    public void initiate() {
        // The lists must exist before the adapter, which is built on contacts. Observers are
        // registered last because their callbacks read these lists.
        contacts = new ArrayList<>();
        nonFriendContacts = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.yy_theme);
        adapter = new RecentContactAdapter(recyclerView, contacts);
        adapter.setCallback(ensureCallback());
        recyclerView.setAdapter(adapter);
        inviteView.setVisibility(hasActivity ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(itemClickListener);
        statusLayout.setBackgroundResource(R.drawable.shape_white_top_left_right_r_20);
        registerObservers(true);
    }

    @Override
    public void onApplyList(List applies) {
        MessageView.super.onApplyList(applies);
    }

    @Override
    public void onFriendList(List infos) {
        MessageView.super.onFriendList(infos);
    }

    @Override
    public void onRecentVisitors(List uids) {
        MessageView.super.onRecentVisitors(uids);
    }

    @Override
    public void onVisitorRecords(UserVisitorVisitorRecordResult data) {
        MessageView.super.onVisitorRecords(data);
    }

    @Override
    public void onAgreeResult(boolean success, int position) {
        MessageView.super.onAgreeResult(success, position);
    }

    @Override
    public void onAcrossItems(List infos) {
        MessageView.super.onAcrossItems(infos);
    }

    @Override
    public void showRecentContacts(List<RecentContact> recentContacts) {
        hideStatus();
        refreshLayout.setRefreshing(false);
        // An empty result shows the no-data view online and the network error view offline. The
        // existing lists are left untouched.
        if (CollectionUtils.isNotEmpty(recentContacts)) {
            handleLoadFromDb(recentContacts);
        } else {
            // 显示无数据界面
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                showNoData(R.mipmap.ic_message_holder_no_data, getString(R.string.s_no_data_yet));
            } else {
                showNetworkErr();
            }
        }
    }

    protected void refreshItem(int index) {
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onStrangerList(List currentDayFriend) {
        MessageView.super.onStrangerList(currentDayFriend);
    }

    @CoreClient(coreClientClass = IUserClient.class)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        getMvpPresenter().loadRecentContacts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObservers(false);
        DropManager.getInstance().destroy();
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.rv_base_list);
        refreshLayout = mView.findViewById(R.id.srl_base_refresh);
        inviteView = mView.findViewById(R.id.iv_invite_activity);
        statusLayout = mView.findViewById(R.id.status_layout);
    }

    @Override
    protected void onInitArguments(Bundle savedInstanceState) {
        // The key matches the one put by newInstance. The type defaults to 0, the full list.
        // newInstance does not put HAS_ACTIVITY, so on that path the invite view stays hidden.
        filterListType = savedInstanceState.getInt("FILTER_LIST_TYPE", 0);
        hasActivity = savedInstanceState.getBoolean("HAS_ACTIVITY", false);
    }

    @Override
    protected void onLazyLoadData() {
        showLoading();
        //获取最近联系人数据
        getMvpPresenter().loadRecentContacts();
    }

    @CoreClient(coreClientClass = RecentContactClient.class)
    public void onNotifyFriendRecentList() {
        getMvpPresenter().loadRecentContacts();
    }

    /**
     * Only a type 1 list reacts, by removing the stranger with the same contact id and recounting
     * the box. Other types ignore the event, including the type 2 list that sent it.
     */
    @CoreClient(coreClientClass = RecentContactClient.class)
    public void onNotifyRecentList(RecentContact recentContact) {
        if (filterListType == 1) {
            int index = -1;
            if (CollectionUtils.isNotEmpty(nonFriendContacts)) {
                for (RecentContact r : nonFriendContacts) {
                    if (r.getContactId().equals(recentContact.getContactId())) {
                        index = nonFriendContacts.indexOf(r);
                        break;
                    }
                }
            }

            if (index >= 0) {
                nonFriendContacts.remove(index);
            }

            updateStrangerCount();
        }
    }

    @Override
    public void onRefresh() {
        getMvpPresenter().loadRecentContacts();
    }

    @Override
    public void onReloadData() {
        showLoading();
        getMvpPresenter().loadRecentContacts();
    }

    @Override
    public void onSetListener() {
        inviteView.setOnClickListener(this::onInviteClick);
    }

    public void setCallback2(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setupUploadImageStatus(boolean uploadFailure, String uploadMsgContent) {
        UploadStatusHelper.setupUploadImageStatus(this, uploadFailure, uploadMsgContent);
    }

    @Override
    public void showSwitchRoomDialog(long isOpenChatRoom, int chatRoomPassword) {
        RoomDialogHelper.show(this, isOpenChatRoom, chatRoomPassword);
    }

    /**
     * Both lists are rebuilt from scratch. Type 0 keeps everything. Type 1 splits non-team,
     * non-robot contacts into friends and nonFriendContacts. Type 2 keeps non-friends only. Any
     * other type leaves both lists empty and skips onContactsLoaded.
     */
    private void handleLoadFromDb(List<RecentContact> items) {
        this.contacts.clear();
        this.nonFriendContacts.clear();
        if (filterListType == 0) {
            this.contacts.addAll(items);
            onContactsLoaded();
        } else if (filterListType == 1) {
            for (RecentContact contact : items) {
                if (contact.getSessionType() != SessionTypeEnum.Team && !NimUIKit.isRobotUid(contact.getContactId())) {
                    if (ContactHelper.isMyFriend(contact.getContactId())) {
                        contacts.add(contact);
                    } else {
                        nonFriendContacts.add(contact);
                    }
                }
            }
            onContactsLoaded();
        } else if (filterListType == 2) {
            for (RecentContact contact : items) {
                if (!ContactHelper.isMyFriend(contact.getContactId()) && contact.getSessionType() != SessionTypeEnum.Team
                        && !NimUIKit.isRobotUid(contact.getContactId())) {
                    this.contacts.add(contact);
                }
            }
            onContactsLoaded();
        }
    }

    /**
     * Filters repeated strangers-box notifications. A single-item update for the box with a
     * StrangerUnreadCountAttachment triggers a recount only the first time, or when its attachment
     * time differs from the last stored one. Any other update always recounts.
     */
    private void handleStrangerUpdate(List<RecentContact> contacts) {
        if (contacts.size() == 1) {
            RecentContact r = contacts.get(0);
            if (ContactHelper.isStrangersBox(r.getContactId()) && r.getAttachment() instanceof StrangerUnreadCountAttachment) {
                StrangerUnreadCountAttachment a = (StrangerUnreadCountAttachment) r.getAttachment();
                if (strangerUnreadContact == null) {
                    updateNonFriendList(contacts);
                    strangerUnreadContact = r;
                } else {
                    // This cast holds because strangerUnreadContact is only ever stored after
                    // passing the instanceof check above.
                    StrangerUnreadCountAttachment b = (StrangerUnreadCountAttachment) strangerUnreadContact.getAttachment();
                    if (a.getTime() != b.getTime()) {
                        updateNonFriendList(contacts);
                        strangerUnreadContact = r;
                    }
                }
            } else {
                updateNonFriendList(contacts);
            }
        } else {
            updateNonFriendList(contacts);
        }
    }

    /**
     * Team sessions are dropped. Type 1 keeps only friends, and any other type keeps only
     * non-friends. An existing entry with the same id and session type is replaced rather than
     * duplicated. Appending at the end is fine because refreshList re-sorts.
     */
    private void addFilteredContacts(List<RecentContact> contacts) {
        for (RecentContact r : contacts) {
            if (r.getSessionType() == SessionTypeEnum.Team) {
                continue;
            }
            if (filterListType == 1) {
                if (!ContactHelper.isMyFriend(r.getContactId())) {
                    continue;
                }
            } else {
                if (ContactHelper.isMyFriend(r.getContactId())) {
                    continue;
                }
            }

            int index = -1;
            for (int i = 0; i < this.contacts.size(); i++) {
                RecentContact contact = this.contacts.get(i);
                if (r.getContactId().equals(contact.getContactId()) && r.getSessionType() == contact.getSessionType()) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                this.contacts.remove(index);
            }

            this.contacts.add(r);
        }

        refreshList(true);
    }

    /**
     * 清空陌生人的历史
     *
     * @param r
     */
    private void clearStrangerHistory(RecentContact r) {
        // Deleting the strangers box deletes every non-friend session. The unread count is summed
        // before deletion and reported. Any other contact reports 0.
        if (ContactHelper.isStrangersBox(r.getContactId())) {
            if (CollectionUtils.isNotEmpty(nonFriendContacts)) {
                int count = 0;
                for (RecentContact recentContact : nonFriendContacts) {
                    count += recentContact.getUnreadCount();
                    NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
                    NIMClient.getService(MsgService.class).clearChattingHistory(recentContact.getContactId(), recentContact.getSessionType());
                }

                CoreManager.notifyClients(IIMMessageCoreClient.class, "onRemoveRecentContactChanged", count);
                nonFriendContacts.clear();
            }
        } else {
            CoreManager.notifyClients(IIMMessageCoreClient.class, "onRemoveRecentContactChanged", 0);
        }
    }

    /**
     * 更新非好友列表
     *
     * @param contacts
     */
    private void updateNonFriendList(List<RecentContact> contacts) {
        // Box contacts, friends and team sessions are skipped. A known contact is replaced by the
        // newer entry, or marked for removal when the presenter reports it as a friend. The
        // removal happens after the break, so the loop never iterates over a list it just shrank.
        for (RecentContact r : contacts) {
            String contactId = r.getContactId();
            if (!ContactHelper.isBoxContact(contactId) && !ContactHelper.isMyFriend(contactId)
                    && r.getSessionType() != SessionTypeEnum.Team) {
                int index = -1;
                if (!CollectionUtils.isEmpty(nonFriendContacts)) {
                    boolean found = false;
                    for (int i = 0; i < nonFriendContacts.size(); i++) {
                        RecentContact n = nonFriendContacts.get(i);
                        if (r.getContactId().equals(n.getContactId())) {
                            found = true;
                            if (getMvpPresenter().isMyFriend2(r.getContactId())) {
                                index = i;
                            } else {
                                nonFriendContacts.set(i, r);
                            }
                            break;
                        }
                    }
                    // 列表中还没有该联系人时追加
                    if (!found && !getMvpPresenter().isMyFriend2(r.getContactId())) {
                        nonFriendContacts.add(r);
                    }
                } else {
                    // When the list is empty, the contact is added without the presenter friend
                    // check.
                    nonFriendContacts.add(r);
                }

                if (index >= 0) {
                    nonFriendContacts.remove(index);
                }
            }

        }

        updateStrangerCount();
    }

    /**
     * 更新刷新陌生人数字
     */
    private void updateStrangerCount() {
        // With no strangers left, the box is told to show the empty text with a count of -1. The
        // >= 0 check skips this send when the box attachment already carries -1.
        if (CollectionUtils.isEmpty(nonFriendContacts)) {
            RecentContact destContact = findStrangersBox();
            if (destContact != null) {
                if (destContact.getAttachment() instanceof StrangerUnreadCountAttachment) {
                    StrangerUnreadCountAttachment a = (StrangerUnreadCountAttachment) destContact.getAttachment();
                    if (a.getUnreadCount() >= 0) {
                        StrangerUnreadCountAttachment ax = (StrangerUnreadCountAttachment) destContact.getAttachment();
                        getMvpPresenter().sendStrangerUnreadCount(-1, ax.getTime(), getString(R.string.empty_strangers));
                    }
                }
            }
            return;
        }

        // Sorting puts the sticky or newest stranger at index 0. Its time and digest become the
        // box summary.
        sortContacts(nonFriendContacts);
        RecentContact c = nonFriendContacts.get(0);

        int unreadCountRecent = 0;
        for (RecentContact r : nonFriendContacts) {
            unreadCountRecent += r.getUnreadCount();
        }

        RecentContact destContact = findStrangersBox();
        // With no box in the list yet, the summary is always sent.
        if (destContact == null) {
            updateSessionSummary(unreadCountRecent, c);
            return;
        }

        if (destContact.getAttachment() instanceof StrangerUnreadCountAttachment) {
            StrangerUnreadCountAttachment a = (StrangerUnreadCountAttachment) destContact.getAttachment();
            long time = a.getTime();
            long unreadCount = a.getUnreadCount();
            // A new summary is sent only when the summed unread differs from the box count. When
            // the times match, a box count of -1 also suppresses the send.
            if (time != c.getTime()) {
                if (unreadCountRecent != unreadCount) {
                    updateSessionSummary(unreadCountRecent, c);
                }
            } else {
                if (unreadCount != -1 && unreadCountRecent != unreadCount) {
                    updateSessionSummary(unreadCountRecent, c);
                }
            }
        }
    }

    /**
     * 获取数据后的处理
     */
    private void onContactsLoaded() {
        // In type 1 the box count is refreshed before the list redraws.
        if (filterListType == 1) {
            updateStrangerCount();
        }
        refreshList(true);
        if (callback != null) {
            callback.onRecentContactsLoaded();
        }
    }

    /**
     * 注册/注销最近联系人列表监听
     *
     * @param register
     */
    private void registerObservers(boolean register) {
        // The same observer instances are used for register and unregister. Passing false in
        // onDestroy therefore detaches exactly what initiate attached.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeRecentContactDeleted(recentDeletedObserver, register);
        service.observeRecentContact(recentContactsObserver, register);
        service.observeMsgStatus(msgStatusObserver, register);
        FriendDataCache.getInstance().registerFriendDataChangedObserver(friendDataChangedObserver, register);
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }

    /**
     * 长按弹出进行最近联系人列表的删除置顶操作
     *
     * @param recent
     * @param index
     */
    private void showContactDialog(RecentContact recent, int index) {
        CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
        dialog.setTitle(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
        dialog.addItem(getString(R.string.main_msg_list_delete_chatting), () -> deleteRecentContact2(recent, index));
        dialog.addItem(getString(isSticky(recent) ? R.string.main_msg_list_clear_sticky_on_top : R.string.main_msg_list_sticky_on_top), () -> toggleSticky(recent));
        dialog.show();
    }

    private void sortContacts(List<RecentContact> list) {
        if (list.size() == 0) {
            return;
        }
        Collections.sort(list, stickyTimeComparator);
    }

    /**
     * Clears only the given bits. For example, tag 0b101 with j = 1 becomes 0b100.
     */
    private void clearSticky(RecentContact recentContact, long j) {
        recentContact.setTag((~j) & recentContact.getTag());
    }

    /**
     * Sticky contacts come first, then newer ones. Each step returns only the sign, so a large
     * long time difference is never cast to int and cannot overflow. For example, times 2000 and
     * 1000 give a difference of 1000, so the method returns -1 and the newer contact sorts first.
     */
    private static int compareRecentContacts(RecentContact recent1, RecentContact recent2) {
        // Both tags are masked to the sticky bit, so this difference is only -1, 0 or 1. A result
        // of 1 means only recent1 is sticky, and it sorts ahead.
        long tag = (recent1.getTag() & RECENT_TAG_STICKY) - (RECENT_TAG_STICKY & recent2.getTag());
        if (tag != 0) {
            return tag > 0 ? -1 : 1;
        } else {
            long time = recent1.getTime() - recent2.getTime();
            return time == 0 ? 0 : (time > 0 ? -1 : 1);
        }
    }

    /**
     * The observer is created once and kept, so unregistering removes the same instance that was
     * registered.
     */
    private void registerUserInfoObserver() {
        if (userInfoObserver == null) {
            userInfoObserver = accounts -> onUserInfoChanged(accounts);
        }

        UserInfoHelper.registerObserver(userInfoObserver);
    }


    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }

}
