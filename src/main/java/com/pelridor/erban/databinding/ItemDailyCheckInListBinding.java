/*
 * Exposes typed references to the views of item_daily_check_in_list and provides static factories
 * to inflate or bind that layout. The views are the root LinearLayoutCompat, a title text, a main
 * image, a completed-check-in image and a subtitle DrawableTextView. Overloads lacking a component
 * argument look up DataBindingUtil's default component and call the deprecated overloads that
 * accept one. Those overloads hand R.layout.item_daily_check_in_list to ViewDataBinding for
 * inflation or binding. The protected constructor stores views that a subclass has already found.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ItemDailyCheckInListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView checkInCompletedImageView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Refers to the layout's root; the subclass fills it from slot 0 of its mapped views.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final DrawableTextView subtitleTextView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * The view arguments follow field order, so a subclass must supply each located view in
     * exactly this position.
     */
    protected ItemDailyCheckInListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView checkInCompletedImageView,
            AppCompatImageView imageView, LinearLayoutCompat rootLayout,
            DrawableTextView subtitleTextView, AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkInCompletedImageView = checkInCompletedImageView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ItemDailyCheckInListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root supplies layout params and, if attachToRoot is true,
        // adopts the inflated view as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDailyCheckInListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDailyCheckInListBinding>inflateInternal(inflater, R.layout.item_daily_check_in_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDailyCheckInListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: this overload ends up passing a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDailyCheckInListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the root's layout params are not resolved against a container, so they
        // take effect only once the caller adds the view.
        return ViewDataBinding.<ItemDailyCheckInListBinding>inflateInternal(inflater, R.layout.item_daily_check_in_list, null, false, component);
    }

    @NonNull
    public static ItemDailyCheckInListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDailyCheckInListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_daily_check_in_list layout, because that resource
        // id chooses the binding class.
        return (ItemDailyCheckInListBinding)bind(component, view, R.layout.item_daily_check_in_list);
    }
}
