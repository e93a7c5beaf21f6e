/*
 * Declares typed handles to the six views of the up-mic list dialog, including a RecyclerView, an
 * empty-state image and a clear row, plus the static factories that produce them. The
 * default-component inflate and bind overloads forward to deprecated overloads. Those use
 * R.layout.dialog_audio_up_mic_list through ViewDataBinding.inflateInternal or bind, then cast.
 * The protected constructor only stores what a subclass passes in.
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

public abstract class DialogAudioUpMicListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat dialogLayoutRoot;
    @NonNull
    public final com.qualerix.androidx.widget.DrawableTextView dtApply;
    @NonNull
    public final android.widget.ImageView ivEmpty;
    /**
     * Typed as a LinearLayout, so it is reached as a container rather than as a text or image
     * view.
     */
    @NonNull
    public final android.widget.LinearLayout micClear;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlMic;
    @NonNull
    public final android.widget.TextView tvTitle;

  /**
   * Subclasses pass the root, apply view, empty image, clear row, list and title in this order;
   * each goes to the field of the same name.
   */
  protected DialogAudioUpMicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat dialogLayoutRoot
        , com.qualerix.androidx.widget.DrawableTextView dtApply
        , android.widget.ImageView ivEmpty, android.widget.LinearLayout micClear
        , androidx.recyclerview.widget.RecyclerView rlMic, android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogLayoutRoot = dialogLayoutRoot;
        this.dtApply = dtApply;
        this.ivEmpty = ivEmpty;
        this.micClear = micClear;
        this.rlMic = rlMic;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static DialogAudioUpMicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the tree is added to root; root can still supply layout
        // params either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAudioUpMicListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must place getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAudioUpMicListBinding bind(@NonNull View view) {
        // For a view already inflated from dialog_audio_up_mic_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAudioUpMicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding registered for this layout id.
        return ViewDataBinding.<DialogAudioUpMicListBinding>inflateInternal(inflater, R.layout.dialog_audio_up_mic_list, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogAudioUpMicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root receives no layout params from a parent.
        return ViewDataBinding.<DialogAudioUpMicListBinding>inflateInternal(inflater, R.layout.dialog_audio_up_mic_list, null, false, component);
    }
    @Deprecated
    public static DialogAudioUpMicListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding built for this layout id extends this class.
        return (DialogAudioUpMicListBinding)bind(component, view, R.layout.dialog_audio_up_mic_list);
    }
}
