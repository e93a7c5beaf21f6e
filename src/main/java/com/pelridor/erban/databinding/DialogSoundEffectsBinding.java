/*
 * Serves as the base binding for the sound-effects dialog layout, and exposes a single
 * RecyclerView. Its inflate and bind overloads all resolve R.layout.dialog_sound_effects through
 * ViewDataBinding. The overloads without a component use DataBindingUtil.getDefaultComponent(),
 * while the deprecated overloads accept an explicit component.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public abstract class DialogSoundEffectsBinding extends ViewDataBinding {

  /**
   * This is the only view exposed. Its adapter and layout manager are set by the code that uses
   * the binding.
   */
  public final RecyclerView effectsList;

  protected DialogSoundEffectsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView effectsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectsList = effectsList;
  }

  public static DialogSoundEffectsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSoundEffectsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // With attachToParent false, parent only supplies layout params.
    return ViewDataBinding.<DialogSoundEffectsBinding>inflateInternal(inflater, R.layout.dialog_sound_effects, parent, attachToParent, component);
  }

  public static DialogSoundEffectsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSoundEffectsBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return ViewDataBinding.<DialogSoundEffectsBinding>inflateInternal(inflater, R.layout.dialog_sound_effects, null, false, component);
  }

  public static DialogSoundEffectsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSoundEffectsBinding bind(View view, Object component) {
    // The layout id lets the binding lookup pick this type's implementation for the given root
    // view.
    return (DialogSoundEffectsBinding)bind(component, view, R.layout.dialog_sound_effects);
  }
}
