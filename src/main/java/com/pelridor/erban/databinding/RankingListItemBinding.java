/*
 * Abstract binding for the ranking_list_item layout, holding sixteen views as public final fields,
 * including the root ConstraintLayout as rootLayout. It also exposes an SVGAImageView, a
 * ShapeableImageView and a UserWornMedalsColumnView. The subclass maps and casts the views and
 * then calls the constructor. Static bind and inflate overloads either use DataBindingUtil's
 * default component or accept an explicit one. The deprecated overloads do the work by calling
 * ViewDataBinding's bind or inflateInternal with this layout id and casting the result.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;
import com.minevo.mobile.view.UserWornMedalsColumnView;

public abstract class RankingListItemBinding extends ViewDataBinding {
  /**
   * The root is exposed here, unlike the sibling bindings that keep it private in the subclass;
   * the subclass reads this field back when it clears the root's tag.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flFirstUserId;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMl;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final SVGAImageView sivNiceNumber;

  @NonNull
  public final TextView tvBehind;

  @NonNull
  public final TextView tvDistanceGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final AppCompatTextView tvWonGold;

  @NonNull
  public final AppCompatTextView tvWonText;

  @NonNull
  public final UserWornMedalsColumnView userWorn;

  /**
   * Takes every view in field order, root first; the subclass matches each one to its own array
   * slot, and the order of these parameters does not follow slot numbers.
   */
  protected RankingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout flFirstUserId, ShapeableImageView ivAvatar,
      ImageView ivCountry, ImageView ivLevel, ImageView ivMl, ImageView ivSex,
      SVGAImageView sivNiceNumber, TextView tvBehind, TextView tvDistanceGold, TextView tvName,
      TextView tvNum, TextView tvNumber, AppCompatTextView tvWonGold,
      AppCompatTextView tvWonText, UserWornMedalsColumnView userWorn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.flFirstUserId = flFirstUserId;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivLevel = ivLevel;
    this.ivMl = ivMl;
    this.ivSex = ivSex;
    this.sivNiceNumber = sivNiceNumber;
    this.tvBehind = tvBehind;
    this.tvDistanceGold = tvDistanceGold;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumber = tvNumber;
    this.tvWonGold = tvWonGold;
    this.tvWonText = tvWonText;
    this.userWorn = userWorn;
  }

  @NonNull
  public static RankingListItemBinding bind(@NonNull View view) {
    // The view should be the root of a ranking_list_item layout; the default component is null
    // unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the new row is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, as adapters usually do before handing the view to a
    // holder.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type for this layout id.
    return (RankingListItemBinding)bind(component, view, R.layout.ranking_list_item);
  }

  @NonNull
  @Deprecated
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the row stays
    // detached.
    return (RankingListItemBinding)inflateInternal(inflater, R.layout.ranking_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false to inflateInternal.
    return (RankingListItemBinding)inflateInternal(inflater, R.layout.ranking_list_item, null, false, component);
  }
}
