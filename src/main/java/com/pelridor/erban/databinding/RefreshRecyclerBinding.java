/*
 * Binds a refreshable list: a content container, a RecyclerView, a SmartRefreshLayout and a text
 * view for an empty state, all found under one root. bind resolves the four children in a fixed
 * order. It builds the binding only when every child is present, and otherwise throws with the
 * resource name of the missing id.
 */
package com.pelridor.erban.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.minevo.mobile.R;

public final class RefreshRecyclerBinding implements ViewBinding {
  /**
   * Kept as a plain View, so unlike the other view bindings here the root is never cast and may be
   * of any view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView emptyTipTextView;

  private RefreshRecyclerBinding(@NonNull View rootView,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView emptyTipTextView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyTipTextView = emptyTipTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before searching, so a break leaves the failing id behind. If
   * common_id_recycler_view is absent, the container has already been found, the message names
   * common_id_recycler_view, and the later children are never searched.
   */
  @NonNull
  public static RefreshRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message
    int id;
    missingId: {
      id = R.id.common_id_content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.common_id_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.common_id_swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_tip_text_view;
      AppCompatTextView emptyTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTextView == null) {
        break missingId;
      }

      return new RefreshRecyclerBinding(rootView, contentContainer, recyclerView,
          swipeRefreshLayout, emptyTipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
