/*
 * Gives typed access to the eleven views of the link apply list item: six image views, three text
 * views and two drawable text views. Static bind wraps an existing view inflated from
 * item_av_link_user_apply_list, and static inflate builds a new tree from that layout. Overloads
 * without a component fill in DataBindingUtil's default component. All fields are final and are
 * assigned once by the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ItemAvLinkUserApplyListBinding extends ViewDataBinding {

  public final AppCompatImageView avatarView;

  public final AppCompatImageView charmView;

  public final AppCompatImageView genderView;

  public final AppCompatImageView typeView;

  public final AppCompatImageView vipView;

  public final AppCompatImageView wealthView;

  public final AppCompatTextView agreeText;

  public final DrawableTextView disconnectText;

  public final AppCompatTextView nameText;

  public final DrawableTextView rejectText;

  public final AppCompatTextView timeText;

  /**
   * Six image arguments and three text arguments share types, so the compiler cannot catch a
   * misordered call. Position alone assigns each view.
   */
  protected ItemAvLinkUserApplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatarView, AppCompatImageView charmView,
      AppCompatImageView genderView, AppCompatImageView typeView, AppCompatImageView vipView,
      AppCompatImageView wealthView, AppCompatTextView agreeText, DrawableTextView disconnectText,
      AppCompatTextView nameText, DrawableTextView rejectText, AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.charmView = charmView;
    this.genderView = genderView;
    this.typeView = typeView;
    this.vipView = vipView;
    this.wealthView = wealthView;
    this.agreeText = agreeText;
    this.disconnectText = disconnectText;
    this.nameText = nameText;
    this.rejectText = rejectText;
    this.timeText = timeText;
  }

  public static ItemAvLinkUserApplyListBinding bind(View view) {
    // This call resolves to the two-argument overload below, which takes the view first and the
    // component second.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAvLinkUserApplyListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvLinkUserApplyListBinding bind(View view,
      Object component) {
    // The view must come from this layout, since the binding is looked up by the layout id.
    return (ItemAvLinkUserApplyListBinding) bind(component, view, R.layout.item_av_link_user_apply_list);
  }

  @Deprecated
  public static ItemAvLinkUserApplyListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout and builds its binding in one step. attachToRoot true adds the view to
    // root.
    return (ItemAvLinkUserApplyListBinding) inflateInternal(inflater, R.layout.item_av_link_user_apply_list, root, attachToRoot, component);
  }

  public static ItemAvLinkUserApplyListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvLinkUserApplyListBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return (ItemAvLinkUserApplyListBinding) inflateInternal(inflater, R.layout.item_av_link_user_apply_list, null, false, component);
  }
}
