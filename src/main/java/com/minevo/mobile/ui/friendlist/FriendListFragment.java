/*
 * Shows the user's friend list as a paged list backed by UserMsgPresenter, which is created
 * through the CreatePresenter annotation. The initial, reload and refresh or load-more paths each
 * ask the presenter for the current page. The loaded page comes back through onFriendListLoaded
 * and is handed to dealResponse with an empty-state text and icon. Tapping a row opens a
 * one-to-one chat, while tapping its avatar or status icon opens the friend's profile or their
 * room; the remaining view callbacks are passed to ListViewDefaults or other helpers.
 */
package com.minevo.mobile.ui.friendlist;

import upload.UploadStatusHelper;

import android.view.View;

import androidx.fragment.app.Fragment;

import util.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.NimUIKit;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.erban.libcommon.base.fragment.SingleBtnClickListener;
import com.pelridor.xchat_core.dynamic.LiveRoomInfo;
import com.pelridor.xchat_core.home.FriendUser;
import com.pelridor.xchat_core.model.UserVisitorVisitorRecordResult;
import com.pelridor.xchat_core.statistic.StatisticManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpListFragment;
import com.minevo.mobile.presenter.msg.UserMsgPresenter;
import com.minevo.mobile.room.avroom.other.RoomNavigator;
import com.minevo.mobile.ui.dialog.ExclusiveApplyUpMicroDialog;
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity;
import com.minevo.mobile.ui.message.adapter.FriendListAdapter;

import msg.ListViewDefaults;
import messageview.MessageView;

import java.util.List;

@CreatePresenter(UserMsgPresenter.class)
public class FriendListFragment extends BaseMvpListFragment<FriendListAdapter, MessageView, UserMsgPresenter>
        implements MessageView {

    public static Fragment newInstance(){
        return new FriendListFragment();
    }

    @Override
    public void onReloadData() {
        // Shows the loading state before requesting the page; the response arrives in
        // onFriendListLoaded.
        showLoading();
        getMvpPresenter().loadFriendList(getCurrentPage());
    }

    @Override
    protected void initClickListener() {
        // The fragment handles both row taps and child-view taps, which the adapter reports to
        // onItemClick and onItemChildClick.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected boolean needSetupStatusBar(int statusColorId) {
        return false;
    }

    @Override
    protected FriendListAdapter initAdapter() {
        return new FriendListAdapter();
    }

    @Override
    public void refreshOrLoadMore() {
        getMvpPresenter().loadFriendList(getCurrentPage());
    }


    @Override
    public void onFriendListLoaded(List<FriendUser> data) {
        dealResponse(data, getString(R.string.no_friend_text), R.drawable.ic_user_null_data);
    }

    @Override
    public void onVisitorRecordLoaded(UserVisitorVisitorRecordResult result) {
        ListViewDefaults.onVisitorRecordLoaded(this, result);
    }

    @Override
    public void onFollowListLoaded(List friendUsers) {
        ListViewDefaults.onFollowListLoaded(this, friendUsers);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Returns early without an adapter, and looks up the row only when the data list is
        // non-empty.
        if (null == mAdapter) return;

        if (CollectionUtils.isNotEmpty(mAdapter.getData())
        ) {
            FriendUser item = mAdapter.getData().get(position);
            if(view.getId() == R.id.avatar) { //click avatar
                // An avatar tap opens the friend's profile and stops here.
                UserInfoActivity.Companion.start(mContext, item.getUid().intValue());
                return;

            } else if(view.getId() == R.id.iv_status){
                // click status
                final LiveRoomInfo roomInfo = item.getInRoom();
                // A friend with no in-room record has no room to open, so the tap is ignored.
                if(null == roomInfo) return;

                // A room of type 8 that belongs to someone else is not entered directly: a dialog
                // is shown, and the apply request with the room id is sent only when its button is
                // pressed. Any other room, or a type 8 room owned by the current user, is opened
                // directly after an enter-room statistic is reported.
                if (roomInfo.getType() == 8 && !getMvpPresenter().isMySelf(String.valueOf(roomInfo.getRoomUid()))) {
                    BaseDialogFragment dialog = ExclusiveApplyUpMicroDialog.newInstance();
                    dialog.setOnSingleBtnClickListener(new SingleBtnClickListener<Object>() {
                        @Override
                        public void onBtnClick() {
                            getMvpPresenter().sendApplyRequest(roomInfo.getRoomId());
                        }
                    });
                    showDialog(dialog);
                }  else {
                    final long roomUid = roomInfo.getRoomUid();
                    final int type = roomInfo.getType();
                    StatisticManager.get().sendStatisticsEnterRoomReport("friend_list_enter_room_click",roomUid,type);
                    RoomNavigator.openRoom(mContext, roomUid, type);
                }
            }
        }
    }

    @Override
    protected void onLazyLoadData() {
        // On the first lazy load, the page size is set to 10 before the first page is requested,
        // and no loading state is shown, unlike in onReloadData.
        pageSize = 10;
        getMvpPresenter().loadFriendList(getCurrentPage());
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int roomType) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, roomType);
    }

    @Override
    public void setupUploadImageStatus(boolean uploading, String reason) {
        UploadStatusHelper.setupUploadImageStatus(this, uploading, reason);
    }

    @Override
    public void onAttentionResult(boolean result, int status) {
        ListViewDefaults.onAttentionResult(this, result, status);
    }

    @Override
    public void onBlacklistLoaded(List friendUserList) {
        ListViewDefaults.onBlacklistLoaded(this, friendUserList);
    }

    @Override
    public void onRecommendListLoaded(List friendUserList) {
        ListViewDefaults.onRecommendListLoaded(this, friendUserList);
    }

    @Override
    public void onVisitorListLoaded(List friendUserList) {
        ListViewDefaults.onVisitorListLoaded(this, friendUserList);
    }

    @Override
    public void onFansListLoaded(List friendUserList) {
        ListViewDefaults.onFansListLoaded(this, friendUserList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (null == mAdapter) return;

        if (CollectionUtils.isNotEmpty(mAdapter.getData())) {
            // A row tap starts a one-to-one chat session keyed by the friend's uid as a string and
            // titled with their nickname.
            final FriendUser item = mAdapter.getData().get(position);

            // show chat window
            NimUIKit.startP2PSession(mContext, String.valueOf(item.getUid()),
                    item.getNick());
        }
    }
}
