/*
 * Gives typed access to the single TextView of layout_online_empty, plus the static factories that
 * inflate or bind the layout. The overloads without a component fill in DataBindingUtil's default
 * component. Inflation then goes through ViewDataBinding.inflateInternal, and binding goes through
 * ViewDataBinding.bind, both with this layout id. The concrete subclass locates the view and
 * passes it to the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutOnlineEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRoomAdminEmpty;

  /**
   * Receives the view that the subclass has already located, and keeps it for the binding's
   * lifetime.
   */
  protected LayoutOnlineEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRoomAdminEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoomAdminEmpty = tvRoomAdminEmpty;
  }

  @NonNull
  public static LayoutOnlineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. When it is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOnlineEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOnlineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOnlineEmptyBinding>inflateInternal(inflater, R.layout.layout_online_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOnlineEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<LayoutOnlineEmptyBinding>inflateInternal(inflater, R.layout.layout_online_empty, null, false, component);
  }

  public static LayoutOnlineEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOnlineEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by the layout id, so the cast assumes the view was inflated from
    // layout_online_empty.
    return (LayoutOnlineEmptyBinding)bind(component, view, R.layout.layout_online_empty);
  }
}
