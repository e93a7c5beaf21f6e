/*
 * Exposes the ScrollNumericTextView of the view_room_ticket_minimum_float layout through static
 * inflate and bind methods. The short forms fill in DataBindingUtil's default component and call
 * the deprecated component-taking forms. Those forms inflate
 * R.layout.view_room_ticket_minimum_float via inflateInternal or bind a view that already exists.
 * A concrete subclass finds the view and hands it to the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.widget.ScrollNumericTextView;

public abstract class ViewRoomTicketMinimumFloatBinding extends ViewDataBinding {
  public final ScrollNumericTextView valueView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the value view is kept in a final
   * field.
   */
  protected ViewRoomTicketMinimumFloatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollNumericTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueView = valueView;
  }

  public static ViewRoomTicketMinimumFloatBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root; root supplies layout parameters
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewRoomTicketMinimumFloatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewRoomTicketMinimumFloatBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRoomTicketMinimumFloatBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewRoomTicketMinimumFloatBinding>inflateInternal(inflater, R.layout.view_room_ticket_minimum_float, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewRoomTicketMinimumFloatBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewRoomTicketMinimumFloatBinding>inflateInternal(inflater, R.layout.view_room_ticket_minimum_float, null, false, component);
  }

  @Deprecated
  public static ViewRoomTicketMinimumFloatBinding bind(View view, Object component) {
    // The view must be inflated from this layout, and the result is cast to this binding type.
    return (ViewRoomTicketMinimumFloatBinding)bind(component, view, R.layout.view_room_ticket_minimum_float);
  }
}
