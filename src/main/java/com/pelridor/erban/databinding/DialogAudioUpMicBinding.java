/*
 * Declares typed handles to the five views of the up-mic dialog, including a RecyclerView, and the
 * static factories that produce them. Default-component inflate and bind overloads forward to
 * deprecated overloads. Those use R.layout.dialog_audio_up_mic with
 * ViewDataBinding.inflateInternal or bind, then cast the result. The protected constructor only
 * stores the views a subclass provides.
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

public abstract class DialogAudioUpMicBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat dialogLayoutRoot;
    @NonNull
    public final com.qualerix.androidx.widget.DrawableTextView dtCancel;
    /**
     * Typed as a plain TextView, unlike dtCancel, so only TextView methods are reachable through
     * it.
     */
    @NonNull
    public final android.widget.TextView dtSure;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlMic;
    @NonNull
    public final android.widget.TextView tvTitle;

  /**
   * Subclasses pass the root layout first, then the cancel view, the sure view, the list and the
   * title, in this parameter order.
   */
  protected DialogAudioUpMicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat dialogLayoutRoot
        , com.qualerix.androidx.widget.DrawableTextView dtCancel, android.widget.TextView dtSure
        , androidx.recyclerview.widget.RecyclerView rlMic, android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogLayoutRoot = dialogLayoutRoot;
        this.dtCancel = dtCancel;
        this.dtSure = dtSure;
        this.rlMic = rlMic;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static DialogAudioUpMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the tree is added to root; root can still supply layout
        // params either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAudioUpMicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller adds getRoot() to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAudioUpMicBinding bind(@NonNull View view) {
        // For a view already inflated from dialog_audio_up_mic.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAudioUpMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAudioUpMicBinding>inflateInternal(inflater, R.layout.dialog_audio_up_mic, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogAudioUpMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the inflated root gets no layout params from a parent.
        return ViewDataBinding.<DialogAudioUpMicBinding>inflateInternal(inflater, R.layout.dialog_audio_up_mic, null, false, component);
    }
    @Deprecated
    public static DialogAudioUpMicBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding created for the view under this layout id.
        return (DialogAudioUpMicBinding)bind(component, view, R.layout.dialog_audio_up_mic);
    }
}
