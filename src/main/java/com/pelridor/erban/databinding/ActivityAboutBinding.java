/*
 * Declares the binding for the about screen layout: four public final view fields (slogan text,
 * logo image, toolbar, versions text) that the constructor fills once, plus static factories that
 * either inflate R.layout.activity_about or bind a view that is already inflated. The inflate and
 * bind overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take one. Those overloads hand the layout id to
 * ViewDataBinding. ActivityAboutBindingImpl supplies the actual views.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  public final TextView aboutSlogan;

  public final ShapeableImageView imgAboutLogo;

  public final AppToolBar toolbar;

  public final TextView versions;

  /**
   * Only subclasses call this. _localFieldCount is the number of observable fields the binding
   * watches, and each view argument arrives already cast by the subclass from its slot array.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutSlogan, ShapeableImageView imgAboutLogo, AppToolBar toolbar,
      TextView versions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutSlogan = aboutSlogan;
    this.imgAboutLogo = imgAboutLogo;
    this.toolbar = toolbar;
    this.versions = versions;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_about with root as its parent. With attachToRoot false, root only supplies
    // layout params and the returned view is not added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated view is returned detached and gets no layout params from
    // a parent.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(View view, Object component) {
    // The result of ViewDataBinding.bind is cast, so the view must come from activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
