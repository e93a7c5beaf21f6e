/*
 * Abstract binding for the friend list screen, exposing a toolbar and the FragmentContainerView
 * that hosts the list content. Static bind and inflate overloads resolve
 * R.layout.activity_friend_list through the ViewDataBinding helpers. The plain overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which cast the helper's
 * result. A concrete subclass passes the two views in through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityFriendListBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainerView;
    @NonNull
    public final AppToolBar toolbar;

    /**
     * Toolbar comes before the fragment container, the reverse of the field declarations.
     * Subclasses must follow this parameter order.
     */
    protected ActivityFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppToolBar toolbar, FragmentContainerView fragmentContainerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.fragmentContainerView = fragmentContainerView;
    }

    @NonNull
    public static ActivityFriendListBinding bind(@NonNull View view) {
        // Binds to a view already inflated from the friend list layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFriendListBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the friend list layout id with the helper and casts the result to this type.
        return (ActivityFriendListBinding) bind(component, view, R.layout.activity_friend_list);
    }

    @NonNull
    public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true adds the root to parent; with false, parent only supplies
        // layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityFriendListBinding) inflateInternal(inflater, R.layout.activity_friend_list, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ActivityFriendListBinding) inflateInternal(inflater, R.layout.activity_friend_list, null, false, component);
    }
}
