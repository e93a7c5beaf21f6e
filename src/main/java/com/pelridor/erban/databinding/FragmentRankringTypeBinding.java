/*
 * Abstract binding type for R.layout.fragment_rankring_type that exposes its MagicIndicator and
 * RtlViewPager as public final fields and offers static factories to build one. The short bind and
 * inflate overloads fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads pass the layout id to ViewDataBinding's bind or inflateInternal and
 * cast the returned binding to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelridor.xchat_framework.widget.rtlviewparger.RtlViewPager;
import com.minevo.mobile.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentRankringTypeBinding extends ViewDataBinding {
  public final MagicIndicator rankingIndicator;

  public final RtlViewPager rankingViewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass in this package passes 0
   * because it observes no fields.
   */
  protected FragmentRankringTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator rankingIndicator, RtlViewPager rankingViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingIndicator = rankingIndicator;
    this.rankingViewPager = rankingViewPager;
  }

  public static FragmentRankringTypeBinding bind(View view) {
    // bind wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRankringTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRankringTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankringTypeBinding bind(View view,
      Object component) {
    return (FragmentRankringTypeBinding)bind(component, view, R.layout.fragment_rankring_type);
  }

  @Deprecated
  public static FragmentRankringTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the new view is added to root; either way root, when given,
    // supplies layout params for the inflated root.
    return (FragmentRankringTypeBinding)inflateInternal(inflater, R.layout.fragment_rankring_type, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentRankringTypeBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the view stays detached and LayoutInflater builds
    // no parent layout params for its root.
    return (FragmentRankringTypeBinding)inflateInternal(inflater, R.layout.fragment_rankring_type, null, false, component);
  }
}
