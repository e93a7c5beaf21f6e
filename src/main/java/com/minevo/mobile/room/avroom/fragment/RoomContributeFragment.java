/*
 * Shows the contribution ranking of the current room as a single non-paged list. initData asks the
 * presenter for the room's consume list by the room's uid. The presenter answers through
 * showRoomConsumeList, which hands the users to dealResponse for the adapter. Tapping a row opens
 * the user info dialog for that entry's uid.
 */
package com.minevo.mobile.room.avroom.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.xchat_core.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpListFragment;
import com.minevo.mobile.contract.presenter.HomeUserListPresenter;
import com.minevo.mobile.room.avroom.adapter.RoomConsumeListAdapter;
import com.minevo.mobile.room.dialog.RoomUserInfoDialog;

import java.util.List;

import ui.divider.DividerItemDecoration;

import homeuserlist.HomeUserListView;

/**
 * <p> 房间贡献榜 </p>
 */
public class RoomContributeFragment extends BaseMvpListFragment<RoomConsumeListAdapter, HomeUserListView, HomeUserListPresenter>
        implements HomeUserListView {

    @Override
    protected RoomConsumeListAdapter initAdapter() {
        return new com.minevo.mobile.room.avroom.adapter.RoomConsumeListAdapter(mContext);
    }

    @Override
    public void addItemDecoration() {
        rvList.addItemDecoration(new DividerItemDecoration(getContext(),
                1, 2, R.color.app_bg));
    }

    @Override
    protected void initClickListener() {
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        // Without a current room nothing is requested, and the list stays empty.
        if (currentRoomInfo != null) {
            getMvpPresenter().loadRoomConsumeList(currentRoomInfo.getUid());
        }
    }

    @Override
    public boolean enableLoadMore() {
        // With load-more and refresh both off, the single response from initData is the whole
        // list.
        return false;
    }

    @Override
    public boolean enableRefresh() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against reading from the adapter's data when the list holds no entries.
        if (isNotEmpty()) {
            RoomConsumeInfo item = mAdapter.getData().get(position);
            // Showing the dialog through the child fragment manager ties it to this fragment's
            // lifecycle.
            RoomUserInfoDialog
                    .newInstance(item.getUid())
                    .show(getChildFragmentManager(), RoomUserInfoDialog.Companion.getLogTag());
        }
    }

    @Override
    public void showRoomConsumeList(List<RoomConsumeInfo> users) {
        dealResponse(users);
    }
}
