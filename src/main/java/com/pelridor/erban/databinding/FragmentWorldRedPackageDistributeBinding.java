/*
 * Holds typed references to the twelve views of the fragment_world_red_package_distribute layout.
 * Besides AppCompat image and text views, these include a SelectItemView and a DrawableTextView.
 * The static bind and inflate methods take the default component from DataBindingUtil and pass it,
 * with this layout's id, to ViewDataBinding, then cast the result to this type. The subclass finds
 * the views and feeds them to the protected constructor. Argument order matters because several
 * arguments share a type: a swap would compile but put the wrong view in a field.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.dialog.redpackage.widget.SelectItemView;

public abstract class FragmentWorldRedPackageDistributeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headerWear;

  @NonNull
  public final AppCompatImageView redPackage;

  @NonNull
  public final AppCompatImageView worldDetailBackground;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * A project view class rather than an AppCompat widget. The subclass cast fails with
   * ClassCastException if the layout uses another class for that id.
   */
  @NonNull
  public final SelectItemView coinsList;

  /**
   * Comes from a separate widget library. Like the other fields, it is only stored here and not
   * configured.
   */
  @NonNull
  public final DrawableTextView coinsBackground;

  @NonNull
  public final AppCompatTextView coinsDes;

  @NonNull
  public final AppCompatTextView coinsTitle;

  @NonNull
  public final AppCompatTextView contentCoins;

  @NonNull
  public final AppCompatTextView nick;

  @NonNull
  public final AppCompatTextView redPackageSend;

  @NonNull
  public final AppCompatTextView worldDetailTips;

  /**
   * Twelve view arguments follow _localFieldCount, in the same order as the fields. Four are image
   * views and six are plain text views, so only their positions tell them apart.
   */
  protected FragmentWorldRedPackageDistributeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView headerWear, AppCompatImageView redPackage,
      AppCompatImageView worldDetailBackground, AppCompatImageView avatar,
      SelectItemView coinsList, DrawableTextView coinsBackground, AppCompatTextView coinsDes,
      AppCompatTextView coinsTitle, AppCompatTextView contentCoins, AppCompatTextView nick,
      AppCompatTextView redPackageSend, AppCompatTextView worldDetailTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerWear = headerWear;
    this.redPackage = redPackage;
    this.worldDetailBackground = worldDetailBackground;
    this.avatar = avatar;
    this.coinsList = coinsList;
    this.coinsBackground = coinsBackground;
    this.coinsDes = coinsDes;
    this.coinsTitle = coinsTitle;
    this.contentCoins = contentCoins;
    this.nick = nick;
    this.redPackageSend = redPackageSend;
    this.worldDetailTips = worldDetailTips;
  }

  /**
   * Passes DataBindingUtil's default component. The two-argument form's cast assumes the view came
   * from this layout.
   */
  public static FragmentWorldRedPackageDistributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorldRedPackageDistributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorldRedPackageDistributeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWorldRedPackageDistributeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_world_red_package_distribute);
  }

  @Nullable
  @Deprecated
  public static FragmentWorldRedPackageDistributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates by layout id and returns a binding object, which the cast narrows
    // to this type.
    return (FragmentWorldRedPackageDistributeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_world_red_package_distribute, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorldRedPackageDistributeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Chains to the overload that inflates with a null parent and attachToRoot false, so the
    // caller must attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentWorldRedPackageDistributeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentWorldRedPackageDistributeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_world_red_package_distribute, null, false, component);
  }
}
