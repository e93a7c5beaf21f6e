/*
 * Gives typed access to the seven views of the item_pk_camp_supporters layout: four images for
 * sex, user, VIP and wealth, and texts for rank, name and value. Each static inflate and bind
 * method passes that layout id to ViewDataBinding, which builds the concrete subclass and fills
 * these final fields through the protected constructor. The root container is reached through
 * getRoot(), as it has no field.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemPkCampSupportersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView sexImageView;

  @NonNull
  public final AppCompatImageView userImageView;

  @NonNull
  public final AppCompatImageView vipImageView;

  @NonNull
  public final AppCompatImageView wealthImageView;

  @NonNull
  public final AppCompatTextView rankTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  /**
   * Fields arrive grouped by type, images first and then texts, so the subclass reorders bindings
   * slots to match: 4, 2, 5, 6 and then 1, 3, 7.
   */
  protected ItemPkCampSupportersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView sexImageView, AppCompatImageView userImageView,
      AppCompatImageView vipImageView, AppCompatImageView wealthImageView,
      AppCompatTextView rankTextView, AppCompatTextView userNameTextView,
      AppCompatTextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sexImageView = sexImageView;
    this.userImageView = userImageView;
    this.vipImageView = vipImageView;
    this.wealthImageView = wealthImageView;
    this.rankTextView = rankTextView;
    this.userNameTextView = userNameTextView;
    this.valueTextView = valueTextView;
  }

  /**
   * Give the list parent with attachToRoot false so the root's layout_ attributes are resolved
   * against it while attaching is left to the caller.
   */
  @NonNull
  public static ItemPkCampSupportersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ItemPkCampSupportersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends here or in the next method, and both inflate
   * item_pk_camp_supporters.
   */
  @NonNull
  @Deprecated
  public static ItemPkCampSupportersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPkCampSupportersBinding>inflateInternal(inflater, R.layout.item_pk_camp_supporters, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPkCampSupportersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPkCampSupportersBinding>inflateInternal(inflater, R.layout.item_pk_camp_supporters, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_pk_camp_supporters, using the default binding
   * component.
   */
  public static ItemPkCampSupportersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPkCampSupportersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPkCampSupportersBinding)bind(component, view, R.layout.item_pk_camp_supporters);
  }
}
