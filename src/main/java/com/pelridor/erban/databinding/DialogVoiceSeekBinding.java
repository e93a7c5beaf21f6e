/*
 * Exposes the five identified views of the dialog_voice_seek layout, two SeekBars, two TextViews
 * and a LinearLayout, as non-null final fields. Static factories inflate the layout or attach to
 * an existing tree. The public factories pass DataBindingUtil's default component to the
 * deprecated overloads, which call the data binding library.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class DialogVoiceSeekBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llVoice;

    @NonNull
    public final TextView musicVoiceNumber;

    @NonNull
    public final SeekBar musicVoiceSeek;

    @NonNull
    public final TextView voiceNumber;

    @NonNull
    public final SeekBar voiceSeek;

    /**
     * Fields are assigned in alphabetical order, and the subclass must pass the views in this same
     * sequence; both SeekBars and both TextViews share a type, so a swap would compile and
     * silently mix them up.
     */
    protected DialogVoiceSeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llVoice, TextView musicVoiceNumber, SeekBar musicVoiceSeek,
            TextView voiceNumber, SeekBar voiceSeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llVoice = llVoice;
        this.musicVoiceNumber = musicVoiceNumber;
        this.musicVoiceSeek = musicVoiceSeek;
        this.voiceNumber = voiceNumber;
        this.voiceSeek = voiceSeek;
    }

    /**
     * Default-component inflate; root, if given, supplies layout parameters, and attachToRoot
     * decides whether the tree is added to it.
     */
    @NonNull
    public static DialogVoiceSeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoiceSeekBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the returned tree is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoiceSeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVoiceSeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_voice_seek through the library; component may be null.
        return ViewDataBinding.<DialogVoiceSeekBinding>inflateInternal(inflater, R.layout.dialog_voice_seek, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogVoiceSeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogVoiceSeekBinding>inflateInternal(inflater, R.layout.dialog_voice_seek, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogVoiceSeekBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated dialog_voice_seek tree and casts the result.
        return (DialogVoiceSeekBinding)bind(component, view, R.layout.dialog_voice_seek);
    }
}
