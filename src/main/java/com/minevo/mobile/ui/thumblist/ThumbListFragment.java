/*
 * Shows one paged list of AcrossItemInfo whose type comes from the "type" argument.
 * onInitArguments stores that type. initData and refreshOrLoadMore then both ask
 * ComeAcrossPresenter.loadThumbList for that type and the base class's current page. The answer
 * arrives in onAcrossList and goes to dealResponse. Tapping a row opens that user's profile, and
 * the other ComeAcrossView callbacks are forwarded to ComeAcrossCallbacks.
 */
package com.minevo.mobile.ui.thumblist;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.across.AcrossItemInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.minevo.mobile.base.fragment.BaseMvpListFragment;
import com.minevo.mobile.presenter.across.ComeAcrossPresenter;
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity;

import java.util.List;

import across.ComeAcrossCallbacks;
import across.ComeAcrossView;

@CreatePresenter(ComeAcrossPresenter.class)
public class ThumbListFragment extends
        BaseMvpListFragment<ThumbListAdapter, ComeAcrossView, ComeAcrossPresenter>
        implements ComeAcrossView {

    /**
     * The list type read from the arguments; it is 1 when the argument is absent.
     */
    private int type;

    /**
     * The "type" key must match the one read in onInitArguments.
     */
    public static Fragment newInstance(int type) {
        Bundle bundle = new Bundle();
        Fragment fragment = new ThumbListFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPraisedList(List acrossList) {
        ComeAcrossCallbacks.showPraisedList(this, acrossList);
    }

    @Override
    protected ThumbListAdapter initAdapter() {
        return new ThumbListAdapter();
    }

    @Override
    public void onPraiseMeList(List acrossList) {
        ComeAcrossCallbacks.showPraiseMeList(this, acrossList);
    }

    @Override
    public void onSetupRandomRoomInfo(RoomInfo roomInfo, String msg) {
        ComeAcrossCallbacks.setupRandomRoomInfo(this, roomInfo, msg);
    }

    @Override
    public void onLoadFailed(int type) {
        ComeAcrossCallbacks.showLoadFailed(this, type);
    }

    @Override
    public void onAcrossList(List<AcrossItemInfo> acrossList) {
        dealResponse(acrossList);
    }

    @Override
    protected void initClickListener() {
        // The fragment is the listener, so taps arrive in onItemClick.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getMvpPresenter().loadThumbList(type, getCurrentPage());
    }

    @Override
    public void refreshOrLoadMore() {
        // This issues the same request as initData; which page is fetched depends only on
        // getCurrentPage.
        getMvpPresenter().loadThumbList(type, getCurrentPage());
    }

    @Override
    protected void onInitArguments(Bundle args) {
        // 1点赞、2被点赞
        this.type = args.getInt("type", 1);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against taps while the list has no data, since position indexes mAdapter's data
        // directly.
        if (isNotEmpty()) {
            AcrossItemInfo acrossItemInfo = mAdapter.getData().get(position);
            UserInfoActivity.navigator.open(mContext, acrossItemInfo.getUid());
        }
    }

    @Override
    public void showSwitchRoomDialog(long targetRoomId, int mode) {
        RoomDialogHelper.show(this, targetRoomId, mode);
    }
}
