/*
 * Holds typed references to the avatar image, nickname text, tip text and LinearLayout root of
 * layout_msg_view_holder_online, and offers static factories for the binding. Each overload
 * without a component argument passes DataBindingUtil's default component to a deprecated
 * overload. That overload calls inflateInternal or ViewDataBinding.bind with this layout's id. A
 * subclass constructor fills the four final view fields once.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutMsgViewHolderOnlineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView tipText;

  /**
   * Parameter order here decides the order in which a subclass must pass its located views:
   * avatar, rootLayout, nick, tipText.
   */
  protected LayoutMsgViewHolderOnlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, LinearLayout rootLayout, TextView nick,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.rootLayout = rootLayout;
    this.nick = nick;
    this.tipText = tipText;
  }

  @NonNull
  public static LayoutMsgViewHolderOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered on it take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMsgViewHolderOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree: no parent is given and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static LayoutMsgViewHolderOnlineBinding bind(@NonNull View view) {
    // Works only for a view inflated from layout_msg_view_holder_online. The result is marked
    // nullable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgViewHolderOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_msg_view_holder_online into the given parent, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutMsgViewHolderOnlineBinding>inflateInternal(inflater, R.layout.layout_msg_view_holder_online, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMsgViewHolderOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent variant of the call above.
    return ViewDataBinding.<LayoutMsgViewHolderOnlineBinding>inflateInternal(inflater, R.layout.layout_msg_view_holder_online, null, false, component);
  }

  @Nullable
  @Deprecated
  public static LayoutMsgViewHolderOnlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (LayoutMsgViewHolderOnlineBinding)bind(component, view, R.layout.layout_msg_view_holder_online);
  }
}
