/*
 * Gives typed access to the views of the view_mine_agency layout: a header image, a title text,
 * three framed rounded-image slots and a StackLayout. Callers get an instance only through the
 * static inflate and bind methods. The short forms pass DataBindingUtil's default component to the
 * component-taking forms, which either inflate the layout through ViewDataBinding.inflateInternal
 * or attach to a view that is already inflated. The constructor is protected, so instances come
 * from a concrete subclass that looks up the views and hands them in.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.view.StackLayout;

public abstract class ViewMineAgencyBinding extends ViewDataBinding {
  public final AppCompatImageView headerImage;

  public final AppCompatTextView titleText;

  public final FrameLayout top1Container;

  public final RoundedImageView top1Image;

  public final FrameLayout top2Container;

  public final RoundedImageView top2Image;

  public final FrameLayout top3Container;

  public final RoundedImageView top3Image;

  public final StackLayout stackLayout;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The view arguments
   * are stored as given in final fields, so they cannot be replaced later.
   */
  protected ViewMineAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerImage, AppCompatTextView titleText, FrameLayout top1Container,
      RoundedImageView top1Image, FrameLayout top2Container, RoundedImageView top2Image,
      FrameLayout top3Container, RoundedImageView top3Image, StackLayout stackLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.top1Container = top1Container;
    this.top1Image = top1Image;
    this.top2Container = top2Container;
    this.top2Image = top2Image;
    this.top3Container = top3Container;
    this.top3Image = top3Image;
    this.stackLayout = stackLayout;
  }

  public static ViewMineAgencyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; with true it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMineAgencyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMineAgencyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineAgencyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate overload ends here or in the next method, so the layout id is named only in
    // the three component-taking methods.
    return ViewDataBinding.<ViewMineAgencyBinding>inflateInternal(inflater, R.layout.view_mine_agency, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewMineAgencyBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false give a detached view with no layout parameters from a parent.
    return ViewDataBinding.<ViewMineAgencyBinding>inflateInternal(inflater, R.layout.view_mine_agency, null, false, component);
  }

  @Deprecated
  public static ViewMineAgencyBinding bind(View view, Object component) {
    // Binds a view that was already inflated from view_mine_agency instead of inflating a new one;
    // the result is cast to this binding type.
    return (ViewMineAgencyBinding)bind(component, view, R.layout.view_mine_agency);
  }
}
