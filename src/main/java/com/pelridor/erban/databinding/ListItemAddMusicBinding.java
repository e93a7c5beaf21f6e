/*
 * Declares the typed view holder for the list_item_add_music layout: five non-null view references
 * filled in by a generated subclass, plus static factories that either wrap an already-inflated
 * view or inflate the layout. Each factory without a component argument forwards to its deprecated
 * counterpart with DataBindingUtil's default component. Those counterparts cast the
 * ViewDataBinding that the base class returns to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ListItemAddMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView musicName;

  /**
   * Receives views already located and cast by the subclass. The base constructor runs first, and
   * each final field is assigned exactly once. _localFieldCount is the number of observable fields
   * the binding watches.
   */
  protected ListItemAddMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artistName, RelativeLayout container, ImageView deleteButton, TextView duration,
      TextView musicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistName = artistName;
    this.container = container;
    this.deleteButton = deleteButton;
    this.duration = duration;
    this.musicName = musicName;
  }

  public static ListItemAddMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAddMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemAddMusicBinding)bind(component, view, R.layout.list_item_add_music);
  }

  @Deprecated
  public static ListItemAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemAddMusicBinding)inflateInternal(inflater, R.layout.list_item_add_music, root, attachToRoot, component);
  }

  public static ListItemAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the item detached, and LayoutInflater builds
    // no LayoutParams from the root element's layout_ attributes until a parent supplies them.
    return (ListItemAddMusicBinding)inflateInternal(inflater, R.layout.list_item_add_music, null, false, component);
  }
}
