/*
 * Holds typed handles to the views of the fragment_new_rooms layout and the static bind and
 * inflate entry points for it. The views include a refresh layout, two RecyclerViews, a
 * nested-scroll host, an empty-tip text and their containers. Each handle is passed in by the
 * subclass constructor and kept in a final field. Overloads without a component add
 * DataBindingUtil's default component and forward to the deprecated versions, which call bind or
 * inflateInternal with R.layout.fragment_new_rooms.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.minevo.mobile.R;
import com.minevo.mobile.view.NestedScrollableHost;

public abstract class FragmentNewRoomsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout commonIdContentContainer;

  @NonNull
  public final RecyclerView commonIdRecyclerView;

  /**
   * Receives slot 0 from the implementation, so this field is the layout's root view.
   */
  @NonNull
  public final SmartRefreshLayout rootRefreshLayout;

  @NonNull
  public final NestedScrollableHost countiesItemListContainer;

  @NonNull
  public final RecyclerView countriesRecyclerView;

  @NonNull
  public final AppCompatTextView emptyTipTextView;

  @NonNull
  public final LinearLayoutCompat recyclerViewContainer;

  /**
   * Views are stored in the same order they arrive, and _localFieldCount goes to ViewDataBinding
   * as the observed-field count.
   */
  protected FragmentNewRoomsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout commonIdContentContainer, RecyclerView commonIdRecyclerView,
      SmartRefreshLayout rootRefreshLayout, NestedScrollableHost countiesItemListContainer,
      RecyclerView countriesRecyclerView, AppCompatTextView emptyTipTextView,
      LinearLayoutCompat recyclerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonIdContentContainer = commonIdContentContainer;
    this.commonIdRecyclerView = commonIdRecyclerView;
    this.rootRefreshLayout = rootRefreshLayout;
    this.countiesItemListContainer = countiesItemListContainer;
    this.countriesRecyclerView = countriesRecyclerView;
    this.emptyTipTextView = emptyTipTextView;
    this.recyclerViewContainer = recyclerViewContainer;
  }

  @NonNull
  public static FragmentNewRoomsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewRoomsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view and this layout id and casts the result to this
    // type.
    return (FragmentNewRoomsBinding)bind(component, view, R.layout.fragment_new_rooms);
  }

  @NonNull
  @Deprecated
  public static FragmentNewRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the inflated tree to viewGroup and only taking layout
    // parameters from it.
    return (FragmentNewRoomsBinding)inflateInternal(inflater, R.layout.fragment_new_rooms, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller gets a detached root it must add itself.
    return (FragmentNewRoomsBinding)inflateInternal(inflater, R.layout.fragment_new_rooms, null, false, component);
  }
}
