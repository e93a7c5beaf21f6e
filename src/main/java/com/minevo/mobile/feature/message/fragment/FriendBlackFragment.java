/*
 * Shows the account's blocked users as a list and lets the user remove each one after a
 * confirmation dialog. Loading goes through MinePresenter: refreshBlackList is only called when
 * the presenter's getBlackList2 is non-empty, and its results come back through
 * onRefreshBlackListResult into dealResponse. A child click on a row opens an ok/cancel dialog. On
 * confirm, the account and row position go to removeFromBlackList2, and removeBlackListSuccess
 * then drops the matching row and shows the empty view once nothing is left.
 */
package com.minevo.mobile.feature.message.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpListFragment;
import com.minevo.mobile.feature.me.MinePresenter;
import com.minevo.mobile.feature.message.adapter.FriendBlackAdapter;

import java.util.List;

import util.CollectionUtils;

import app.user.UserInfoView;

@CreatePresenter(MinePresenter.class)
public class FriendBlackFragment extends BaseMvpListFragment<FriendBlackAdapter, UserInfoView, MinePresenter>
        implements UserInfoView {

    @Override
    protected FriendBlackAdapter initAdapter() {
        return new FriendBlackAdapter();
    }

    public static Fragment newInstance() {
        FriendBlackFragment fragment = new FriendBlackFragment();

        return fragment;
    }

    @Override
    protected void initClickListener() {
        // Only child-view clicks are wired, and they are handled by this fragment's
        // onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The guard keeps a click that arrives while the adapter is empty from indexing an empty
        // list. The user is captured now, so the dialog text and the later removal refer to the
        // same entry.
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.getData())) {
            NimUserInfo userInfo = mAdapter.getData().get(position);
            getDialogManager().showOkCancelDialog(getString(R.string.s_do_you_want_remove_, userInfo.getName()),
                    true, () -> onRemoveConfirmed(userInfo, position));
        }
    }

    @Override
    protected void onLazyLoadData() {
        loadBlackList();
    }

    private void onRemoveConfirmed(NimUserInfo userInfo, int position) {
        removeBlackUser(userInfo, position);
    }

    private void loadBlackList() {
        // When the presenter holds no blocked users, no request is made, so the pull-to-refresh
        // spinner has to be stopped here by hand.
        if (CollectionUtils.isEmpty(getMvpPresenter().getBlackList2())) {
            srlRefresh.setRefreshing(false);
            showNoData();
            return;
        }
        getMvpPresenter().refreshBlackList();
    }

    @Override
    public void onRefreshBlackListResult(List<NimUserInfo> friends) {
        dealResponse(friends);
    }

    private void removeBlackUser(NimUserInfo userInfo, int position) {
        getMvpPresenter().removeFromBlackList2(userInfo.getAccount(), position);
    }

    @Override
    public void removeBlackListSuccess(String account, int position) {
        List<NimUserInfo> data = mAdapter.getData();
        // The row is found by account rather than by the position passed back, so the list entry
        // removed is the one whose account was sent. Only the first match is removed.
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(account, data.get(i).getAccount())) {
                mAdapter.remove(i);
                break;
            }
        }
        if (mAdapter.getData().isEmpty()) {
            showNoData();
        }
    }

    @Override
    public void onReloadData() {
        loadBlackList();
    }

    @Override
    public void refreshOrLoadMore() {
        loadBlackList();
    }

    @Override
    public boolean enableLoadMore() {
        return false;
    }
}
