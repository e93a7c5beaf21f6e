/*
 * Holds typed references to the views of the fragment_country_room_list layout: a refresh wrapper,
 * a content container, a list, an empty-state text and a text view with a drawable, plus the root.
 * The constructor assigns each final field once. The static factories inflate that layout or
 * attach to an inflated root, resolving through the base class with this layout's resource id. The
 * shorter overloads forward the default binding component to the deprecated ones.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.minevo.mobile.R;

public abstract class FragmentCountryRoomListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emptyTipTextView;

  @NonNull
  public final com.qualerix.androidx.widget.DrawableTextView findMoreCountry;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout swipeRefreshLayout;

  /**
   * Unlike the list-item binding, this one exposes the root as a public field. The subclass fills
   * it from slot 0 of the bindings array.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The parameter order here fixes the order of casts in the subclass. Changing one without the
   * other assigns views to the wrong fields.
   */
  protected FragmentCountryRoomListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentContainer, RecyclerView recyclerView,
      SmartRefreshLayout swipeRefreshLayout, AppCompatTextView emptyTipTextView,
      DrawableTextView findMoreCountry, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyTipTextView = emptyTipTextView;
    this.findMoreCountry = findMoreCountry;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FragmentCountryRoomListBinding bind(@NonNull View view) {
    // Uses the globally registered component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCountryRoomListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryRoomListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_country_room_list layout. The lookup goes by
    // that layout id before the cast narrows the result.
    return (FragmentCountryRoomListBinding)bind(component, view, R.layout.fragment_country_room_list);
  }

  @Deprecated
  @NonNull
  public static FragmentCountryRoomListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Otherwise root only supplies
    // layout params.
    return (FragmentCountryRoomListBinding)inflateInternal(inflater, R.layout.fragment_country_room_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountryRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return (FragmentCountryRoomListBinding)inflateInternal(inflater, R.layout.fragment_country_room_list, null, false, component);
  }
}
