/*
 * Gives typed access to the album view layout: a title text view and a RecyclerView for the album
 * items. An instance is created by inflating the layout or by wrapping an inflated view with bind.
 * The overloads without a component pass the library default to the deprecated overloads, which
 * give the layout resource id to ViewDataBinding. Both view fields are final and filled once by
 * the subclass constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;

public abstract class LayoutAlbumViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView albumRecycler;

    /**
     * Keeps the two views the subclass found. The local field count goes straight to
     * ViewDataBinding.
     */
    protected LayoutAlbumViewBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView titleText, final RecyclerView albumRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.albumRecycler = albumRecycler;
    }

    @NonNull
    public static LayoutAlbumViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup root,
                                                 final boolean attachToRoot) {
        // Adds the default binding component on the caller's behalf.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAlbumViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Forwards with the default component and ends in the overload that has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAlbumViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAlbumViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup root,
                                                 final boolean attachToRoot,
                                                 @Nullable final Object component) {
        // The layout resource id selects the binding class. With attachToRoot true, the inflated
        // view is also added to root.
        return ViewDataBinding.<LayoutAlbumViewBinding>inflateInternal(inflater, R.layout.layout_album_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutAlbumViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final Object component) {
        // Returns a detached view, and XML layout params that depend on a parent are not resolved.
        return ViewDataBinding.<LayoutAlbumViewBinding>inflateInternal(inflater, R.layout.layout_album_view, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutAlbumViewBinding bind(@NonNull final View view,
                                              @Nullable final Object component) {
        // Valid only for a view inflated from this layout, because the layout id decides the class
        // behind the cast.
        return (LayoutAlbumViewBinding) bind(component, view, R.layout.layout_album_view);
    }
}
