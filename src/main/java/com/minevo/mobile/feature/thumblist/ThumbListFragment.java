/*
 * Paged list fragment that loads user entries through ComeAcrossPresenter and shows them with
 * ThumbListAdapter. The list type is read from the arguments and handed to the adapter once the
 * views are found. That type is sent with the current page on the first load and on every refresh
 * or load-more. Results arrive in showAcrossItems, which passes them to dealResponse with an
 * empty-list message chosen by type. Tapping a row opens that user's profile.
 */
package com.minevo.mobile.feature.thumblist;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.AcrossItemInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpListFragment;
import com.minevo.mobile.contract.presenter.ComeAcrossPresenter;
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity;

import java.util.List;

import app.ui.view.AcrossView;

@CreatePresenter(ComeAcrossPresenter.class)
public class ThumbListFragment extends BaseMvpListFragment<ThumbListAdapter, AcrossView, ComeAcrossPresenter>
        implements AcrossView {

    private int type;

    /**
     * Stores the type under the "type" key that onInitArguments reads back.
     */
    public static Fragment newInstance(int type) {
        Bundle bundle = new Bundle();
        ThumbListFragment thumbListFragment = new ThumbListFragment();
        bundle.putInt("type", type);
        thumbListFragment.setArguments(bundle);
        return thumbListFragment;
    }

    @Override
    protected ThumbListAdapter initAdapter() {
        return new ThumbListAdapter();
    }

    @Override
    protected void onInitArguments(Bundle arguments) {
        // Falls back to 1 when the arguments carry no "type" entry.
        type = arguments.getInt("type", 1);
    }

    @Override
    protected void initClickListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The isNotEmpty guard keeps a tap from indexing getData when there is nothing listed.
        if (isNotEmpty()) {
            AcrossItemInfo info = mAdapter.getData().get(position);
            UserInfoActivity.Companion.start(mContext, info.getUid());
        }
    }

    @Override
    protected boolean needSetupStatusBar(int backgroundOnFullscreen) {
        return false;
    }

    @Override
    public void initData() {
        getMvpPresenter().loadThumbList(type, getCurrentPage());
    }

    @Override
    public void onFindViews() {
        super.onFindViews();
        // Passes the argument type to the adapter so that each row binds the liked-you label for
        // this list type.
        mAdapter.setType(type);
    }

    @Override
    public void showAcrossItems(List<AcrossItemInfo> list) {
        // Type 2 gets the "no one has liked you yet" message, and every other type gets the
        // generic no-more-data message.
        if (type == 2) {
            dealResponse(list, getString(R.string.s_15100_no_users_have_liked_you_yet));
        } else {
            dealResponse(list, getString(R.string.s_15100_no_more_data));
        }
    }

    @Override
    public void refreshOrLoadMore() {
        // Same request as initData, and the page number comes from the base class's paging state.
        getMvpPresenter().loadThumbList(type, getCurrentPage());
    }
}
