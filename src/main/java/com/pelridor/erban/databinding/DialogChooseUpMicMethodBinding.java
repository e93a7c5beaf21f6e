/*
 * Declares four views of R.layout.dialog_choose_up_mic_method and one bindable UpMicDialog
 * reference, with static factories that inflate the layout or bind a view already inflated from
 * it. Callers pass the owning dialog through setParentDialog, whose storing is left to a concrete
 * subclass. getParentDialog reads the stored reference back.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.dialog.upmic.UpMicDialog;

public abstract class DialogChooseUpMicMethodBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FrameLayout firstOptionContainer;

  @NonNull
  public final FrameLayout secondOptionContainer;

  /**
   * Null until setParentDialog stores a dialog; getParentDialog returns it as is.
   */
  @Bindable
  protected UpMicDialog mParentDialog;

  protected DialogChooseUpMicMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatImageView closeIcon,
      FrameLayout firstOptionContainer, FrameLayout secondOptionContainer) {
    // _localFieldCount is supplied by the concrete subclass as the number of observable fields it
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.firstOptionContainer = firstOptionContainer;
    this.secondOptionContainer = secondOptionContainer;
  }

  /**
   * Abstract, so the concrete binding decides how the dialog is stored and applied to the layout.
   */
  public abstract void setParentDialog(@Nullable UpMicDialog parentDialog);

  @Nullable
  public UpMicDialog getParentDialog() {
    return mParentDialog;
  }

  @NonNull
  public static DialogChooseUpMicMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChooseUpMicMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseUpMicMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_choose_up_mic_method and returns the binding
    // created for it.
    return ViewDataBinding.<DialogChooseUpMicMethodBinding>inflateInternal(inflater, R.layout.dialog_choose_up_mic_method, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogChooseUpMicMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, with a null parent and no attachment.
    return ViewDataBinding.<DialogChooseUpMicMethodBinding>inflateInternal(inflater, R.layout.dialog_choose_up_mic_method, null, false, component);
  }

  public static DialogChooseUpMicMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseUpMicMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Retrieves the existing binding for view under this layout id and casts it to this type.
    return (DialogChooseUpMicMethodBinding)bind(component, view, R.layout.dialog_choose_up_mic_method);
  }
}
