/*
 * Declares the typed holder for the explore screen layout. It exposes the nested binding of the
 * included header, the list view and the pull-to-refresh wrapper as public final fields. Static
 * inflate and bind methods return an instance, either by inflating the explore layout or by
 * binding a view already inflated from it. The overloads without a component supply the library
 * default and delegate to the component-taking ones, which pass the fixed layout resource to the
 * base class. Header views are reached through itemExploreHead rather than through fields of this
 * class.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minevo.mobile.R;

public abstract class FragmentExploreBinding extends ViewDataBinding {
    @NonNull
    public final ItemExploreHeadBinding itemExploreHead;
    @NonNull
    public final RecyclerView rvBaseList;
    @NonNull
    public final SwipeRefreshLayout srlBaseRefresh;

    /**
     * Only subclasses call this; each value is stored once and never reassigned.
     */
    protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ItemExploreHeadBinding itemExploreHead, RecyclerView rvBaseList,
                                     SwipeRefreshLayout srlBaseRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemExploreHead = itemExploreHead;
        this.rvBaseList = rvBaseList;
        this.srlBaseRefresh = srlBaseRefresh;
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExploreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // Adds the inflated layout to root only when attachToRoot is true; otherwise root still
        // supplies the layout parameters used to size it.
        return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates without a parent, so the root's layout attributes are discarded and the view
        // should later be added with its own parameters.
        return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentExploreBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from the explore layout; the cast narrows the general
        // base class result to this type.
        return (FragmentExploreBinding)bind(component, view, R.layout.fragment_explore);
    }
}
