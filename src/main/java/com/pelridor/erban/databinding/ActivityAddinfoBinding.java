/*
 * Binding for the add-info screen layout: a nickname field, a phone input layout, a gender radio
 * group with male and female buttons and labels, confirm and later text views, and a toolbar. It
 * has one bindable variable, a View.OnClickListener held in mClick. The constructor stores the
 * views once. Static inflate and bind factories resolve R.layout.activity_addinfo, and the
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() before forwarding to
 * the deprecated ones. getClick reads mClick directly, while setClick is abstract so that the
 * implementation can also mark the binding dirty and schedule a rebind.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityAddinfoBinding extends ViewDataBinding {
  public final EditText etNick;

  public final AppCompatTextView tvFemale;

  public final LinearLayoutCompat genderTitleContainer;

  public final AppCompatTextView tvMale;

  public final TextView tvConfirm;

  public final AppCompatRadioButton rbFemale;

  public final AppCompatRadioButton rbMan;

  public final RadioGroup sexRadioGroup;

  public final TextInputLayout tilPhone;

  public final AppToolBar toolbar;

  public final TextView tvLater;

  /**
   * Written only by setClick in the implementation and null until then. Reading it through
   * getClick never triggers a rebind.
   */
  protected View.OnClickListener mClick;

  /**
   * The subclass fills each parameter from a numbered slot, for example tvLater from slot 1 and
   * tvConfirm from slot 2. Reordering these parameters therefore requires changing those casts
   * too.
   */
  protected ActivityAddinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNick, AppCompatTextView tvFemale, LinearLayoutCompat genderTitleContainer,
      AppCompatTextView tvMale, TextView tvConfirm, AppCompatRadioButton rbFemale,
      AppCompatRadioButton rbMan, RadioGroup sexRadioGroup, TextInputLayout tilPhone,
      AppToolBar toolbar, TextView tvLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNick = etNick;
    this.tvFemale = tvFemale;
    this.genderTitleContainer = genderTitleContainer;
    this.tvMale = tvMale;
    this.tvConfirm = tvConfirm;
    this.rbFemale = rbFemale;
    this.rbMan = rbMan;
    this.sexRadioGroup = sexRadioGroup;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
    this.tvLater = tvLater;
  }

  public static ActivityAddinfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddinfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddinfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddinfoBinding>inflateInternal(inflater, R.layout.activity_addinfo, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAddinfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so attachToRoot is false and the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityAddinfoBinding>inflateInternal(inflater, R.layout.activity_addinfo, null, false, component);
  }

  public static ActivityAddinfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddinfoBinding bind(View view, Object component) {
    // Passes the layout id to ViewDataBinding.bind and casts the result to this type.
    return (ActivityAddinfoBinding)bind(component, view, R.layout.activity_addinfo);
  }

  /**
   * Gets the click listener.
   */
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Sets the click listener.
   */
  public abstract void setClick(View.OnClickListener click);
}
