package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;

/**
 * Holds the views of R.layout.item_av_link_view: an avatar, a plain overlay View, three icons and
 * a label.
 */
public abstract class ItemDalnoFenViewBinding extends ViewDataBinding {

  public final RoundedImageView avatarImage;

  public final View overlayView;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final AppCompatTextView label;

  /**
   * firstIcon, secondIcon and thirdIcon share a type, so only the argument order decides which
   * view each field holds.
   */
  protected ItemDalnoFenViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, View overlayView, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.overlayView = overlayView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.label = label;
  }

  public static ItemDalnoFenViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For list items, pass the parent with attachToRoot false, so the root keeps its layout_
   * attributes.
   */
  public static ItemDalnoFenViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDalnoFenViewBinding bind(View view, Object component) {
    return (ItemDalnoFenViewBinding) bind(component, view, R.layout.item_av_link_view);
  }

  @Deprecated
  public static ItemDalnoFenViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemDalnoFenViewBinding) inflateInternal(inflater, R.layout.item_av_link_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are dropped.
   */
  public static ItemDalnoFenViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDalnoFenViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemDalnoFenViewBinding) inflateInternal(inflater, R.layout.item_av_link_view, null, false, component);
  }
}
