/*
 * Holds the six views of R.layout.dialog_challenge_list, among them a RecyclerView and two
 * DrawableTextView widgets, and supplies static factories that inflate the layout or bind a view
 * already inflated from it. No bindable variables are declared, so all content is set through the
 * fields.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class DialogChallengeListBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView backgroundButton;

  @NonNull
  public final DrawableTextView challengeButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView pkIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView ruleText;

  protected DialogChallengeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView backgroundButton, DrawableTextView challengeButton, ImageView closeButton,
      ImageView pkIcon, RecyclerView recyclerView, TextView ruleText) {
    // The subclass passes 0 for _localFieldCount because no observables are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundButton = backgroundButton;
    this.challengeButton = challengeButton;
    this.closeButton = closeButton;
    this.pkIcon = pkIcon;
    this.recyclerView = recyclerView;
    this.ruleText = ruleText;
  }

  @NonNull
  public static DialogChallengeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChallengeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChallengeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_challenge_list into root when attachToRoot is true
    // and returns its binding.
    return ViewDataBinding.<DialogChallengeListBinding>inflateInternal(inflater, R.layout.dialog_challenge_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogChallengeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, with a null parent and no attachment.
    return ViewDataBinding.<DialogChallengeListBinding>inflateInternal(inflater, R.layout.dialog_challenge_list, null, false, component);
  }

  public static DialogChallengeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChallengeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding for a view already inflated from R.layout.dialog_challenge_list and
    // casts it to this type.
    return (DialogChallengeListBinding)bind(component, view, R.layout.dialog_challenge_list);
  }
}
