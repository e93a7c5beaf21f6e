/*
 * Shows a paged friend list. The base list fragment handles paging, and UserMsgPresenter, created
 * through @CreatePresenter, does the loading. Each load asks the presenter for the current page,
 * and the presenter hands results back through showFriends, which passes them to dealResponse
 * together with the empty-state text and image. Tapping a row starts a one-to-one NIM chat with
 * that friend, and tapping the avatar opens their profile.
 */
package com.minevo.mobile.feature.friendlist;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.NimUIKit;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.FriendUser;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpListFragment;
import com.minevo.mobile.contract.presenter.UserMsgPresenter;
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity;
import com.minevo.mobile.feature.message.adapter.FriendListAdapter;

import java.util.List;

import util.CollectionUtils;

import app.ui.view.FriendView;

@CreatePresenter(UserMsgPresenter.class)
public class FriendListFragment extends BaseMvpListFragment<FriendListAdapter, FriendView, UserMsgPresenter> implements FriendView {

    public static Fragment newInstance() {
        return new FriendListFragment();
    }

    @Override
    protected FriendListAdapter initAdapter() {
        return new FriendListAdapter();
    }

    @Override
    public void showFriends(List<FriendUser> friendInfoList) {
        // When the list is empty, dealResponse receives the no-friends text and the empty-data
        // drawable to show.
        dealResponse(friendInfoList, getString(R.string.s_15100_no_friends_currently), R.drawable.ic_user_null_data);
    }

    @Override
    protected void initClickListener() {
        // The fragment handles both row clicks and child-view clicks itself.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected boolean needSetupStatusBar(int Height) {
        return false;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The empty-data guard avoids get() on an empty list; position is still assumed to be
        // inside the data.
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.getData())) {
            FriendUser friendInfo = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.avatar:
                    if (friendInfo != null) {
                        // Converts the boxed uid to an int for the profile screen.
                        UserInfoActivity.Companion.start(mContext, friendInfo.getUid().intValue());
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.getData())) {
            FriendUser friendInfo = mAdapter.getData().get(position);
            // The chat session id is the uid as a string, and the nick is passed as the display
            // name.
            NimUIKit.startP2PSession(mContext, String.valueOf(friendInfo.getUid()), friendInfo.getNick());

        }
    }

    @Override
    protected void onLazyLoadData() {
        // Sets the page size to 10 before the first request so the base fragment's paging uses it.
        pageSize = 10;
        getMvpPresenter().loadFriendList(getCurrentPage());
    }

    @Override
    public void onReloadData() {
        // Shows the loading state first, unlike refreshOrLoadMore, which fetches without it.
        showLoading();
        getMvpPresenter().loadFriendList(getCurrentPage());
    }

    @Override
    public void refreshOrLoadMore() {
        // getCurrentPage from the base fragment decides whether this fetch refreshes or loads the
        // next page.
        getMvpPresenter().loadFriendList(getCurrentPage());
    }

}
