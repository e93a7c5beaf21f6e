/*
 * Holds the six views of the link view layout and offers static bind and inflate helpers for
 * item_av_link_view. The views are a rounded image mask, an overlay view, three image views and a
 * name text view. Overloads without a component argument forward DataBindingUtil's default
 * component to the ones that take it. The fields are final and are set once, in the order the
 * protected constructor receives them.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;

public abstract class ItemAvLinkViewBinding extends ViewDataBinding {

  public final RoundedImageView bgMask;

  public final View overlayView;

  public final AppCompatImageView ivMicClose;

  public final AppCompatImageView ivUserAvatar;

  public final AppCompatImageView ivMicSpeak;

  public final AppCompatTextView tvUserName;

  /**
   * ivMicClose, ivUserAvatar and ivMicSpeak share a type, so only the argument order decides which
   * view each field holds.
   */
  protected ItemAvLinkViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView bgMask, View overlayView, AppCompatImageView ivMicClose,
      AppCompatImageView ivUserAvatar, AppCompatImageView ivMicSpeak, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgMask = bgMask;
    this.overlayView = overlayView;
    this.ivMicClose = ivMicClose;
    this.ivUserAvatar = ivUserAvatar;
    this.ivMicSpeak = ivMicSpeak;
    this.tvUserName = tvUserName;
  }

  public static ItemAvLinkViewBinding bind(View view) {
    // Delegates to the component overload, which binds an already inflated view rather than
    // inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAvLinkViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root may be null, and the inflated views are added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvLinkViewBinding bind(View view, Object component) {
    return (ItemAvLinkViewBinding) bind(component, view, R.layout.item_av_link_view);
  }

  @Deprecated
  public static ItemAvLinkViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the binding built for this layout id is an ItemAvLinkViewBinding.
    return (ItemAvLinkViewBinding) inflateInternal(inflater, R.layout.item_av_link_view, root, attachToRoot, component);
  }

  public static ItemAvLinkViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvLinkViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, which leaves the caller to add the views.
    return (ItemAvLinkViewBinding) inflateInternal(inflater, R.layout.item_av_link_view, null, false, component);
  }
}
