/*
 * Declares typed, non-null references to the five views of the dress-up option layout and the
 * static entry points that create a binding for it. bind attaches to an existing view tree and
 * inflate builds a new one. Both end in ViewDataBinding helpers keyed by
 * R.layout.view_user_dress_up_option, and the result is cast to this type.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ViewUserDressUpOptionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final DrawableTextView drawableTextView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final DrawableTextView secondaryDrawableTextView;

    /**
     * The subclass passes 0 for _localFieldCount and supplies the views in this parameter order.
     * Each view is stored unchanged in the field of the same name, so reordering these parameters
     * means reordering the subclass's super call as well.
     */
    protected ViewUserDressUpOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton button
            , DrawableTextView drawableTextView
            , Guideline guideline
            , AppCompatTextView textView
            , DrawableTextView secondaryDrawableTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.drawableTextView = drawableTextView;
        this.guideline = guideline;
        this.textView = textView;
        this.secondaryDrawableTextView = secondaryDrawableTextView;
    }

    @NonNull
    public static ViewUserDressUpOptionBinding bind(@NonNull View view) {
        // Passes whatever DataBindingUtil holds as its default component, which is null if none
        // was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewUserDressUpOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated view_user_dress_up_option layout. The cast
        // assumes the helper returned a binding of this type.
        return (ViewUserDressUpOptionBinding)bind(component, view, R.layout.view_user_dress_up_option);
    }

    @NonNull
    public static ViewUserDressUpOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new tree is added to root. With false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUserDressUpOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the layout's top element are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewUserDressUpOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view tree, the slot mapping and the construction of the concrete binding all happen
        // inside inflateInternal.
        return (ViewUserDressUpOptionBinding)inflateInternal(inflater, R.layout.view_user_dress_up_option, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewUserDressUpOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same as the one-argument inflate, but with an explicit component.
        return (ViewUserDressUpOptionBinding)inflateInternal(inflater, R.layout.view_user_dress_up_option, null, false, component);
    }
}
