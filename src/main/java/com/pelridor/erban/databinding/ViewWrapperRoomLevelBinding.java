/*
 * Declares typed references to the room-level layout's four views: two text views, a
 * LinearProgressIndicator and an image. It also provides the static bind and inflate entry points
 * for R.layout.view_wrapper_room_level. Every entry point resolves a component, calls a
 * ViewDataBinding helper and casts the result to this type. The concrete subclass decides which
 * slot fills which field.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.minevo.mobile.R;

public abstract class ViewWrapperRoomLevelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView levelValueTextView;

    @NonNull
    public final AppCompatTextView levelDiffTipsTextView;

    @NonNull
    public final LinearProgressIndicator levelProgressBar;

    @NonNull
    public final AppCompatImageView levelBadgeImage;

    /**
     * The subclass passes 0 for _localFieldCount and supplies the views in this order. The two
     * text views share a type, so swapping them would compile but bind each name to the other
     * view.
     */
    protected ViewWrapperRoomLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView levelValueTextView
            , AppCompatTextView levelDiffTipsTextView
            , LinearProgressIndicator levelProgressBar
            , AppCompatImageView levelBadgeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelValueTextView = levelValueTextView;
        this.levelDiffTipsTextView = levelDiffTipsTextView;
        this.levelProgressBar = levelProgressBar;
        this.levelBadgeImage = levelBadgeImage;
    }

    @NonNull
    public static ViewWrapperRoomLevelBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWrapperRoomLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated view_wrapper_room_level layout. The returned
        // binding is cast to this type.
        return (ViewWrapperRoomLevelBinding)bind(component, view, R.layout.view_wrapper_room_level);
    }

    @NonNull
    public static ViewWrapperRoomLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. False uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWrapperRoomLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the top element are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWrapperRoomLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation, slot mapping and construction of the concrete binding all happen inside
        // inflateInternal.
        return (ViewWrapperRoomLevelBinding)inflateInternal(inflater, R.layout.view_wrapper_room_level, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewWrapperRoomLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same as the one-argument inflate, with an explicit component.
        return (ViewWrapperRoomLevelBinding)inflateInternal(inflater, R.layout.view_wrapper_room_level, null, false, component);
    }
}
