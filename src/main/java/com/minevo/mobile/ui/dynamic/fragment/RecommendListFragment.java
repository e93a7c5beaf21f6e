/*
 * Shows a three-column grid of recommended users loaded through DynamicPresenter, and dispatches
 * taps on them. loadRecommendList is called on the first lazy load, on reload, and from the
 * ll_transform control. Results return through onRecommendLoaded or onLoadError, and both stop the
 * control's spinning icon and make it clickable again. Tapping a cell opens the user's profile.
 * Its child buttons open the live room, start a chat or send a like, with per-item updates
 * arriving through onItemRefresh. The other DynamicView callbacks are passed to
 * DynamicViewDefaults with this fragment as the view.
 */
package com.minevo.mobile.ui.dynamic.fragment;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.NimUIKit;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.dynamic.DynamicInfo;
import com.pelridor.xchat_core.bean.DynamicItemInfo;
import com.pelridor.xchat_core.dynamic.DynamicRecommendInfo;
import com.pelridor.xchat_core.dynamic.DynamicResponseInfo;
import com.pelridor.xchat_core.bean.DynamicTopicInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpListFragment;
import com.minevo.mobile.presenter.dynamic.DynamicPresenter;
import com.minevo.mobile.room.avroom.other.RoomNavigator;
import com.minevo.mobile.ui.dynamic.adapter.DynamicRecommendListAdapter;
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

import dynamicview.DynamicViewDefaults;
import dynamicview.DynamicView;

