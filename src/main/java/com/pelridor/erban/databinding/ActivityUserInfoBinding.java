/*
 * Gives typed access to the 24 identified views of the user profile layout: a collapsing app bar,
 * a looping pager with its own indicator, custom header and summary views, a second indicator over
 * a ViewPager2, two toolbars, several frame containers and text views. Static inflate and bind
 * methods create or attach the binding for R.layout.activity_user_info. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The protected constructor only stores
 * views that a subclass has already found, and no data is bound through this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.me.user.widget.CustomShapePagerFixIndicator;
import com.minevo.mobile.feature.me.user.widget.UserInfoHeaderView;
import com.minevo.mobile.feature.widget.effect.EffectView;
import com.minevo.mobile.view.usersummaryinfo.UserSummaryInfoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout ctlHomeToolbar;

  @NonNull
  public final DrawableTextView dtSendMsg;

  @NonNull
  public final EffectView effectView;

  @NonNull
  public final FrameLayout findContainer;

  @NonNull
  public final FrameLayout followContainer;

  @NonNull
  public final TextView followTvView;

  @NonNull
  public final ImageView imgGiveGift;

  /**
   * This is the custom indicator type, separate from magicIndicator below, so code that wires
   * pagers must pick the right one of the two.
   */
  @NonNull
  public final CustomShapePagerFixIndicator indicator;

  @NonNull
  public final RelativeLayout layoutGiveGift;

  @NonNull
  public final ConstraintLayout llHome;

  @NonNull
  public final LoopingViewPager loopViewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayoutCompat menuContainer;

  @NonNull
  public final FrameLayout privateChatContainer;

  @NonNull
  public final FrameLayout roomContainer;

  /**
   * This is a plain androidx Toolbar, distinct from the AppToolBar field toolbar below.
   */
  @NonNull
  public final Toolbar tbHfTitle;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final AppCompatTextView tvBannedHint;

  @NonNull
  public final DrawableTextView tvTodayVisit;

  @NonNull
  public final TextView txtGiveGift;

  @NonNull
  public final UserInfoHeaderView userInfoHeaderView;

  @NonNull
  public final UserSummaryInfoView userSummaryInfoView;

  @NonNull
  public final ViewPager2 vpHomeContent;

  /**
   * The 24 views follow in positional order, and several share a type: four FrameLayouts, two
   * TextViews and two DrawableTextViews. A subclass that swaps two of them still compiles but
   * binds the wrong view.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout ctlHomeToolbar, DrawableTextView dtSendMsg,
      EffectView effectView, FrameLayout findContainer, FrameLayout followContainer,
      TextView followTvView, ImageView imgGiveGift, CustomShapePagerFixIndicator indicator,
      RelativeLayout layoutGiveGift, ConstraintLayout llHome, LoopingViewPager loopViewPager,
      MagicIndicator magicIndicator, LinearLayoutCompat menuContainer,
      FrameLayout privateChatContainer, FrameLayout roomContainer, Toolbar tbHfTitle,
      AppToolBar toolbar, AppCompatTextView tvBannedHint, DrawableTextView tvTodayVisit,
      TextView txtGiveGift, UserInfoHeaderView userInfoHeaderView,
      UserSummaryInfoView userSummaryInfoView, ViewPager2 vpHomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ctlHomeToolbar = ctlHomeToolbar;
    this.dtSendMsg = dtSendMsg;
    this.effectView = effectView;
    this.findContainer = findContainer;
    this.followContainer = followContainer;
    this.followTvView = followTvView;
    this.imgGiveGift = imgGiveGift;
    this.indicator = indicator;
    this.layoutGiveGift = layoutGiveGift;
    this.llHome = llHome;
    this.loopViewPager = loopViewPager;
    this.magicIndicator = magicIndicator;
    this.menuContainer = menuContainer;
    this.privateChatContainer = privateChatContainer;
    this.roomContainer = roomContainer;
    this.tbHfTitle = tbHfTitle;
    this.toolbar = toolbar;
    this.tvBannedHint = tvBannedHint;
    this.tvTodayVisit = tvTodayVisit;
    this.txtGiveGift = txtGiveGift;
    this.userInfoHeaderView = userInfoHeaderView;
    this.userSummaryInfoView = userSummaryInfoView;
    this.vpHomeContent = vpHomeContent;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent, false uses parent only for layout params, and a
    // null parent means neither happens.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved until the caller adds
    // it to a hierarchy.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_info layout, and the result is cast
    // to this type.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
