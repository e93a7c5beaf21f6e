/*
 * Lists friend applications in one of two modes chosen by the isMy argument; in the non-isMy mode,
 * each application can be accepted or rejected. Every load passes the flag and the current page to
 * the presenter's loadApplies, and the results return through showApplyUsers into dealResponse. A
 * child click asks to agree and a long press asks to reject. Both confirm in a dialog, show a
 * progress dialog and call the same presenter method with a different status value.
 * showFriendStatus then closes the dialog and drops the handled row.
 */
package com.minevo.mobile.feature.message.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.ApplyUserInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpListFragment;
import com.minevo.mobile.contract.presenter.UserMsgPresenter;
import com.minevo.mobile.feature.message.adapter.UserApplyAdapter;

import java.util.List;

import util.CollectionUtils;

import app.ui.view.FriendView;

@CreatePresenter(UserMsgPresenter.class)
public class UserApplyFragment extends BaseMvpListFragment<UserApplyAdapter, FriendView, UserMsgPresenter>
        implements FriendView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Read from the "isMy" argument and false when absent; it must be set before initAdapter and
     * initClickListener run. When true, no listeners are installed, so taps and long presses do
     * nothing.
     */
    private boolean isMyList;

    @Override
    protected UserApplyAdapter initAdapter() {
        // The confirm button shows on the requests received, the list that wires agreeing.
        return new UserApplyAdapter(!isMyList);
    }

    /**
     * The flag travels in the arguments Bundle, which Android keeps when it recreates the fragment
     * through its no-argument constructor.
     */
    public static Fragment newInstance(boolean isMy) {
        Bundle args = new Bundle();
        args.putBoolean("isMy", isMy);
        Fragment fragment = new UserApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showApplyUsers(List<ApplyUserInfo> data) {
        dealResponse(data);
    }

    @Override
    protected void initClickListener() {
        if (!isMyList) {
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
        }
    }

    /**
     * 确认通过申请
     */
    private void confirmAgree(ApplyUserInfo applyUserInfo, int position) {
        getDialogManager().showOkCancelDialog(getString(R.string.s_are_you_sure_add_, applyUserInfo.getNick()),
                true, () -> {
                    agreeApply(applyUserInfo, position);
                });

    }

    /**
     * 确认拒绝申请
     */
    private void confirmReject(ApplyUserInfo applyUserInfo, int position) {
        getDialogManager().showOkCancelDialog(getString(R.string.s_are_you_sure_reject_the_, applyUserInfo.getNick()),
                true, () -> rejectApply(applyUserInfo, position));

    }

    private void agreeApply(ApplyUserInfo applyUserInfo, int position) {
        getDialogManager().showProgressDialog();
        // Agreeing sends 2 and rejecting sends -1 through the same agreeApply call. The row
        // position goes along so the result can remove that row.
        getMvpPresenter().agreeApply(applyUserInfo.getFriendId(), 2, position);
    }

    private void rejectApply(ApplyUserInfo applyUserInfo, int position) {
        getDialogManager().showProgressDialog();
        getMvpPresenter().agreeApply(applyUserInfo.getFriendId(), -1, position);
    }

    @Override
    public void showFriendStatus(boolean success, int position) {
        getDialogManager().dismissDialog();
        // On failure, only the progress dialog is closed and the list stays as it was.
        if (success) {
            if (null != mAdapter && CollectionUtils.isNotEmpty(mAdapter.getData())) { //如果有数据，移除处理过的申请人，没有数据则显示无数据
                // The row is removed by the position captured at tap time, so that index must
                // still point at the same applicant when the result arrives.
                mAdapter.remove(position);
                if (null != mAdapter && CollectionUtils.isEmpty(mAdapter.getData())) {
                    showNoData();
                }
            }
        }
    }

    @Override
    protected void onInitArguments(Bundle arguments) {
        isMyList = arguments.getBoolean("isMy", false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.getData())) {
            ApplyUserInfo applyUserInfo = mAdapter.getData().get(position);
            confirmAgree(applyUserInfo, position);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.getData())) {
            ApplyUserInfo applyUserInfo = mAdapter.getData().get(position);
            confirmReject(applyUserInfo, position);
            // Returning true marks the long press as consumed. With no data it falls through
            // unconsumed.
            return true;
        }
        return false;
    }

    @Override
    protected void onLazyLoadData() {
        // Unlike refreshOrLoadMore, the first load and a reload show the full loading view before
        // requesting.
        showLoading();
        getMvpPresenter().loadApplies(getCurrentPage(), isMyList);
    }

    @Override
    public void onReloadData() {
        showLoading();
        getMvpPresenter().loadApplies(getCurrentPage(), isMyList);
    }

    @Override
    public void refreshOrLoadMore() {
        // The page comes from getCurrentPage, so this single call covers both refresh and
        // load-more.
        getMvpPresenter().loadApplies(getCurrentPage(), isMyList);
    }
}
