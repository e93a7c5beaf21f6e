/*
 * Gives typed access to the single ImageView of the layout_dynamic_nine_picture layout. The bind
 * overloads wrap an already inflated view, and the inflate overloads create a new one. Each
 * reaches ViewDataBinding with this fixed layout resource, using DataBindingUtil's default
 * component when none is given. The concrete subclass passes the image view to the protected
 * constructor, which keeps it in a final field.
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

@SuppressWarnings("unused")
public abstract class LayoutDynamicNinePictureBinding extends ViewDataBinding {

    public final android.widget.ImageView pictureImage;

    protected LayoutDynamicNinePictureBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView pictureImage) {
        super(bindingComponent, root, localFieldCount);
        this.pictureImage = pictureImage;
    }

    /**
     * The view must be the root of a tree inflated from layout_dynamic_nine_picture, since the
     * bind call it forwards to looks up the binding by that layout id.
     */
    public static LayoutDynamicNinePictureBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters.
     */
    public static LayoutDynamicNinePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(android.view.View)}.
     */
    @Deprecated
    public static LayoutDynamicNinePictureBinding bind(@NonNull android.view.View view,
        @Nullable Object component) {
        return (LayoutDynamicNinePictureBinding) ViewDataBinding.bind(component, view, R.layout.layout_dynamic_nine_picture);
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}.
     */
    @Deprecated
    public static LayoutDynamicNinePictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_nine_picture, root, attachToRoot, component);
    }

    public static LayoutDynamicNinePictureBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater)}.
     */
    @Deprecated
    public static LayoutDynamicNinePictureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the returned root detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_nine_picture, null, false, component);
    }
}
