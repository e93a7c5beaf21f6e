/*
 * Static inflate and bind overloads give callers this binding for the fragment_user_dress_up
 * layout. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated forms, which call inflateInternal or bind with the layout id and cast the result. The
 * one-argument inflate passes no parent and does not attach.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.dressupmall.user.UserDressUpOptionView;

/**
 * Holder for the two views of layout fragment_user_dress_up, set once in the constructor. The
 * LinearLayoutCompat root has no public field here.
 */
public abstract class FragmentUserDressUpBinding extends ViewDataBinding {
  @NonNull
  public final UserDressUpOptionView optionView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * optionView comes before recyclerView by name, the reverse of their slot order in the
   * implementation.
   */
  protected FragmentUserDressUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UserDressUpOptionView optionView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionView = optionView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentUserDressUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserDressUpBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view is the root of an inflated fragment_user_dress_up, since
    // bind picks the binding class registered for that layout id.
    return (FragmentUserDressUpBinding)bind(bindingComponent, view, R.layout.fragment_user_dress_up);
  }

  @Deprecated
  @NonNull
  public static FragmentUserDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root, and the returned binding
    // still wraps the layout's own root.
    return (FragmentUserDressUpBinding)inflateInternal(inflater, R.layout.fragment_user_dress_up, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentUserDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's layout_ attributes are dropped and default layout params apply.
    return (FragmentUserDressUpBinding)inflateInternal(inflater, R.layout.fragment_user_dress_up, null, false, bindingComponent);
  }
}
