/*
 * Declares typed handles to the six views of the banned-reason dialog: a title, hint, text input,
 * count label, submit button and root layout. It also provides the static factories that produce
 * them. The default-component inflate and bind overloads forward to deprecated overloads, which
 * use R.layout.dialog_banned_reason_filling through ViewDataBinding.inflateInternal or bind and
 * cast the result. The protected constructor only stores the views a subclass passes in.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class DialogBannedReasonFillingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat dialogLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etReason;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * The parameter order differs from the field order: the submit button comes second, right after
   * countText, so a subclass must pass it there even though the field is declared later.
   */
  protected DialogBannedReasonFillingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatButton submitBtn
        , androidx.appcompat.widget.LinearLayoutCompat dialogLayout
        , androidx.appcompat.widget.AppCompatEditText etReason
        , androidx.appcompat.widget.AppCompatTextView hintText
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        // Fields are assigned by name after the superclass call, so the assignment order has no
        // effect.
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.dialogLayout = dialogLayout;
        this.etReason = etReason;
        this.hintText = hintText;
        this.submitBtn = submitBtn;
        this.titleText = titleText;
    }
    @NonNull
    public static DialogBannedReasonFillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the tree is added to root; root can still supply layout
        // params either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBannedReasonFillingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must add getRoot() to a view
        // tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogBannedReasonFillingBinding bind(@NonNull View view) {
        // For a view already inflated from dialog_audio_banned_reason_filling's layout,
        // dialog_banned_reason_filling.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogBannedReasonFillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding registered for this layout id; the type argument only
        // fixes the static return type.
        return ViewDataBinding.<DialogBannedReasonFillingBinding>inflateInternal(inflater, R.layout.dialog_banned_reason_filling, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogBannedReasonFillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root receives no layout params from a parent.
        return ViewDataBinding.<DialogBannedReasonFillingBinding>inflateInternal(inflater, R.layout.dialog_banned_reason_filling, null, false, component);
    }
    @Deprecated
    public static DialogBannedReasonFillingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding created for this layout id extends this class.
        return (DialogBannedReasonFillingBinding)bind(component, view, R.layout.dialog_banned_reason_filling);
    }
}
