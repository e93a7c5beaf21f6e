/*
 * Binding for a phone-entry form layout, with views for a title bar, a country picker row (flag
 * image, country name, background), a phone code and number, a verification code field and its
 * text view, a password field and a confirm button, plus background and divider views. The
 * constructor sets each view once as a public final field. Static inflate and bind factories
 * resolve R.layout.activity_binder_phone_input; overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one. The
 * layout declares no bindable variables, so the binding only gives typed access to its views.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityBinderPhoneInputBinding extends ViewDataBinding {
  public final AppCompatButton confirmButton;

  /**
   * Typed as a plain View, like phoneBg, vDivider and verifyCodeBg, so only View methods are
   * available without a cast.
   */
  public final View countryBackgroundView;

  public final LinearLayoutCompat countryLayout;

  public final AppCompatTextView countryPhoneCodeTextView;

  public final AppCompatTextView countryTextView;

  public final AppCompatImageView ivCountry;

  public final EditText passwordEditText;

  public final View phoneBg;

  public final EditText phoneNumberEditText;

  public final AppCompatTextView textView2;

  public final AppToolBar titleBar;

  public final View vDivider;

  public final EditText verificationCodeEditText;

  public final AppCompatTextView verificationCodeTextView;

  public final View verifyCodeBg;

  /**
   * The fifteen views arrive in this parameter order, which the subclass fills from slots that are
   * not in sequence (confirmButton from slot 15, countryBackgroundView from slot 2). Parameter
   * order and the slot casts must change together.
   */
  protected ActivityBinderPhoneInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton confirmButton, View countryBackgroundView,
      LinearLayoutCompat countryLayout, AppCompatTextView countryPhoneCodeTextView,
      AppCompatTextView countryTextView, AppCompatImageView ivCountry, EditText passwordEditText,
      View phoneBg, EditText phoneNumberEditText, AppCompatTextView textView2, AppToolBar titleBar,
      View vDivider, EditText verificationCodeEditText, AppCompatTextView verificationCodeTextView,
      View verifyCodeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.countryBackgroundView = countryBackgroundView;
    this.countryLayout = countryLayout;
    this.countryPhoneCodeTextView = countryPhoneCodeTextView;
    this.countryTextView = countryTextView;
    this.ivCountry = ivCountry;
    this.passwordEditText = passwordEditText;
    this.phoneBg = phoneBg;
    this.phoneNumberEditText = phoneNumberEditText;
    this.textView2 = textView2;
    this.titleBar = titleBar;
    this.vDivider = vDivider;
    this.verificationCodeEditText = verificationCodeEditText;
    this.verificationCodeTextView = verificationCodeTextView;
    this.verifyCodeBg = verifyCodeBg;
  }

  public static ActivityBinderPhoneInputBinding inflate(LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBinderPhoneInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBinderPhoneInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is null, attachToRoot has no effect and the inflated view is returned unattached.
    return ViewDataBinding.<ActivityBinderPhoneInputBinding>inflateInternal(inflater, R.layout.activity_binder_phone_input, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityBinderPhoneInputBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityBinderPhoneInputBinding>inflateInternal(inflater, R.layout.activity_binder_phone_input, null, false, component);
  }

  public static ActivityBinderPhoneInputBinding bind(View view) {
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBinderPhoneInputBinding bind(View view, Object component) {
    // The cast ties the result to this layout's binding type.
    return (ActivityBinderPhoneInputBinding)bind(component, view, R.layout.activity_binder_phone_input);
  }
}
