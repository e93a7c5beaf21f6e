/*
 * Holds typed references to ten views of the dress-up mall common activity layout and gives static
 * ways to get an instance, either by inflating R.layout.activity_dress_up_mall_common or by
 * binding a view that is already inflated. Every public path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The concrete
 * subclass fills the fields from the array of mapped views. Overloads that take no component
 * argument pass DataBindingUtil.getDefaultComponent(). A caller therefore only chooses between
 * inflating and binding, and whether to attach the result to a parent.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.svga.SVGALifecycleImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.UserAvatarHeadWearView;
import com.minevo.mobile.feature.widget.effect.EffectView;

public abstract class ActivityDressUpMallCommonBinding extends ViewDataBinding {
  /**
   * Receives the view whose layout id is appCompatImageView2; the subclass puts it in slot 1.
   */
  public final AppCompatImageView imageView;

  public final AppCompatImageView bg;

  public final AppCompatButton btnRecharge;

  public final EffectView effectView;

  public final SVGALifecycleImageView sivEntrance;

  public final TabLayout tabLayout;

  public final AppToolBar toolbar;

  public final AppCompatTextView tvBalance;

  public final UserAvatarHeadWearView userAvatarHeadWearView;

  public final ViewPager2 viewPager2;

  /**
   * Only subclasses can call this. The component, root and local field count go to
   * ViewDataBinding, and each view is stored exactly as passed.
   */
  protected ActivityDressUpMallCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView,
      AppCompatImageView bg, AppCompatButton btnRecharge,
      EffectView effectView, SVGALifecycleImageView sivEntrance, TabLayout tabLayout, AppToolBar toolbar,
      AppCompatTextView tvBalance,
      UserAvatarHeadWearView userAvatarHeadWearView, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.bg = bg;
    this.btnRecharge = btnRecharge;
    this.effectView = effectView;
    this.sivEntrance = sivEntrance;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.userAvatarHeadWearView = userAvatarHeadWearView;
    this.viewPager2 = viewPager2;
  }

  @Deprecated
  public static ActivityDressUpMallCommonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, LayoutInflater adds the inflated root to parent. With false,
    // parent only supplies layout params.
    return ViewDataBinding.<ActivityDressUpMallCommonBinding>inflateInternal(inflater, R.layout.activity_dress_up_mall_common, parent, attachToParent, component);
  }

  public static ActivityDressUpMallCommonBinding inflate(LayoutInflater inflater) {
    // Chains to the component overload, which inflates with a null parent and attachToParent
    // false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDressUpMallCommonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDressUpMallCommonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDressUpMallCommonBinding bind(View view, Object component) {
    // The cast relies on the base bind returning a binding for this layout id.
    return (ActivityDressUpMallCommonBinding)bind(component, view, R.layout.activity_dress_up_mall_common);
  }

  @Deprecated
  public static ActivityDressUpMallCommonBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityDressUpMallCommonBinding>inflateInternal(inflater, R.layout.activity_dress_up_mall_common, null, false, component);
  }
}
