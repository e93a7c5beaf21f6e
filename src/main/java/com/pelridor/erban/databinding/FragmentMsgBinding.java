/*
 * Holds typed handles to the views of the fragment_msg layout and the static entry points that
 * create a binding for it. The subclass constructor receives each view already looked up and
 * stores it in a final field, so callers reach views through these fields instead of searching the
 * tree. bind attaches to a view tree that already exists, and inflate builds a new tree from
 * R.layout.fragment_msg. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class FragmentMsgBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView clearMessageImageView;

  @NonNull
  public final AppCompatImageView topBackgroundImageView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView friendTextView;

  @NonNull
  public final AppCompatTextView likeTextView;

  @NonNull
  public final AppCompatTextView messageTitleTextView;

  @NonNull
  public final AppCompatTextView strangersTextView;

  @NonNull
  public final AppCompatTextView visitorsTextView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks; the implementation passes 0. Each view argument is stored in the field of the same
   * name.
   */
  protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView clearMessageImageView,
      AppCompatImageView topBackgroundImageView, LinearLayoutCompat linearLayout,
      ConstraintLayout rootLayout, AppCompatTextView friendTextView,
      AppCompatTextView likeTextView, AppCompatTextView messageTitleTextView,
      AppCompatTextView strangersTextView, AppCompatTextView visitorsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.clearMessageImageView = clearMessageImageView;
    this.topBackgroundImageView = topBackgroundImageView;
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
    this.friendTextView = friendTextView;
    this.likeTextView = likeTextView;
    this.messageTitleTextView = messageTitleTextView;
    this.strangersTextView = strangersTextView;
    this.visitorsTextView = visitorsTextView;
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View view) {
    // Supplies the default component and delegates, so both bind overloads end in the
    // ViewDataBinding.bind call below.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this view and layout id, and the result is
    // cast to this type.
    return (FragmentMsgBinding)bind(component, view, R.layout.fragment_msg);
  }

  @NonNull
  @Deprecated
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to viewGroup or only uses it for
    // layout parameters.
    return (FragmentMsgBinding)inflateInternal(inflater, R.layout.fragment_msg, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is not attached, so the caller must
    // add it to a hierarchy.
    return (FragmentMsgBinding)inflateInternal(inflater, R.layout.fragment_msg, null, false, component);
  }
}
