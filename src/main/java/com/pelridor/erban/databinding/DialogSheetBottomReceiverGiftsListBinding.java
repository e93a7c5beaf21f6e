/*
 * Exposes the views of the bottom sheet that lists received gifts: a toolbar, a button, two text
 * views and an image view, each stored once by a subclass constructor. inflate creates them from
 * R.layout.dialog_sheet_bottom_receiver_gifts_list, and bind wraps an existing view. The overloads
 * without a component pass DataBindingUtil's default one to the deprecated overloads that accept
 * it explicitly.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class DialogSheetBottomReceiverGiftsListBinding extends ViewDataBinding {
    @NonNull
    public final AppToolBar appToolBar;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView secondTextView;

    /**
     * The parameters put secondTextView before imageView, although the fields are declared the
     * other way round, and a subclass must follow the parameter order. Because the two text views
     * share a type, swapping firstTextView and secondTextView would still compile and wire each to
     * the other's view.
     */
    protected DialogSheetBottomReceiverGiftsListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppToolBar appToolBar, AppCompatButton button,
            AppCompatTextView firstTextView, AppCompatTextView secondTextView,
            AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolBar = appToolBar;
        this.button = button;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.imageView = imageView;
    }

    @NonNull
    public static DialogSheetBottomReceiverGiftsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root at once; false leaves it detached while
        // still using root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSheetBottomReceiverGiftsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSheetBottomReceiverGiftsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomReceiverGiftsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_receiver_gifts_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomReceiverGiftsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_receiver_gifts_list, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomReceiverGiftsListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on ViewDataBinding returning the binding built for this layout id.
        return (DialogSheetBottomReceiverGiftsListBinding)bind(component, view, R.layout.dialog_sheet_bottom_receiver_gifts_list);
    }
}
