/*
 * Gives typed access to the views of item_game_rank: a root ConstraintLayout, a Guideline, a game
 * type image, and a head image plus a type image for each of first, second and third place. The
 * constructor stores each view once in a public final field. The bind and inflate overloads
 * without a component fetch the default one from DataBindingUtil and delegate to deprecated
 * overloads. Those overloads pass R.layout.item_game_rank to the ViewDataBinding helpers and cast
 * the result.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemGameRankBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final Guideline guideline;

  public final AppCompatImageView firstPlaceHeadImageView;

  public final AppCompatImageView firstPlaceTypeImageView;

  public final AppCompatImageView gameTypeImageView;

  public final AppCompatImageView secondPlaceHeadImageView;

  public final AppCompatImageView secondPlaceTypeImageView;

  public final AppCompatImageView thirdPlaceHeadImageView;

  public final AppCompatImageView thirdPlaceTypeImageView;

  /**
   * Subclasses supply the nine views in parameter order, and the base class keeps the component,
   * the root and the local field count.
   */
  protected ItemGameRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline guideline,
      AppCompatImageView firstPlaceHeadImageView, AppCompatImageView firstPlaceTypeImageView,
      AppCompatImageView gameTypeImageView, AppCompatImageView secondPlaceHeadImageView,
      AppCompatImageView secondPlaceTypeImageView, AppCompatImageView thirdPlaceHeadImageView,
      AppCompatImageView thirdPlaceTypeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.firstPlaceHeadImageView = firstPlaceHeadImageView;
    this.firstPlaceTypeImageView = firstPlaceTypeImageView;
    this.gameTypeImageView = gameTypeImageView;
    this.secondPlaceHeadImageView = secondPlaceHeadImageView;
    this.secondPlaceTypeImageView = secondPlaceTypeImageView;
    this.thirdPlaceHeadImageView = thirdPlaceHeadImageView;
    this.thirdPlaceTypeImageView = thirdPlaceTypeImageView;
  }

  public static ItemGameRankBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGameRankBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the helper which binding to create for the view, so this cast matches
   * views of item_game_rank.
   */
  @Deprecated
  public static ItemGameRankBinding bind(View view, Object component) {
    return (ItemGameRankBinding)bind(component, view, R.layout.item_game_rank);
  }

  @Deprecated
  public static ItemGameRankBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout parameters, as with LayoutInflater.
    // When it is true, the inflated tree is added to root.
    return (ItemGameRankBinding)inflateInternal(inflater, R.layout.item_game_rank, root, attachToRoot, component);
  }

  public static ItemGameRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameRankBinding inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attachToRoot is false, so the returned binding's root is detached and
    // has no parent layout parameters.
    return (ItemGameRankBinding)inflateInternal(inflater, R.layout.item_game_rank, null, false, component);
  }
}
