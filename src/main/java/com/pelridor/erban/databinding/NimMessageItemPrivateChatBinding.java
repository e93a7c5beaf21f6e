/*
 * Abstract binding for the nim_message_item_private_chat layout that holds its DrawableTextView as
 * contentText and offers static bind and inflate entry points. The three non-deprecated overloads
 * fetch DataBindingUtil's default component and forward to deprecated overloads that take an
 * explicit component. Those call ViewDataBinding's bind or inflateInternal with this layout id and
 * cast the result to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class NimMessageItemPrivateChatBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView contentText;

  /**
   * Called by the generated subclass once it has mapped the views; the shown subclass passes 0 for
   * _localFieldCount, so no observable fields are tracked.
   */
  protected NimMessageItemPrivateChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static NimMessageItemPrivateChatBinding bind(@NonNull View view) {
    // The view is expected to be the root of this layout; the default component is null unless one
    // has been registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimMessageItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimMessageItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimMessageItemPrivateChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (NimMessageItemPrivateChatBinding)bind(component, view, R.layout.nim_message_item_private_chat);
  }

  @NonNull
  @Deprecated
  public static NimMessageItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return (NimMessageItemPrivateChatBinding)inflateInternal(inflater, R.layout.nim_message_item_private_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NimMessageItemPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root view to a
    // container itself.
    return (NimMessageItemPrivateChatBinding)inflateInternal(inflater, R.layout.nim_message_item_private_chat, null, false, component);
  }
}
