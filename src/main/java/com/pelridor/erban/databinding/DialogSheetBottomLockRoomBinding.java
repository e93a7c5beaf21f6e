/*
 * Describes the lock-room bottom sheet as three text views for cancel, unlock and update, stored
 * once by the concrete subclass. Callers get an instance either from inflate, which creates the
 * views from R.layout.dialog_sheet_bottom_lock_room, or from bind, which wraps views already
 * inflated. The overloads without a component supply DataBindingUtil's default one and forward to
 * the deprecated forms.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class DialogSheetBottomLockRoomBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvUnlock;

    @NonNull
    public final AppCompatTextView tvUpdate;

    /**
     * Parameter order is cancel, unlock, update, and all three share a type. A subclass that
     * passes them in another order still compiles and silently wires the wrong view to each field.
     */
    protected DialogSheetBottomLockRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvCancel, AppCompatTextView tvUnlock, AppCompatTextView tvUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvUnlock = tvUnlock;
        this.tvUpdate = tvUpdate;
    }

    @NonNull
    public static DialogSheetBottomLockRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged; only the component is filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSheetBottomLockRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSheetBottomLockRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomLockRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_lock_room, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomLockRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_lock_room, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomLockRoomBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Hands the work to ViewDataBinding with this layout id and casts the returned binding to
        // this type.
        return (DialogSheetBottomLockRoomBinding)bind(component, view, R.layout.dialog_sheet_bottom_lock_room);
    }
}
