/*
 * Shows the blacklist as a single-page list. Loading first checks the presenter's blacklist and
 * either shows the empty state or asks the presenter to refresh. The refreshed list returns
 * through onRefreshBlackListResult into dealResponse. Tapping a row's remove button opens a
 * confirm dialog, and confirming asks the presenter to remove that account.
 */
package com.minevo.mobile.ui.message.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import util.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpListFragment;
import com.minevo.mobile.ui.me.MinePresenter;
import com.minevo.mobile.ui.message.adapter.FriendBlackAdapter;

import java.util.List;

import app.user.UserInfoView;

@CreatePresenter(MinePresenter.class)
public class FriendBlackFragment extends BaseMvpListFragment<FriendBlackAdapter, UserInfoView, MinePresenter> implements UserInfoView {


    public static Fragment newInstance() {
        return new FriendBlackFragment();
    }

    @Override
    public boolean enableLoadMore() {
        // The blacklist arrives as one list in onRefreshBlackListResult, so paging is turned off.
        return false;
    }

    @Override
    protected void initClickListener() {
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is read only after the data is known to be non-empty, so an empty list is
        // never indexed.
        if (null != mAdapter) {
            if (CollectionUtils.isNotEmpty(mAdapter.getData())) {
                NimUserInfo item = mAdapter.getData().get(position);
                getDialogManager().showConfirmDialog(getString(R.string.s_do_you_want_remove_, item.getName()), true,  () -> {
                    onRemoveBlackUser(item);
                });
            }
        }
    }

    private void onRemoveBlackUser(NimUserInfo item) {
        requestRemoveBlack(item);
    }

    @Override
    public void onRefreshBlackListResult(List<NimUserInfo> list) {
        dealResponse(list);
    }

    @Override
    public void onReloadData() {
        loadBlackList();
    }

    @Override
    public void refreshOrLoadMore() {
        loadBlackList();
    }

    /**
     * 移除黑名单
     */
    private void requestRemoveBlack(NimUserInfo item) {
        getMvpPresenter().removeFromBlackList2(item.getAccount());
    }

    @Override
    protected FriendBlackAdapter initAdapter() {
        return new FriendBlackAdapter();
    }

    @Override
    protected void onLazyLoadData() {
        loadBlackList();
    }


    private void loadBlackList() {
        // An empty blacklist skips the request, so the refresh spinner is stopped here because
        // refreshBlackList, whose result feeds dealResponse, is not called.
        if (CollectionUtils.isEmpty(getMvpPresenter().getBlackList2())) {
            srlRefresh.setRefreshing(false);
            showNoData();
        } else {
            getMvpPresenter().refreshBlackList();
        }
    }
}