@CreatePresenter(DynamicPresenter.class)
public class RecommendListFragment extends BaseMvpListFragment<DynamicRecommendListAdapter, DynamicView, DynamicPresenter>
        implements DynamicView {

    /**
     * Set in initMyView. stopIconAnimation checks it for null because onDestroy also calls that
     * method.
     */
    private ImageView transformIcon;

    /**
     * Set in initMyView. Its clickable state is the lock that stops a second load from starting
     * while one is running.
     */
    private View transformLayout;

    public static RecommendListFragment newInstance() {
        return new RecommendListFragment();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.layout_dynamic_recommend_list;
    }

    @Override
    public void onDestroy() {
        stopIconAnimation();
        super.onDestroy();
    }

    @Override
    protected DynamicRecommendListAdapter initAdapter() {
        return new DynamicRecommendListAdapter();
    }

    @Override
    protected void initClickListener() {
        // This fragment receives both whole-cell taps and taps on the child buttons the adapter
        // registers.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        transformLayout.setOnClickListener(this::onTransformClick);
    }

    @Override
    protected RecyclerView.LayoutManager initManager() {
        return new GridLayoutManager(mContext, 3);
    }

    @Override
    protected void initMyView() {
        setClickReload(false);
        rvList.setNestedScrollingEnabled(false);
        transformLayout = mView.findViewById(R.id.ll_transform);
        transformIcon = mView.findViewById(R.id.iv_transform);
    }

    @Override
    public void onRecommendLoaded(List<DynamicRecommendInfo> list) {
        // Ends the lock set in onTransformClick before the list goes to dealResponse.
        stopIconAnimation();
        transformLayout.setClickable(true);
        dealResponse(list);
    }

    @Override
    public void onLoadError(int code, String msg) {
        // The error path also releases the lock, so the control works again after a failed load.
        stopIconAnimation();
        transformLayout.setClickable(true);
        DynamicViewDefaults.onLoadError(this, code, msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored unless isNotEmpty holds, before the data list is indexed by the tapped
        // position.
        if (isNotEmpty()) {
            DynamicRecommendInfo item = mAdapter.getData().get(position);
            // The child id picks the action. The live badge opens the entry's room, the message
            // button opens a one-to-one chat keyed by the uid as a string, and any other child
            // asks the presenter to like the entry. The adapter registers only dt_likes besides
            // these two.
            if (view.getId() == R.id.ll_onlive) {
                RoomNavigator.openRoom(mContext, item.getRoomUid(), item.getRoomType());
            } else if (view.getId() == R.id.dt_send_msg) {
                NimUIKit.startP2PSession(mContext, String.valueOf(item.getUid()), item.getNick());
            } else {
                // The position goes along with the item so a result can be matched back to its
                // cell, as onItemRefresh and refreshItem do.
                getMvpPresenter().likeRecommendItem(item, position);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isNotEmpty()) {
            DynamicRecommendInfo item = mAdapter.getData().get(position);
            UserInfoActivity.Companion.start(mContext, item.getUid());
        }
    }

    /**
     * The button is disabled before the request, so repeated taps cannot start overlapping loads.
     * It is enabled again in onRecommendLoaded or onLoadError.
     */
    private void onTransformClick(View v) {
        // The icon keeps spinning until onRecommendLoaded or onLoadError stops it.
        startIconAnimation();
        transformLayout.setClickable(false);
        getMvpPresenter().loadRecommendList();
    }

    private void startIconAnimation() {
        // The rotation resource is loaded again on each tap, and an accelerate-decelerate curve
        // replaces its own interpolator.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_fast_anim);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        transformIcon.startAnimation(animation);
    }

    private void stopIconAnimation() {
        if (transformIcon != null) {
            transformIcon.clearAnimation();
        }
    }

    @Override
    protected void onLazyLoadData() {
        // The first load and a reload show the loading state. A tap on the control only spins the
        // icon and does not show it.
        showLoading();
        getMvpPresenter().loadRecommendList();
    }

    @Override
    public void onReloadData() {
        showLoading();
        getMvpPresenter().loadRecommendList();
    }

    @Override
    public void onDataLoaded(ArrayList list) {
        DynamicViewDefaults.onDataLoaded(this, list);
    }

    @Override
    public void showSwitchRoomDialog(long roomId, int roomType) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomId, roomType);
    }

    @Override
    public void onFollowListLoaded(List list) {
        DynamicViewDefaults.onFollowListLoaded(this, list);
    }

    @Override
    public void onTopicLoaded(DynamicTopicInfo data) {
        DynamicViewDefaults.onTopicLoaded(this, data);
    }

    @Override
    public void onDynamicLoaded(DynamicInfo data) {
        DynamicViewDefaults.onDynamicLoaded(this, data);
    }

    @Override
    public void onBannerListLoaded(List list) {
        DynamicViewDefaults.onBannerListLoaded(this, list);
    }

    @Override
    public void onLoadStart() {
        DynamicViewDefaults.onLoadStart(this);
    }

    @Override
    public void onItemRefresh(DynamicRecommendInfo data, int position) {
        // refreshItem replaces the cell only while the uid at that position still matches the
        // returned data.
        if (mAdapter != null) {
            mAdapter.refreshItem(data, position);
        }
    }

    @Override
    public void onLoadFinish() {
        DynamicViewDefaults.onLoadFinish(this);
    }

    @Override
    public void onMessageLoaded(String data) {
        DynamicViewDefaults.onMessageLoaded(this, data);
    }

    @Override
    public void onTopicListLoaded(List list) {
        DynamicViewDefaults.onTopicListLoaded(this, list);
    }

    @Override
    public void onResponseLoaded(DynamicResponseInfo data) {
        DynamicViewDefaults.onResponseLoaded(this, data);
    }

    @Override
    public void onLiveItemLoaded(DynamicItemInfo data, int position) {
        DynamicViewDefaults.onLiveItemLoaded(this, data, position);
    }

    @Override
    public void onHeaderListLoaded(List list) {
        DynamicViewDefaults.onHeaderListLoaded(this, list);
    }

    @Override
    public void onEmptyData() {
        DynamicViewDefaults.onEmptyData(this);
    }

    @Override
    public void onRefreshDone() {
        DynamicViewDefaults.onRefreshDone(this);
    }

    @Override
    public void onLiveStateChanged(boolean inRoom, DynamicInfo item) {
        DynamicViewDefaults.onLiveStateChanged(this, inRoom, item);
    }
}
