/*
 * Holds typed references to twenty-three views of the dialog_pk_report_result layout. These
 * include a left and a right set of text views and recycler views, MVP avatar, background and name
 * views, two ConstraintLayout Layer helpers, a guideline and two plain views. Static inflate and
 * bind overloads each end in a ViewDataBinding helper called with this layout resource. They
 * return an instance of this type with every field set once in the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.minevo.mobile.R;

public abstract class DialogPkReportResultBinding extends ViewDataBinding {
  public final AppCompatImageView bg;

  /**
   * A ConstraintLayout Layer groups the views it references so they can be transformed or given a
   * background together. It is not itself a content view.
   */
  public final Layer bottomLayer;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View bottomW;

  public final ConstraintLayout container;

  public final EpoxyRecyclerView leftRv;

  public final EpoxyRecyclerView leftSelfRv;

  public final EpoxyRecyclerView rightRv;

  public final EpoxyRecyclerView rightSelfRv;

  /**
   * A Guideline draws nothing and only positions other views.
   */
  public final Guideline guideline7;

  public final AppCompatImageView leftSelfImg;

  public final AppCompatImageView medly;

  /**
   * A ShapeableImageView, so the avatar is drawn clipped to its shape appearance.
   */
  public final ShapeableImageView mvpAvatar;

  public final AppCompatImageView mvpBg;

  public final Layer topLayer;

  public final View topW;

  public final AppCompatTextView tvLeft;

  public final AppCompatTextView tvLeftPk;

  public final AppCompatTextView tvLeftScore;

  public final AppCompatTextView tvMvpName;

  public final AppCompatTextView tvRight;

  public final AppCompatTextView tvRightPk;

  public final AppCompatTextView tvRightScore;

  public final AppCompatTextView tvTitle;

  /**
   * Subclasses pass views in this order. There are seven text views, four recycler views, four
   * AppCompatImageView fields, two Layers and two plain Views. An argument swapped within any of
   * these groups still compiles and silently attaches a field to the wrong view.
   */
  protected DialogPkReportResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView bg, Layer bottomLayer, View bottomW,
      ConstraintLayout container, EpoxyRecyclerView leftRv, EpoxyRecyclerView leftSelfRv,
      EpoxyRecyclerView rightRv, EpoxyRecyclerView rightSelfRv, Guideline guideline7,
      AppCompatImageView leftSelfImg, AppCompatImageView medly, ShapeableImageView mvpAvatar,
      AppCompatImageView mvpBg, Layer topLayer, View topW, AppCompatTextView tvLeft,
      AppCompatTextView tvLeftPk, AppCompatTextView tvLeftScore, AppCompatTextView tvMvpName,
      AppCompatTextView tvRight, AppCompatTextView tvRightPk, AppCompatTextView tvRightScore,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bottomLayer = bottomLayer;
    this.bottomW = bottomW;
    this.container = container;
    this.leftRv = leftRv;
    this.leftSelfRv = leftSelfRv;
    this.rightRv = rightRv;
    this.rightSelfRv = rightSelfRv;
    this.guideline7 = guideline7;
    this.leftSelfImg = leftSelfImg;
    this.medly = medly;
    this.mvpAvatar = mvpAvatar;
    this.mvpBg = mvpBg;
    this.topLayer = topLayer;
    this.topW = topW;
    this.tvLeft = tvLeft;
    this.tvLeftPk = tvLeftPk;
    this.tvLeftScore = tvLeftScore;
    this.tvMvpName = tvMvpName;
    this.tvRight = tvRight;
    this.tvRightPk = tvRightPk;
    this.tvRightScore = tvRightScore;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. root gives layout parameters, and attachToRoot decides
   * whether the view is added to it.
   */
  public static DialogPkReportResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and not attached, so the caller must place the returned root view itself.
   */
  public static DialogPkReportResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkReportResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPkReportResultBinding>inflateInternal(inflater, R.layout.dialog_pk_report_result, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogPkReportResultBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogPkReportResultBinding>inflateInternal(inflater, R.layout.dialog_pk_report_result, null, false, component);
  }

  /**
   * The view must come from dialog_pk_report_result, since the result is cast to this type.
   */
  public static DialogPkReportResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPkReportResultBinding bind(View view, Object component) {
    return (DialogPkReportResultBinding)bind(component, view, R.layout.dialog_pk_report_result);
  }
}
