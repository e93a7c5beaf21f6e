/*
 * Holds typed references to the views of the fragment_counter_across_list_item layout, so callers
 * reach them without findViewById. The constructor sets each final field once. The static
 * factories either inflate that layout or attach to a root view that is already inflated, and in
 * every case they end in the base class with this layout's resource id. The base class then builds
 * the matching concrete subclass. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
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
import com.minevo.mobile.feature.widget.NickLabelView;

public abstract class FragmentCounterAcrossListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView findHimText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView likesView;

  /**
   * This is a custom view type. The subclass casts the inflated view to it, so the layout element
   * must be this class or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final NickLabelView nickNameView;

  @NonNull
  public final ImageView onlineView;

  @NonNull
  public final ImageView statusOnlineView;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final TextView makeFriendWishText;

  /**
   * _localFieldCount is the number of observable slots the base class reserves. The subclass
   * passes views in this parameter order, which differs from the field order above. Reordering
   * parameters therefore also means reordering the casts in the subclass constructor, or views
   * land in the wrong fields.
   */
  protected FragmentCounterAcrossListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarView, ImageView onlineView,
      ImageView statusOnlineView, ImageView likesView, LinearLayout infoLayout,
      NickLabelView nickNameView, TextView ageText, TextView cityText, TextView findHimText,
      TextView makeFriendWishText, View lineView, ImageView statusView) {
    // The base class must be set up before the fields are assigned, because it keeps the root and
    // component that later binding passes use.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.onlineView = onlineView;
    this.statusOnlineView = statusOnlineView;
    this.likesView = likesView;
    this.infoLayout = infoLayout;
    this.nickNameView = nickNameView;
    this.ageText = ageText;
    this.cityText = cityText;
    this.findHimText = findHimText;
    this.makeFriendWishText = makeFriendWishText;
    this.lineView = lineView;
    this.statusView = statusView;
  }

  @NonNull
  public static FragmentCounterAcrossListItemBinding bind(@NonNull View view) {
    // getDefaultComponent() returns whatever component was registered globally and may be null.
    // The deprecated overload accepts a null component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCounterAcrossListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCounterAcrossListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_counter_across_list_item layout. The base
    // class finds the binding for that layout id, and the cast narrows it to this type.
    return (FragmentCounterAcrossListItemBinding)bind(component, view, R.layout.fragment_counter_across_list_item);
  }

  @Deprecated
  @NonNull
  public static FragmentCounterAcrossListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout params. With attachToRoot true the inflated tree is also added to root
    // before the binding is returned; with false the caller adds it later.
    return (FragmentCounterAcrossListItemBinding)inflateInternal(inflater, R.layout.fragment_counter_across_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCounterAcrossListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCounterAcrossListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root gets no layout params from a container until the caller adds
    // it somewhere.
    return (FragmentCounterAcrossListItemBinding)inflateInternal(inflater, R.layout.fragment_counter_across_list_item, null, false, component);
  }
}
