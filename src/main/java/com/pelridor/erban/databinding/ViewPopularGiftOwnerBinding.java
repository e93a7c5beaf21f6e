/*
 * Wraps the view_popular_gift_owner layout and exposes its avatar image. The one- and
 * three-argument inflate and the one-argument bind supply DataBindingUtil's default component and
 * forward to the deprecated component-taking methods. Those methods inflate
 * R.layout.view_popular_gift_owner through inflateInternal or bind an existing view. The protected
 * constructor stores the image a concrete subclass finds.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ViewPopularGiftOwnerBinding extends ViewDataBinding {
  public final AppCompatImageView avatarImage;

  /**
   * Only the avatar image is exposed here; the subclass holds the layout's other view privately.
   */
  protected ViewPopularGiftOwnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  public static ViewPopularGiftOwnerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPopularGiftOwnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewPopularGiftOwnerBinding bind(View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPopularGiftOwnerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewPopularGiftOwnerBinding>inflateInternal(inflater, R.layout.view_popular_gift_owner, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewPopularGiftOwnerBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<ViewPopularGiftOwnerBinding>inflateInternal(inflater, R.layout.view_popular_gift_owner, null, false, component);
  }

  @Deprecated
  public static ViewPopularGiftOwnerBinding bind(View view, Object component) {
    return (ViewPopularGiftOwnerBinding)bind(component, view, R.layout.view_popular_gift_owner);
  }
}
