/*
 * Declares the typed view holder for list_item_local_music: add and ok image buttons, plus text
 * views for music name, artist name and duration. A generated subclass passes the located views to
 * the protected constructor. The static factories either bind an existing view or inflate the
 * layout, using DataBindingUtil's default component unless one is given.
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

public abstract class ListItemLocalMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView okButton;

  /**
   * Fields are final and set once here, after the base constructor runs. The subclass must pass
   * the views in this exact order: artistName, duration and musicName are all TextViews, so the
   * compiler would not catch a misordering.
   */
  protected ListItemLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, TextView artistName, TextView duration, TextView musicName,
      ImageView okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.artistName = artistName;
    this.duration = duration;
    this.musicName = musicName;
    this.okButton = okButton;
  }

  public static ListItemLocalMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLocalMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that the base class returns for R.layout.list_item_local_music
    // to this type.
    return (ListItemLocalMusicBinding)bind(component, view, R.layout.list_item_local_music);
  }

  @Deprecated
  public static ListItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemLocalMusicBinding)inflateInternal(inflater, R.layout.list_item_local_music, root, attachToRoot, component);
  }

  public static ListItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ListItemLocalMusicBinding)inflateInternal(inflater, R.layout.list_item_local_music, null, false, component);
  }
}
