/*
 * Holds final references to the ten views of the activity_come_across_match layout, including a
 * CardStackView and a field typed only as View. Static factories inflate that layout or wrap a
 * view already inflated from it. Overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding with the fixed layout id. A concrete subclass locates the views and passes them
 * through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.acrossmatching.across.slide.CardStackView;

public abstract class ActivityComeAcrossMatchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final DrawableTextView dtRandomRoom;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View guideAnchor;

  @NonNull
  public final ImageView ivStartChat;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView myMatches;

  @NonNull
  public final ImageView skipBtn;

  @NonNull
  public final AppToolBar toolbar;

  /**
   * Four parameters are ImageView and two are LinearLayout, so swapping two of the same type still
   * compiles. The parameters follow the fields' alphabetical order.
   */
  protected ActivityComeAcrossMatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnContainer, CardStackView cardStackView,
      DrawableTextView dtRandomRoom, View guideAnchor, ImageView ivStartChat, ImageView likeBtn,
      LinearLayout llEmpty, ImageView myMatches, ImageView skipBtn, AppToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContainer = btnContainer;
    this.cardStackView = cardStackView;
    this.dtRandomRoom = dtRandomRoom;
    this.guideAnchor = guideAnchor;
    this.ivStartChat = ivStartChat;
    this.likeBtn = likeBtn;
    this.llEmpty = llEmpty;
    this.myMatches = myMatches;
    this.skipBtn = skipBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityComeAcrossMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComeAcrossMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached root, whose layout_ attributes are
    // not applied until it is added to a parent.
    return ViewDataBinding.<ActivityComeAcrossMatchBinding>inflateInternal(inflater, R.layout.activity_come_across_match, null, false, component);
  }

  @NonNull
  public static ActivityComeAcrossMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComeAcrossMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityComeAcrossMatchBinding>inflateInternal(inflater, R.layout.activity_come_across_match, parent, attachToParent, component);
  }

  public static ActivityComeAcrossMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComeAcrossMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_come_across_match, the id the lookup uses.
    return (ActivityComeAcrossMatchBinding)bind(component, view, R.layout.activity_come_across_match);
  }
}
