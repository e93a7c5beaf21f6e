/*
 * Gives typed access to the views of the item_explore_room layout and to the static entry points
 * that create a binding for it or attach one to it. The constructor stores each view once in a
 * public final field, and the fields never change afterwards. The bind and inflate overloads that
 * take no component look up the default binding component. They then forward to deprecated
 * overloads, which pass R.layout.item_explore_room to the ViewDataBinding helpers and cast the
 * result to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.UserGenderView;

public abstract class ItemExploreRoomBinding extends ViewDataBinding {

  public final AppCompatImageView avatarImageView;

  public final LinearLayoutCompat genderNickContainer;

  public final AppCompatImageView hiSvgaImageView;

  public final AppCompatTextView nickTextView;

  public final AppCompatTextView tipsTextView;

  public final UserGenderView ageBgView;

  /**
   * Only subclasses call this constructor. The base class keeps the component, the root and the
   * local field count, and the six views are stored in the order the parameters list them.
   */
  protected ItemExploreRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImageView, LinearLayoutCompat genderNickContainer,
      AppCompatImageView hiSvgaImageView, AppCompatTextView nickTextView,
      AppCompatTextView tipsTextView, UserGenderView ageBgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.genderNickContainer = genderNickContainer;
    this.hiSvgaImageView = hiSvgaImageView;
    this.nickTextView = nickTextView;
    this.tipsTextView = tipsTextView;
    this.ageBgView = ageBgView;
  }

  public static ItemExploreRoomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExploreRoomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExploreRoomBinding bind(View view, Object component) {
    // The layout id passed here selects which binding the helper creates for the view, so the cast
    // lines up only with views of item_explore_room.
    return (ItemExploreRoomBinding)bind(component, view, R.layout.item_explore_room);
  }

  @Deprecated
  public static ItemExploreRoomBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // As with LayoutInflater, attachToRoot true adds the new view tree to root, while false uses
    // root only to supply layout parameters.
    return (ItemExploreRoomBinding)inflateInternal(inflater, R.layout.item_explore_room, root, attachToRoot, component);
  }

  public static ItemExploreRoomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExploreRoomBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached view tree whose root gets no layout
    // parameters from a parent.
    return (ItemExploreRoomBinding)inflateInternal(inflater, R.layout.item_explore_room, null, false, component);
  }
}
