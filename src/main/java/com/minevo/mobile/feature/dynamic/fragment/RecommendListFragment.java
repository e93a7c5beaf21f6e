/*
 * Shows recommended users in a three-column grid and loads the list through the presenter on first
 * lazy load, on reload, and when the refresh control is tapped. A tap on the refresh control spins
 * its icon and blocks further taps until showRecommendList delivers data; that callback stops the
 * spin, unblocks the control and passes the list to dealResponse. Tapping an item opens that
 * user's profile. Tapping a child view opens the user's room, starts a private chat, or asks the
 * presenter to support the item, and the updated item comes back through showRecommendInfo at the
 * same position.
 */
package com.minevo.mobile.feature.dynamic.fragment;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.NimUIKit;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.DynamicRecommendInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpListFragment;
import com.minevo.mobile.contract.presenter.DynamicPresenter;
import com.minevo.mobile.feature.dynamic.adapter.DynamicRecommendListAdapter;
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity;
import com.minevo.mobile.room.avroom.other.RoomLauncher;

import java.util.List;

import app.ui.view.DynamicView;

@CreatePresenter(DynamicPresenter.class)
public class RecommendListFragment extends BaseMvpListFragment<DynamicRecommendListAdapter, DynamicView, DynamicPresenter> implements DynamicView {

  /**
   * Refresh control found in initMyView; it stays unclickable while a refresh request is pending.
   */
  private View transformLayout;
  private ImageView transformIcon;

  private void stopTransformAnimation() {
    if (transformIcon != null) {
      transformIcon.clearAnimation();
    }
  }

  /**
   * Blocking clicks here keeps a second tap from starting another request and restarting the spin
   * before the first answer arrives.
   */
  private void onRefreshClick(View v) {
    startTransformAnimation();
    transformLayout.setClickable(false);
    getMvpPresenter().loadRecommendList();
  }

  public static RecommendListFragment newInstance() {
    return new RecommendListFragment();
  }

  private void startTransformAnimation() {
    // A fresh rotation is loaded on every tap and runs until stopTransformAnimation clears it from
    // the icon.
    Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate_fast_anim);
    rotate.setInterpolator(new AccelerateDecelerateInterpolator());
    transformIcon.startAnimation(rotate);
  }

  @Override
  protected DynamicRecommendListAdapter initAdapter() {
    return new DynamicRecommendListAdapter();
  }

  @Override
  public void showRecommendInfo(DynamicRecommendInfo recommendInfo, int position) {
    if (mAdapter != null) {
      // The position is the one that was passed to supportRecommend, so only that grid cell is
      // redrawn.
      mAdapter.updateItem(recommendInfo, position);
    }
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.layout_dynamic_recommend_list;
  }

  @Override
  protected void initClickListener() {
    mAdapter.setOnItemClickListener(this);
    mAdapter.setOnItemChildClickListener(this);
    // This needs transformLayout already assigned by initMyView; if it is still null,
    // setOnClickListener throws.
    transformLayout.setOnClickListener(this::onRefreshClick);
  }

  @Override
  protected RecyclerView.LayoutManager initManager() {
    return new GridLayoutManager(mContext, 3);
  }

  @Override
  protected void initMyView() {
    setClickReload(false);
    // With nested scrolling off, the grid does not take part in nested scrolling with an enclosing
    // scrolling parent.
    rvList.setNestedScrollingEnabled(false);

    transformLayout = mView.findViewById(R.id.ll_transform);
    transformIcon = mView.findViewById(R.id.iv_transform);
  }

  @Override
  public void showRecommendList(List<DynamicRecommendInfo> recommendInfos) {
    stopTransformAnimation();
    // Re-enabling here is what lets the next refresh tap through.
    transformLayout.setClickable(true);
    dealResponse(recommendInfos);
  }

  @Override
  public void onDestroy() {
    // 停止动画
    stopTransformAnimation();

    super.onDestroy();
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Guards the index into the adapter data, so a click on an empty list does nothing.
    if (isNotEmpty()) {
      DynamicRecommendInfo recommendInfo = mAdapter.getData().get(position);
      if (view.getId() == R.id.ll_onlive) {
        // 进入房间
        RoomLauncher.openRoom(mContext, recommendInfo.getRoomUid(), recommendInfo.getRoomType());
      } else if (view.getId() == R.id.dt_send_msg) {
        // 发私信
        NimUIKit.startP2PSession(mContext, String.valueOf(recommendInfo.getUid()), recommendInfo.getNick());
      } else {
        // Any other clickable child counts as a support action, and its result returns through
        // showRecommendInfo.
        getMvpPresenter().supportRecommend(recommendInfo, position);
      }
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (isNotEmpty()) {
      DynamicRecommendInfo recommendInfo = mAdapter.getData().get(position);
      UserInfoActivity.start(mContext, recommendInfo.getUid());
    }
  }

  @Override
  protected void onLazyLoadData() {
    showLoading();
    getMvpPresenter().loadRecommendList();
  }

  @Override
  public void onReloadData() {
    showLoading();
    getMvpPresenter().loadRecommendList();
  }
}
