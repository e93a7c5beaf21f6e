/*
 * Declares the data-binding type for wrapper_received_gifts_museum, which exposes a MagicIndicator
 * and a ViewPager2 as final fields. Its inflate and bind overloads all delegate to ViewDataBinding
 * with that layout id, using DataBindingUtil's default component unless one is passed. Unlike the
 * museum item bindings, this type has no field for its root view; only the two children are
 * exposed.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.minevo.mobile.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class WrapperReceivedGiftsMuseumBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Receives the indicator and the pager already located by the subclass. Because the fields are
   * final, they point to the same views for the binding's whole life.
   */
  protected WrapperReceivedGiftsMuseumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static WrapperReceivedGiftsMuseumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A shorter form that forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrapperReceivedGiftsMuseumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<WrapperReceivedGiftsMuseumBinding>inflateInternal(inflater, R.layout.wrapper_received_gifts_museum, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WrapperReceivedGiftsMuseumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrapperReceivedGiftsMuseumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return ViewDataBinding.<WrapperReceivedGiftsMuseumBinding>inflateInternal(inflater, R.layout.wrapper_received_gifts_museum, null, false, bindingComponent);
  }

  public static WrapperReceivedGiftsMuseumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WrapperReceivedGiftsMuseumBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (WrapperReceivedGiftsMuseumBinding)bind(bindingComponent, view, R.layout.wrapper_received_gifts_museum);
  }
}
