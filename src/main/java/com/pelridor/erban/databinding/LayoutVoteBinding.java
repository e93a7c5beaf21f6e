/*
 * Gives typed access to four option text views of layout_vote, and offers static factories that
 * inflate the layout or wrap an existing view from it. All factories end in ViewDataBinding
 * helpers with that layout id. A concrete subclass assigns the four final fields during
 * construction.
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

public abstract class LayoutVoteBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the bindings array, not slot 0.
   */
  @NonNull
  public final TextView optionOneText;

  /**
   * Filled from slot 0 of the bindings array.
   */
  @NonNull
  public final TextView optionTwoText;

  @NonNull
  public final TextView optionThreeText;

  @NonNull
  public final TextView optionFourText;

  protected LayoutVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView optionOneText, TextView optionTwoText, TextView optionThreeText,
      TextView optionFourText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionOneText = optionOneText;
    this.optionTwoText = optionTwoText;
    this.optionThreeText = optionThreeText;
    this.optionFourText = optionFourText;
  }

  @NonNull
  public static LayoutVoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVoteBinding>inflateInternal(inflater, R.layout.layout_vote, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutVoteBinding>inflateInternal(inflater, R.layout.layout_vote, null, false, component);
  }

  public static LayoutVoteBinding bind(@NonNull View view) {
    // The view must be a root of layout_vote; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVoteBinding)bind(component, view, R.layout.layout_vote);
  }
}
