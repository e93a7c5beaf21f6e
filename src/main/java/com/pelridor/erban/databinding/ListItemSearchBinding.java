/*
 * Exposes the views of the list_item_search layout as public final fields, assigned once in the
 * protected constructor, and supplies static factories. inflate creates the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. The overloads
 * that take no component use DataBindingUtil's default and forward to the deprecated ones, so all
 * factories end at the same layout id.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;

public abstract class ListItemSearchBinding extends ViewDataBinding {
  
  public final AppCompatImageView icon;
  
  @NonNull
  public final ConstraintLayout rootLayout;
  
  public final TextView primaryText;
  
  public final TextView secondaryText;
  
  public final FrameLayout frameContainer;
  
  public final AppCompatTextView appText;
  
  public final DrawableTextView drawableText;
  
  public final SVGAImageView svgaView;
  
  /**
   * Takes each view already cast to its widget type. The order of the parameters fixes which view
   * lands in which field, so a subclass must pass them in exactly this order.
   */
  protected ListItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ConstraintLayout rootLayout, TextView primaryText,
      TextView secondaryText, FrameLayout frameContainer, AppCompatTextView appText,
      DrawableTextView drawableText, SVGAImageView svgaView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.frameContainer = frameContainer;
    this.appText = appText;
    this.drawableText = drawableText;
    this.svgaView = svgaView;
  }
  
  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. With attachToRoot true the row is added
    // to root; otherwise root only provides layout parameters when non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSearchBinding>inflateInternal(inflater, R.layout.list_item_search, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSearchBinding>inflateInternal(inflater, R.layout.list_item_search, null, false, component);
  }
  
  public static ListItemSearchBinding bind(@NonNull View view) {
    // Uses the default component. The result is cast to this type, so the view should come from
    // list_item_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ListItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemSearchBinding)bind(component, view, R.layout.list_item_search);
  }
}
