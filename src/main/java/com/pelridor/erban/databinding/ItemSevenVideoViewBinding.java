/*
 * Holds typed references to the views of the item_seven_video_view layout and offers static ways
 * to get them, either by inflating a new view tree or by binding one that already exists. Each
 * overload without a component fills in DataBindingUtil's default component and forwards to a
 * variant that names R.layout.item_seven_video_view. Those variants end in
 * ViewDataBinding.inflateInternal or bind. The view fields are final and are set once by the
 * protected constructor, which a concrete subclass calls with the views it has found in the
 * inflated tree.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.MicroUserInfoView;

public abstract class ItemSevenVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftTopImage;

  @NonNull
  public final ImageView microPositionImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout seatContainer;

  @NonNull
  public final MicroUserInfoView microUserInfo;

  @NonNull
  public final TextView nameText;

  /**
   * Filled from binding slot 0 by the subclass. It is kept apart from the root view that is handed
   * to the superclass constructor.
   */
  @NonNull
  public final View rootView;

  /**
   * The local field count goes to ViewDataBinding unchanged. The eight views are stored in
   * parameter order, so a caller must pass them in the same order as the fields.
   */
  protected ItemSevenVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftTopImage, ImageView microPositionImage, ImageView avatarImage,
      ImageView profileImage, LinearLayout seatContainer, MicroUserInfoView microUserInfo,
      TextView nameText, View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftTopImage = leftTopImage;
    this.microPositionImage = microPositionImage;
    this.avatarImage = avatarImage;
    this.profileImage = profileImage;
    this.seatContainer = seatContainer;
    this.microUserInfo = microUserInfo;
    this.nameText = nameText;
    this.rootView = rootView;
  }

  @NonNull
  public static ItemSevenVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is added here; root may be null when the tree is not to be attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSevenVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. With a null root there is
    // no parent to attach to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_seven_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSevenVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSevenVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned tree stays detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<ItemSevenVideoViewBinding>inflateInternal(inflater, R.layout.item_seven_video_view, null, false, component);
  }

  public static ItemSevenVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSevenVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against item_seven_video_view and narrows the library's
    // ViewDataBinding result to this type.
    return (ItemSevenVideoViewBinding)bind(component, view, R.layout.item_seven_video_view);
  }
}
