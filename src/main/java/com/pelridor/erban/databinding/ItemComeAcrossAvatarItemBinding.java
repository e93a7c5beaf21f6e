/*
 * Abstract binding type for R.layout.item_come_across_avatar_item that holds a single
 * RoundedImageView and offers static bind and inflate factories. The one- and three-argument forms
 * fetch DataBindingUtil's default component and forward to the deprecated forms. Those forms hand
 * the layout id to ViewDataBinding's bind or inflateInternal and cast the result to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;

public abstract class ItemComeAcrossAvatarItemBinding extends ViewDataBinding {
  public final RoundedImageView avatar;

  /**
   * The subclass passes the layout's root view itself as avatar, so this field and the binding
   * root are the same view.
   */
  protected ItemComeAcrossAvatarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  public static ItemComeAcrossAvatarItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemComeAcrossAvatarItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemComeAcrossAvatarItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComeAcrossAvatarItemBinding bind(View view,
      Object component) {
    // Expects a view already inflated from this layout; the layout id selects the binding built
    // for it.
    return (ItemComeAcrossAvatarItemBinding)bind(component, view, R.layout.item_come_across_avatar_item);
  }

  @Deprecated
  public static ItemComeAcrossAvatarItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemComeAcrossAvatarItemBinding)inflateInternal(inflater, R.layout.item_come_across_avatar_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemComeAcrossAvatarItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the view is detached and its root gets no parent layout
    // params.
    return (ItemComeAcrossAvatarItemBinding)inflateInternal(inflater, R.layout.item_come_across_avatar_item, null, false, component);
  }
}
