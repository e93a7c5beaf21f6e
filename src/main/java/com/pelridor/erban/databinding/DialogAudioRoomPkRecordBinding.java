/*
 * Declares typed handles to the five views of the PK record dialog, along with the static ways to
 * obtain them. The non-deprecated inflate and bind overloads add DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those call ViewDataBinding.inflateInternal
 * or bind with R.layout.dialog_audio_room_pk_record and cast the result to this type. The
 * protected constructor only stores the views handed in by a subclass.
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

public abstract class DialogAudioRoomPkRecordBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView epoxyRecyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeftArrow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDataEmpty;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRecordTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvText;

  /**
   * Subclasses must pass the views in this parameter order; each argument goes to the field of the
   * same name, and _localFieldCount goes to ViewDataBinding.
   */
  protected DialogAudioRoomPkRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.epoxy.EpoxyRecyclerView epoxyRecyclerView, androidx.appcompat.widget.AppCompatImageView ivLeftArrow
        , androidx.appcompat.widget.AppCompatTextView tvDataEmpty
        , androidx.appcompat.widget.AppCompatTextView tvRecordTitle
        , androidx.appcompat.widget.AppCompatTextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epoxyRecyclerView = epoxyRecyclerView;
        this.ivLeftArrow = ivLeftArrow;
        this.tvDataEmpty = tvDataEmpty;
        this.tvRecordTitle = tvRecordTitle;
        this.tvText = tvText;
    }
    @NonNull
    public static DialogAudioRoomPkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root; root can still supply
        // layout params when it is not attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAudioRoomPkRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAudioRoomPkRecordBinding bind(@NonNull View view) {
        // For a view already inflated from dialog_audio_room_pk_record, since the deprecated
        // overload passes that layout id along.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAudioRoomPkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the binding registered for this layout id; the type argument
        // only fixes the static return type.
        return ViewDataBinding.<DialogAudioRoomPkRecordBinding>inflateInternal(inflater, R.layout.dialog_audio_room_pk_record, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogAudioRoomPkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAudioRoomPkRecordBinding>inflateInternal(inflater, R.layout.dialog_audio_room_pk_record, null, false, component);
    }
    @Deprecated
    public static DialogAudioRoomPkRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding created for this layout id extends this class.
        return (DialogAudioRoomPkRecordBinding)bind(component, view, R.layout.dialog_audio_room_pk_record);
    }
}
