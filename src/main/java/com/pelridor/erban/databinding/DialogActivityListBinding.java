/*
 * Typed handle for the dialog_activity_list layout that exposes a Banner, a CircleIndicator, two
 * AppCompatImageViews and an AppCompatTextView named titleTextView. The six static inflate and
 * bind factories all target R.layout.dialog_activity_list. The forms without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class DialogActivityListBinding extends ViewDataBinding {
    /**
     * Typed as the Banner class from the com.youth.banner library, so the view inflated for this
     * field must be of that class.
     */
    public final Banner banner;
    public final CircleIndicator indicator;
    public final AppCompatImageView firstImageView;
    public final AppCompatImageView secondImageView;
    public final AppCompatTextView titleTextView;

    /**
     * Views are passed in declaration order: banner, indicator, firstImageView, secondImageView,
     * then titleTextView. A subclass that swapped the two image views would still compile but bind
     * them to the wrong fields.
     */
    protected DialogActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner
        , CircleIndicator indicator
        , AppCompatImageView firstImageView
        , AppCompatImageView secondImageView
        , AppCompatTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.indicator = indicator;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.titleTextView = titleTextView;
    }

    /**
     * Attaches the view to root when attachToRoot is true and still returns the binding, not the
     * parent view.
     */
    public static DialogActivityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogActivityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogActivityListBinding>inflateInternal(inflater, R.layout.dialog_activity_list, root, attachToRoot, component);
    }

    public static DialogActivityListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogActivityListBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false leaves the inflated dialog view detached for the
        // caller to place.
        return ViewDataBinding.<DialogActivityListBinding>inflateInternal(inflater, R.layout.dialog_activity_list, null, false, component);
    }

    public static DialogActivityListBinding bind(View view) {
         return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogActivityListBinding bind(View view, Object component) {
        // Casts the binding for an already inflated dialog_activity_list view to this type.
        return (DialogActivityListBinding)bind(component, view, R.layout.dialog_activity_list);
    }
}
