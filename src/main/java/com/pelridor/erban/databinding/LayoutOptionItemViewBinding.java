/*
 * Gives typed access to the arrow ImageView and the left and right TextViews of
 * layout_option_item_view, plus the static factories that inflate or bind the layout. The
 * overloads without a component fill in DataBindingUtil's default component. Inflation then goes
 * through ViewDataBinding.inflateInternal, and binding goes through ViewDataBinding.bind, both
 * with this layout id. The concrete subclass locates the three views and passes them to the
 * protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutOptionItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRightNext;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  /**
   * Arguments arrive in the order ivRightNext, tvLeftText, tvRightText. The two TextViews could be
   * swapped without a compile error.
   */
  protected LayoutOptionItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRightNext, TextView tvLeftText, TextView tvRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRightNext = ivRightNext;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  @NonNull
  public static LayoutOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. When it is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOptionItemViewBinding>inflateInternal(inflater, R.layout.layout_option_item_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so no container owns the returned root.
    return ViewDataBinding.<LayoutOptionItemViewBinding>inflateInternal(inflater, R.layout.layout_option_item_view, null, false, component);
  }

  public static LayoutOptionItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOptionItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the layout id, so this cast assumes the view came from
    // layout_option_item_view.
    return (LayoutOptionItemViewBinding)bind(component, view, R.layout.layout_option_item_view);
  }
}
