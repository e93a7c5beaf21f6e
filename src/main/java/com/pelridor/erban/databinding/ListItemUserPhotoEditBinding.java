/*
 * Declares the typed view holder for list_item_user_photo_edit, whose only exposed view is a
 * rounded photo image. The protected constructor stores that view after the base constructor runs.
 * The static bind and inflate factories create instances from an existing view or by inflating the
 * layout, using DataBindingUtil's default component unless one is supplied.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;

public abstract class ListItemUserPhotoEditBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView photo;

  /**
   * Takes a single RoundedImageView, which a subclass casts from the views it located.
   */
  protected ListItemUserPhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  public static ListItemUserPhotoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemUserPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUserPhotoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that the base class returns for R.layout.list_item_user_photo_edit
    // to this type.
    return (ListItemUserPhotoEditBinding)bind(component, view, R.layout.list_item_user_photo_edit);
  }

  @Deprecated
  public static ListItemUserPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemUserPhotoEditBinding)inflateInternal(inflater, R.layout.list_item_user_photo_edit, root, attachToRoot, component);
  }

  public static ListItemUserPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUserPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // add it to a container.
    return (ListItemUserPhotoEditBinding)inflateInternal(inflater, R.layout.list_item_user_photo_edit, null, false, component);
  }
}
