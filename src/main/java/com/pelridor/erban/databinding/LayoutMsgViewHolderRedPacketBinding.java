/*
 * Holds typed references to the LinearLayout root and the tip text view of
 * layout_msg_view_holder_red_packet, and offers static factories for the binding. The overloads
 * without a component argument pass the default DataBindingUtil component to their deprecated
 * twins. Those twins call inflateInternal or ViewDataBinding.bind with this layout's id. A
 * subclass constructor sets the two final fields once.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutMsgViewHolderRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tipText;

  /**
   * rootLayout comes before tipText, and subclass constructors must pass their views in this
   * order.
   */
  protected LayoutMsgViewHolderRedPacketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tipText = tipText;
  }

  @NonNull
  public static LayoutMsgViewHolderRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered on it apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMsgViewHolderRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static LayoutMsgViewHolderRedPacketBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The result is marked nullable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgViewHolderRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the XML. attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<LayoutMsgViewHolderRedPacketBinding>inflateInternal(inflater, R.layout.layout_msg_view_holder_red_packet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMsgViewHolderRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutMsgViewHolderRedPacketBinding>inflateInternal(inflater, R.layout.layout_msg_view_holder_red_packet, null, false, component);
  }

  @Nullable
  @Deprecated
  public static LayoutMsgViewHolderRedPacketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for this layout id has this type.
    return (LayoutMsgViewHolderRedPacketBinding)bind(component, view, R.layout.layout_msg_view_holder_red_packet);
  }
}
