/*
 * Typed binding for fragment_all_online_user_list that exposes the layout's views as public final
 * fields for callers to set up. Every static inflate and bind overload ends in ViewDataBinding
 * with R.layout.fragment_all_online_user_list and casts the result to this type, and the forms
 * without a component use DataBindingUtil's default component.
 * FragmentAllOnlineUserListBindingImpl fills the fields through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

@SuppressWarnings("unchecked")
public abstract class FragmentAllOnlineUserListBinding extends ViewDataBinding {
    public static FragmentAllOnlineUserListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllOnlineUserListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentAllOnlineUserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_online_user_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached and the caller must add it.
     */
    public static FragmentAllOnlineUserListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllOnlineUserListBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentAllOnlineUserListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_online_user_list, null, false, component);
    }

    public static FragmentAllOnlineUserListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllOnlineUserListBinding bind(View view, Object component) {
        return (FragmentAllOnlineUserListBinding)bind(component, view, R.layout.fragment_all_online_user_list);
    }

    public final net.lucode.hackware.magicindicator.MagicIndicator mainIndicator;

    /**
     * In FragmentAllOnlineUserListBindingImpl this is the layout's root view, taken from slot 0.
     */
    public final android.widget.FrameLayout frameLayout;

    /**
     * Holds the view with id view_pager2; the field name differs from the id.
     */
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Stores the three views once; nothing here checks them for null.
     */
    protected FragmentAllOnlineUserListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator mainIndicator
        , android.widget.FrameLayout frameLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainIndicator = mainIndicator;
        this.frameLayout = frameLayout;
        this.viewPager = viewPager;
    }

}
