/*
 * Exposes the five views of the app-update tips dialog as typed, non-null fields and supplies
 * static inflate and bind factories for R.layout.dialog_app_update_tips. Each overload ends in
 * inflateInternal or bind with that layout id, and the concrete subclass's constructor assigns the
 * fields once. Overloads without a component argument use DataBindingUtil's default one.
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

public abstract class DialogAppUpdateTipsBinding extends ViewDataBinding {
    /**
     * Fields are set only by the constructor. subtitleText is a DrawableTextView, while
     * contentText and titleText are AppCompatTextView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bgImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentText;
    @NonNull
    public final com.qualerix.androidx.widget.DrawableTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * localFieldCount sizes the observed-field tracking in ViewDataBinding;
     * DialogAppUpdateTipsBindingImpl passes 0.
     */
    protected DialogAppUpdateTipsBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView bgImage
            , androidx.appcompat.widget.AppCompatButton confirmButton
            , androidx.appcompat.widget.AppCompatTextView contentText
            , com.qualerix.androidx.widget.DrawableTextView subtitleText
            , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bgImage = bgImage;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogAppUpdateTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAppUpdateTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the overload it reaches inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAppUpdateTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller is responsible for placing the
        // returned root view.
        return ViewDataBinding.<DialogAppUpdateTipsBinding>inflateInternal(inflater, R.layout.dialog_app_update_tips, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogAppUpdateTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding the library makes for the inflated root; when attachToRoot is true
        // the view is also added to root.
        return ViewDataBinding.<DialogAppUpdateTipsBinding>inflateInternal(inflater, R.layout.dialog_app_update_tips, root, attachToRoot, bindingComponent);
    }

    public static DialogAppUpdateTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAppUpdateTipsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of dialog_app_update_tips, or the library's lookup or this cast
        // fails at runtime.
        return (DialogAppUpdateTipsBinding) bind(bindingComponent, view, R.layout.dialog_app_update_tips);
    }
}
