/*
 * Abstract binding type for R.layout.item_triple_boss_micro that exposes ten views as public final
 * fields. They include the RelativeLayout root, a CircleImageView avatar, five ImageViews, a
 * FrameLayout, a name TextView and a MicroWaveView. Static bind and inflate factories forward to
 * ViewDataBinding, using DataBindingUtil's default component unless one is supplied, and cast the
 * result to this type. Because the root is itself a field, the binding exposes it directly
 * alongside the child views.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.MicroWaveView;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.common.widget.CircleImageView;

public abstract class ItemTripleBossMicroBinding extends ViewDataBinding {
  public final CircleImageView avatarImage;

  public final ImageView backgroundImage;

  public final ImageView badgeImage;

  public final FrameLayout frameLayout;

  public final ImageView frameImage;

  public final ImageView roleImage;

  public final TextView nameText;

  public final ImageView iconImage;

  public final MicroWaveView waveView;

  /**
   * Declared last but taken first by the constructor.
   */
  public final RelativeLayout rootLayout;

  /**
   * Subclasses must pass arguments in this parameter order, which is not the field order:
   * rootLayout comes first and frameImage precedes frameLayout. Five parameters are ImageViews, so
   * misordering two of them still compiles but binds each field to the wrong view.
   */
  protected ItemTripleBossMicroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CircleImageView avatarImage, ImageView backgroundImage,
      ImageView badgeImage, ImageView frameImage, FrameLayout frameLayout, ImageView roleImage,
      TextView nameText, ImageView iconImage, MicroWaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.badgeImage = badgeImage;
    this.frameImage = frameImage;
    this.frameLayout = frameLayout;
    this.roleImage = roleImage;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.waveView = waveView;
    this.rootLayout = rootLayout;
  }

  public static ItemTripleBossMicroBinding bind(View view) {
    // Uses DataBindingUtil's default component; the view must come from item_triple_boss_micro.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTripleBossMicroBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTripleBossMicroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTripleBossMicroBinding bind(View view, Object component) {
    // The layout id selects the binding for this layout; the result is then cast to this type.
    return (ItemTripleBossMicroBinding)bind(component, view, R.layout.item_triple_boss_micro);
  }

  @Deprecated
  public static ItemTripleBossMicroBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is given it supplies layout params, and attachToRoot decides whether the new view
    // is also added to it.
    return (ItemTripleBossMicroBinding)inflateInternal(inflater, R.layout.item_triple_boss_micro, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemTripleBossMicroBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the view is returned detached and gets no parent
    // layout params.
    return (ItemTripleBossMicroBinding)inflateInternal(inflater, R.layout.item_triple_boss_micro, null, false, component);
  }
}
