/*
 * Holds final references to the three TextViews of activity_coin_recommend_list_item, together
 * with static factories that inflate that layout or wrap a view already inflated from it.
 * Overloads without a component argument add DataBindingUtil.getDefaultComponent() and forward. As
 * a result, every inflate path ends in ViewDataBinding.inflateInternal and every bind path ends in
 * ViewDataBinding.bind, each with this layout's id.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ActivityCoinRecommendListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * All three views are TextViews, so a subclass that passes them in the wrong order still
   * compiles. Only the alphabetical parameter order ties each argument to its field.
   */
  protected ActivityCoinRecommendListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, TextView tvNum, TextView tvRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRecordTime = tvRecordTime;
  }

  @NonNull
  public static ActivityCoinRecommendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoinRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached root, so its layout_ attributes
    // get no parent LayoutParams. Passing a parent to the other overload avoids that.
    return ViewDataBinding.<ActivityCoinRecommendListItemBinding>inflateInternal(inflater, R.layout.activity_coin_recommend_list_item, null, false, component);
  }

  @NonNull
  public static ActivityCoinRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoinRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoinRecommendListItemBinding>inflateInternal(inflater, R.layout.activity_coin_recommend_list_item, parent, attachToParent, component);
  }

  public static ActivityCoinRecommendListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoinRecommendListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_coin_recommend_list_item, the id the
    // lookup uses.
    return (ActivityCoinRecommendListItemBinding)bind(component, view, R.layout.activity_coin_recommend_list_item);
  }
}
