/*
 * Holds typed references to nine views of the dialog_pk_contribution_rank layout. These are a
 * title, a red-camp and a blue-camp pair of label and EpoxyRecyclerView, two linear containers, an
 * image and a guideline. Each inflate and bind overload ends in a ViewDataBinding helper called
 * with that layout resource. That helper returns the concrete subclass with these final fields set
 * once in the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.minevo.mobile.R;

public abstract class DialogPkContributionRankBinding extends ViewDataBinding {
  public final AppCompatImageView appCompatImageView5;

  /**
   * A ConstraintLayout Guideline draws nothing and only positions other views.
   */
  public final Guideline guideline6;

  public final LinearLayoutCompat linearLayoutCompat3;

  public final LinearLayoutCompat linearLayoutCompat4;

  public final EpoxyRecyclerView rvBlueCamp;

  public final EpoxyRecyclerView rvRedCamp;

  public final AppCompatTextView tvBlueCamp;

  public final AppCompatTextView tvRedCamp;

  public final AppCompatTextView tvTitle;

  /**
   * Subclasses pass views in this parameter order. The two recycler views, the three text views
   * and the two linear layouts each share a type. A swapped argument therefore compiles and can
   * silently cross the red and blue sides.
   */
  protected DialogPkContributionRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView5, Guideline guideline6,
      LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4,
      EpoxyRecyclerView rvBlueCamp, EpoxyRecyclerView rvRedCamp, AppCompatTextView tvBlueCamp,
      AppCompatTextView tvRedCamp, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView5 = appCompatImageView5;
    this.guideline6 = guideline6;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.linearLayoutCompat4 = linearLayoutCompat4;
    this.rvBlueCamp = rvBlueCamp;
    this.rvRedCamp = rvRedCamp;
    this.tvBlueCamp = tvBlueCamp;
    this.tvRedCamp = tvRedCamp;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and attachToRoot decides
   * whether the view is added to it.
   */
  public static DialogPkContributionRankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and not attached, so the caller must place the returned root view itself.
   */
  public static DialogPkContributionRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkContributionRankBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPkContributionRankBinding>inflateInternal(inflater, R.layout.dialog_pk_contribution_rank, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogPkContributionRankBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogPkContributionRankBinding>inflateInternal(inflater, R.layout.dialog_pk_contribution_rank, null, false, component);
  }

  /**
   * Only for a view inflated from dialog_pk_contribution_rank, since the result is cast to this
   * subclass.
   */
  public static DialogPkContributionRankBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkContributionRankBinding bind(View view,
      Object component) {
    return (DialogPkContributionRankBinding)bind(component, view, R.layout.dialog_pk_contribution_rank);
  }
}
