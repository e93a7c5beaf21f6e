/*
 * Gives typed access to three views of the layout_dialog_become_couple layout: a DrawableTextView
 * for confirming, an image and a title text. An instance comes either from inflating that layout
 * with an inflate overload or from wrapping an already inflated view with bind. Each overload ends
 * in a ViewDataBinding call with the fixed layout resource, using DataBindingUtil's default
 * component when none is passed. The concrete subclass hands the view references to the protected
 * constructor, and the final fields then keep them for the life of the binding.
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

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

@SuppressWarnings("unused")
public abstract class LayoutDialogBecomeCoupleBinding extends ViewDataBinding {

    public final DrawableTextView confirmButton;
    public final AppCompatImageView giftImage;
    public final AppCompatTextView titleTextView;

    /**
     * The view arguments are stored unchanged, so a subclass must pass the views of this layout in
     * the declared order. The shown subclass passes 0 for localFieldCount because it observes no
     * fields.
     */
    protected LayoutDialogBecomeCoupleBinding(Object bindingComponent, View root, int localFieldCount,
            DrawableTextView confirmButton, AppCompatImageView giftImage, AppCompatTextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.giftImage = giftImage;
        this.titleTextView = titleTextView;
    }

    public static LayoutDialogBecomeCoupleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view itself.
     */
    public static LayoutDialogBecomeCoupleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(android.view.View)}.
     */
    @Deprecated
    public static LayoutDialogBecomeCoupleBinding bind(@NonNull android.view.View view,
        @Nullable Object component) {
        return (LayoutDialogBecomeCoupleBinding) ViewDataBinding.bind(component, view, R.layout.layout_dialog_become_couple);
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}.
     */
    @Deprecated
    public static LayoutDialogBecomeCoupleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_become_couple, root, attachToRoot, component);
    }

    public static LayoutDialogBecomeCoupleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(android.view.LayoutInflater)}.
     */
    @Deprecated
    public static LayoutDialogBecomeCoupleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_become_couple, null, false, component);
    }
}
