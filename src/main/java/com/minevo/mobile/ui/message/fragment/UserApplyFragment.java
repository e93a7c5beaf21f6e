/*
 * Lists friend applications for the mode passed as isMy, loading pages through the presenter and
 * feeding the results to dealResponse. When isMy is false, tapping a row's confirm button asks to
 * accept and a long press asks to reject. Either confirmation shows a progress dialog and calls
 * the presenter's agreeApply with the friend ID, a code and the row position. onHandleApplyResult
 * then closes the dialog and, on success, removes that row.
 */
package com.minevo.mobile.ui.message.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import util.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.msg.ApplyUserInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpListFragment;
import com.minevo.mobile.presenter.msg.UserMsgPresenter;
import com.minevo.mobile.ui.message.adapter.UserApplyAdapter;

import messageview.MessageView;

import java.util.List;

@CreatePresenter(UserMsgPresenter.class)
public class UserApplyFragment extends BaseMvpListFragment<UserApplyAdapter, MessageView, UserMsgPresenter> implements MessageView,
        BaseQuickAdapter.OnItemLongClickListener {

    private boolean isMy;

    /**
     * The mode travels in the arguments under "isMy" and is read back in onInitArguments, which
     * defaults to false when it is absent.
     */
    public static Fragment newInstance(boolean isMy) {
        Bundle args = new Bundle();
        args.putBoolean("isMy", isMy);
        Fragment fragment = new UserApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitArguments(Bundle b) {
        isMy = b.getBoolean("isMy", false);
    }

    @Override
    protected void initClickListener() {
        // Listeners are set only when isMy is false, the same case in which the adapter shows the
        // confirm button; with isMy true, taps and long presses do nothing here.
        if (!isMy) {
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (null != mAdapter) {
            if (CollectionUtils.isNotEmpty(mAdapter.getData())) {
                ApplyUserInfo item = mAdapter.getData().get(position);
                confirmAdd(item, position);
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns true only when a reject dialog was offered, so a long press on an empty list is
        // not reported as consumed.
        boolean result = false;
        if (null != mAdapter) {
            if (CollectionUtils.isNotEmpty(mAdapter.getData())) {
                ApplyUserInfo item = mAdapter.getData().get(position);
                confirmReject(item, position);
                result = true;
            }
        }
        return result;
    }

    /**
     * 确认要同意
     */
    private void confirmAdd(ApplyUserInfo item, int position) {
        getDialogManager().showConfirmDialog(getString(R.string.s_are_you_sure_add_, item.getNick()), true, ()-> {
            agreeApply(item, position);
        });
    }

    /**
     * 同意好友申请
     */
    private void agreeApply(ApplyUserInfo item, int position){
        getDialogManager().showProgressDialog();
        // Accept passes code 2 and reject passes -1 to the same presenter call, so both outcomes
        // arrive in onHandleApplyResult.
        getMvpPresenter().agreeApply(item.getFriendId(), 2, position);
    }

    /**
     * 确认要拒绝
     */
    private void confirmReject(ApplyUserInfo item, int position) {
        getDialogManager().showConfirmDialog(getString(R.string.s_are_you_sure_reject_the_, item.getNick()), true, ()-> {
            rejectApply(item, position);
        });
    }

    /**
     * 拒绝那个好友的申请
     */
    private void rejectApply(ApplyUserInfo item, int position) {
        getDialogManager().showProgressDialog();
        getMvpPresenter().agreeApply(item.getFriendId(), -1, position);
    }

    @Override
    protected UserApplyAdapter initAdapter() {
        return new UserApplyAdapter(isMy);
    }

    @Override
    protected void onLazyLoadData() {
        showLoading();
        // The same load call serves first load, reload and paging; only the first two show the
        // loading state.
        getMvpPresenter().loadApplies(getCurrentPage(), isMy);
    }

    @Override
    public void onReloadData() {
        showLoading();
        getMvpPresenter().loadApplies(getCurrentPage(), isMy);
    }

    @Override
    public void refreshOrLoadMore() {
        getMvpPresenter().loadApplies(getCurrentPage(), isMy);
    }

    @Override
    public void onApplyListResult(List<ApplyUserInfo> applyUsers) {
        dealResponse(applyUsers);
    }

    @Override
    public void onHandleApplyResult(boolean result, int position) {
        // The progress dialog is closed whether or not the call succeeded.
        getDialogManager().dismissDialog();
        if (result) {
            if (null != mAdapter) {
                if (CollectionUtils.isNotEmpty(mAdapter.getData())) {
                    // The position is the index captured when the row was tapped, so this removes
                    // whichever row sits at that index now; a list that becomes empty switches to
                    // the no-data view.
                    mAdapter.remove(position);
                    if (null != mAdapter) {
                        if (CollectionUtils.isEmpty(mAdapter.getData())) {
                            showNoData();
                        }
                    }
                }
            }
        }
    }
}
