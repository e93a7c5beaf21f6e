/*
 * Declares the view handles and one bindable Boolean for R.layout.dialog_bottom_personal_label,
 * plus static factories that inflate that layout or attach to an already inflated view through the
 * ViewDataBinding base. Callers get an instance from inflate or bind and then call setIsCharm. The
 * concrete subclass stores that value and turns it into view visibility.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.minevo.mobile.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class DialogBottomPersonalLabelBinding extends ViewDataBinding {
  @NonNull
  public final LabelsView featureLabels;

  @NonNull
  public final LabelsView interestLabels;

  @NonNull
  public final LabelsView charmLabels;

  @NonNull
  public final TagFlowLayout labelsFlow;

  @NonNull
  public final TextView charmText;

  @NonNull
  public final TextView featuresText;

  @NonNull
  public final TextView interestText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected Boolean mIsCharm;

  protected DialogBottomPersonalLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelsView featureLabels, LabelsView interestLabels,
      LabelsView charmLabels, TagFlowLayout labelsFlow, TextView charmText, TextView featuresText,
      TextView interestText, TextView titleText) {
    // _localFieldCount is the number of observable fields watched; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.featureLabels = featureLabels;
    this.interestLabels = interestLabels;
    this.charmLabels = charmLabels;
    this.labelsFlow = labelsFlow;
    this.charmText = charmText;
    this.featuresText = featuresText;
    this.interestText = interestText;
    this.titleText = titleText;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule a rebind that reaches the
   * views.
   */
  public abstract void setIsCharm(@Nullable Boolean isCharm);

  @Nullable
  public Boolean getIsCharm() {
    return mIsCharm;
  }

  @NonNull
  public static DialogBottomPersonalLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component from DataBindingUtil;
    // attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomPersonalLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomPersonalLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_bottom_personal_label and returns the binding the
    // data binding library creates for it.
    return ViewDataBinding.<DialogBottomPersonalLabelBinding>inflateInternal(inflater, R.layout.dialog_bottom_personal_label, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBottomPersonalLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view itself.
    return ViewDataBinding.<DialogBottomPersonalLabelBinding>inflateInternal(inflater, R.layout.dialog_bottom_personal_label, null, false, component);
  }

  public static DialogBottomPersonalLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomPersonalLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under R.layout.dialog_bottom_personal_label and casts it to
    // this type.
    return (DialogBottomPersonalLabelBinding)bind(component, view, R.layout.dialog_bottom_personal_label);
  }
}
