/*
 * Holds typed references to the content text view and the LinearLayout root of
 * layout_msg_view_holder_lottery, and offers static ways to get a binding for that layout. The
 * inflate and bind overloads without a component argument pass DataBindingUtil's default component
 * to their deprecated twins. Those twins call the ViewDataBinding helpers with this layout's
 * resource id. The view fields are final and set once by a subclass constructor, such as the one
 * in LayoutMsgViewHolderLotteryBindingImpl.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutMsgViewHolderLotteryBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout rootLayout;

  protected LayoutMsgViewHolderLotteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutMsgViewHolderLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so any adapters registered on it apply to this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMsgViewHolderLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static LayoutMsgViewHolderLotteryBinding bind(@NonNull View view) {
    // Looks up the binding for a view already inflated from this layout. The result is marked
    // nullable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgViewHolderLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. inflateInternal returns the binding created for
    // that layout, typed by the explicit type argument.
    return ViewDataBinding.<LayoutMsgViewHolderLotteryBinding>inflateInternal(inflater, R.layout.layout_msg_view_holder_lottery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMsgViewHolderLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutMsgViewHolderLotteryBinding>inflateInternal(inflater, R.layout.layout_msg_view_holder_lottery, null, false, component);
  }

  @Nullable
  @Deprecated
  public static LayoutMsgViewHolderLotteryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the binding found for this layout id being this type. A view from
    // another layout does not meet that.
    return (LayoutMsgViewHolderLotteryBinding)bind(component, view, R.layout.layout_msg_view_holder_lottery);
  }
}
