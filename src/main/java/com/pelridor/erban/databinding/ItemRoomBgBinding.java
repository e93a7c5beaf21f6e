/*
 * Abstract binding type for R.layout.item_room_bg that exposes two RoundedImageViews, a select
 * icon and two TextViews as public final fields. Static bind and inflate factories forward to
 * ViewDataBinding, using DataBindingUtil's default component or a supplied one. They cast the
 * result to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;

public abstract class ItemRoomBgBinding extends ViewDataBinding {
  public final RoundedImageView bgImage;

  public final TextView agingText;

  public final TextView auditText;

  public final RoundedImageView maskImage;

  public final ImageView selectIcon;

  /**
   * The parameter order (bgImage, maskImage, selectIcon, agingText, auditText) differs from the
   * field order, and the two RoundedImageViews and the two TextViews each share a type. Swapping
   * two arguments of the same type in a subclass still compiles but binds the wrong view.
   */
  protected ItemRoomBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView bgImage, RoundedImageView maskImage, ImageView selectIcon,
      TextView agingText, TextView auditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.maskImage = maskImage;
    this.selectIcon = selectIcon;
    this.agingText = agingText;
    this.auditText = auditText;
  }

  public static ItemRoomBgBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRoomBgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRoomBgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomBgBinding bind(View view, Object component) {
    // The view must come from item_room_bg; the layout id selects the binding built for it.
    return (ItemRoomBgBinding)bind(component, view, R.layout.item_room_bg);
  }

  @Deprecated
  public static ItemRoomBgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If root is given it supplies layout params; attachToRoot decides whether the new view is
    // also added to it.
    return (ItemRoomBgBinding)inflateInternal(inflater, R.layout.item_room_bg, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemRoomBgBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent the inflated view is detached and receives no parent layout params.
    return (ItemRoomBgBinding)inflateInternal(inflater, R.layout.item_room_bg, null, false, component);
  }
}
