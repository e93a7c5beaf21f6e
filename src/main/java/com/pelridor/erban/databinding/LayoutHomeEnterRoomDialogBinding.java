/*
 * Wraps the layout_home_enter_room_dialog layout, holding ten text views named firstText through
 * tenthText as final fields. The static factories either inflate that layout or wrap a view
 * already inflated from it. Each route passes the layout id to the data binding library's
 * inflateInternal or bind, and returns the result cast to this type. A subclass locates the ten
 * views and passes them, in ordinal order, to the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutHomeEnterRoomDialogBinding extends ViewDataBinding {
  /**
   * Fields are declared alphabetically (eighth, fifth, first and so on), while the constructor
   * takes them from first to tenth. Search by name rather than by declaration position.
   */
  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView thirdText;

  /**
   * Stores each of the ten views under the field with the same ordinal; nothing is checked or
   * copied here.
   */
  protected LayoutHomeEnterRoomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
      TextView eighthText, TextView ninthText, TextView tenthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }

  @NonNull
  public static LayoutHomeEnterRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is true, the inflated views
    // are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeEnterRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks layout_home_enter_room_dialog, so the library builds the matching
    // binding.
    return ViewDataBinding.<LayoutHomeEnterRoomDialogBinding>inflateInternal(inflater, R.layout.layout_home_enter_room_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeEnterRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; it passes through to the two-argument form using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeEnterRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned views detached, ready to be set as a
    // dialog's content.
    return ViewDataBinding.<LayoutHomeEnterRoomDialogBinding>inflateInternal(inflater, R.layout.layout_home_enter_room_dialog, null, false, component);
  }

  public static LayoutHomeEnterRoomDialogBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeEnterRoomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's base-typed result back to this binding type.
    return (LayoutHomeEnterRoomDialogBinding)bind(component, view, R.layout.layout_home_enter_room_dialog);
  }
}
