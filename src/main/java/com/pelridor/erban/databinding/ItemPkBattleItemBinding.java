/*
 * Gives typed access to the five named views of the item_pk_battle_item layout: an item image,
 * name and coin texts, a send button text and a ConstraintLayout Layer. Each static inflate and
 * bind call hands the layout id to ViewDataBinding, which creates the concrete subclass and fills
 * these final fields through the protected constructor. The root container gets no field and is
 * reached through getRoot().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ItemPkBattleItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemImageView;

  /**
   * Layer is a ConstraintLayout helper that groups the views it references so they can be moved,
   * scaled or rotated together; it is filled from id layer2.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final AppCompatTextView coinTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  /**
   * DrawableTextView comes from a separate widget library, so the view with id tv_send in the
   * layout must be that type for the cast to hold.
   */
  @NonNull
  public final DrawableTextView sendTextView;

  /**
   * Parameters follow field order; the subclass passes slot 2 first, then 1, 4, 3 and 5.
   */
  protected ItemPkBattleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemImageView, Layer layer, AppCompatTextView coinTextView,
      AppCompatTextView nameTextView, DrawableTextView sendTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImageView = itemImageView;
    this.layer = layer;
    this.coinTextView = coinTextView;
    this.nameTextView = nameTextView;
    this.sendTextView = sendTextView;
  }

  /**
   * Pass the list parent with attachToRoot false so the root's layout_ attributes are resolved
   * against it.
   */
  @NonNull
  public static ItemPkBattleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPkBattleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate overloads that take a component call inflateInternal with the same layout id;
   * only the parent and attach choice differ.
   */
  @NonNull
  @Deprecated
  public static ItemPkBattleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPkBattleItemBinding>inflateInternal(inflater, R.layout.item_pk_battle_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPkBattleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPkBattleItemBinding>inflateInternal(inflater, R.layout.item_pk_battle_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_pk_battle_item, otherwise the cast in the
   * two-argument form fails.
   */
  public static ItemPkBattleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPkBattleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPkBattleItemBinding)bind(component, view, R.layout.item_pk_battle_item);
  }
}
