/*
 * Gives typed access to the icon image and label text of layout_vote_btn, with static factories
 * that inflate that layout or wrap a view already inflated from it. Every factory passes the
 * layout id to a ViewDataBinding helper. A concrete subclass sets both final fields during
 * construction.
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

public abstract class LayoutVoteBtnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  protected LayoutVoteBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @NonNull
  public static LayoutVoteBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the view is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding machinery picks the concrete subclass for this layout id and returns it
    // typed as this class.
    return ViewDataBinding.<LayoutVoteBtnBinding>inflateInternal(inflater, R.layout.layout_vote_btn, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoteBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVoteBtnBinding>inflateInternal(inflater, R.layout.layout_vote_btn, null, false, component);
  }

  public static LayoutVoteBtnBinding bind(@NonNull View view) {
    // The view must be the root of layout_vote_btn; the cast assumes the binding returned belongs
    // to this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoteBtnBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVoteBtnBinding)bind(component, view, R.layout.layout_vote_btn);
  }
}
