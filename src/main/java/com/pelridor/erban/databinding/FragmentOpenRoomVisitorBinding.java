/*
 * Declares the single view handle for the open-room visitor layout and the static factories that
 * bind or inflate it. The overloads without a component fill in DataBindingUtil's default
 * component and delegate. Every path ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_open_room_visitor. The handle is final and set only in the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class FragmentOpenRoomVisitorBinding extends ViewDataBinding {

    public final DrawableTextView dtBecome;

    /**
     * _localFieldCount is the number of observed fields the base class tracks per binding.
     */
    protected FragmentOpenRoomVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawableTextView dtBecome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtBecome = dtBecome;
    }

    
    public static FragmentOpenRoomVisitorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    
    /**
     * With attachToRoot false, root only supplies layout params, and the caller adds the returned
     * root to a parent.
     */
    public static FragmentOpenRoomVisitorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOpenRoomVisitorBinding bind(View view, Object bindingComponent) {
        return (FragmentOpenRoomVisitorBinding)bind(bindingComponent, view, R.layout.fragment_open_room_visitor);
    }

    @Deprecated
    public static FragmentOpenRoomVisitorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentOpenRoomVisitorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_room_visitor, root, attachToRoot, bindingComponent);
    }

    
    public static FragmentOpenRoomVisitorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOpenRoomVisitorBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent, layout params on the layout's top view are not resolved against any
        // container.
        return (FragmentOpenRoomVisitorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_room_visitor, null, false, bindingComponent);
    }

}
