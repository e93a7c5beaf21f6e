/*
 * Declares the view handles for the activity_personal_label layout and one bindable variable,
 * isCharm, with static factories that inflate that layout or wrap an inflated view. Three
 * LabelsView groups, a TagFlowLayout, a toolbar and four TextViews are set once in the
 * constructor. setIsCharm is abstract, so the subclass decides what a new value does. mIsCharm
 * holds whatever the subclass stores, and getIsCharm reads it back.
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

import com.donkingliang.labels.LabelsView;
import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityPersonalLabelBinding extends ViewDataBinding {
  @NonNull
  public final LabelsView labelsCharm;

  @NonNull
  public final LabelsView labelsFeatures;

  @NonNull
  public final LabelsView labelsInterest;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvFeatures;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView userLabelTitle;

  /**
   * Boxed so it can be null. It is null until a value is set, and the subclass treats null as
   * false when binding.
   */
  protected Boolean mIsCharm;

  /**
   * The subclass supplies every view from its mapped bindings array. The references never change
   * after this.
   */
  protected ActivityPersonalLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelsView labelsCharm, LabelsView labelsFeatures, LabelsView labelsInterest,
      TagFlowLayout tagFlowLayout, AppToolBar toolbar, TextView tvCharm, TextView tvFeatures,
      TextView tvInterest, TextView userLabelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelsCharm = labelsCharm;
    this.labelsFeatures = labelsFeatures;
    this.labelsInterest = labelsInterest;
    this.tagFlowLayout = tagFlowLayout;
    this.toolbar = toolbar;
    this.tvCharm = tvCharm;
    this.tvFeatures = tvFeatures;
    this.tvInterest = tvInterest;
    this.userLabelTitle = userLabelTitle;
  }

  /**
   * The implementation in this package stores the value and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setIsCharm(@Nullable Boolean isCharm);

  @Nullable
  public Boolean getIsCharm() {
    return mIsCharm;
  }

  @NonNull
  public static ActivityPersonalLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot decides whether the inflated tree is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, passing
    // R.layout.activity_personal_label so that inflateInternal creates the matching concrete
    // binding.
    return (ActivityPersonalLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPersonalLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_label, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_personal_label, using the default component.
   */
  public static ActivityPersonalLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalLabelBinding)bind(component, view, R.layout.activity_personal_label);
  }
}
