/*
 * Typed handle to the user apply item layout. It exposes six views as final fields filled once by
 * the constructor: avatarView, the text views applyMsgView, nickView and timeView, a plain
 * centerView and a DrawableTextView confirmButton. The static bind and inflate methods route to
 * the library with R.layout.fragment_user_apply_item and cast the result to this type.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class FragmentUserApplyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyMsgView;

  @NonNull
  public final ImageView avatarView;

  /**
   * Typed only as View, so callers get layout and visibility control here but no widget-specific
   * API without a cast.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final DrawableTextView confirmButton;

  @NonNull
  public final TextView nickView;

  @NonNull
  public final TextView timeView;

  protected FragmentUserApplyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView applyMsgView, ImageView avatarView, View centerView,
      DrawableTextView confirmButton, TextView nickView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyMsgView = applyMsgView;
    this.avatarView = avatarView;
    this.centerView = centerView;
    this.confirmButton = confirmButton;
    this.nickView = nickView;
    this.timeView = timeView;
  }

  @NonNull
  public static FragmentUserApplyItemBinding bind(@NonNull View view) {
    // The default component is null unless set app-wide. The deprecated two-argument form it calls
    // is the path every bind call takes.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserApplyItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentUserApplyItemBinding)bind(bindingComponent, view, R.layout.fragment_user_apply_item);
  }

  @Deprecated
  @NonNull
  public static FragmentUserApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Uses the same layout id as bind, so inflating and binding an existing view yield the same
    // binding type.
    return (FragmentUserApplyItemBinding)inflateInternal(inflater, R.layout.fragment_user_apply_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and attachToRoot false, so the returned root is detached and the caller
    // must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentUserApplyItemBinding)inflateInternal(inflater, R.layout.fragment_user_apply_item, null, false, bindingComponent);
  }
}
