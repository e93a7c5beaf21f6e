/*
 * Typed handle for the audio room info widget layout, exposing two AppCompat image views and two
 * AppCompat text views. Callers use the static bind method for an already inflated view, or an
 * inflate overload that creates the layout from its id. Each overload without a component reads
 * DataBindingUtil's default component and delegates to the deprecated form that takes one. That
 * form calls ViewDataBinding and casts the result to this type. All four view fields are final and
 * assigned once in the constructor, after the superclass has stored the root.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutWidgetAudioRoomInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * The parameter order is image, image, text, text. The concrete class must pass its mapped
     * views in this order, whatever their slot numbers.
     */
    protected LayoutWidgetAudioRoomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatTextView firstText
        , AppCompatTextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static LayoutWidgetAudioRoomInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWidgetAudioRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWidgetAudioRoomInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing hierarchy, so the layout is not inflated a second time. The layout id
        // tells the library which binding the view should have.
        return (LayoutWidgetAudioRoomInfoBinding)bind(component, view, R.layout.layout_widget_audio_room_info);
    }

    @Nullable
    @Deprecated
    public static LayoutWidgetAudioRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, LayoutInflater adds the new view to root; with false, root only
        // supplies layout params.
        return (LayoutWidgetAudioRoomInfoBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_widget_audio_room_info, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWidgetAudioRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static LayoutWidgetAudioRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false give back a detached root that the caller must add to a
        // container.
        return (LayoutWidgetAudioRoomInfoBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_widget_audio_room_info, null, false, component);
    }
}
