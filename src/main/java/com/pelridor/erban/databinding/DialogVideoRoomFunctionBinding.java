/*
 * Declares a binding for the dialog_video_room_function layout, which holds a RecyclerView and a
 * quit button. It provides static methods to inflate the layout or attach to an inflated view.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. That twin asks ViewDataBinding for the binding of this layout id and casts it to this
 * class.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class DialogVideoRoomFunctionBinding extends ViewDataBinding {

    public final DrawableTextView quitButton;
    public final RecyclerView recyclerView;

    /**
     * The quit button comes before the list. The subclass passes slot 2 first to match.
     */
    protected DialogVideoRoomFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawableTextView quitButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quitButton = quitButton;
        this.recyclerView = recyclerView;
    }

    public static DialogVideoRoomFunctionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVideoRoomFunctionBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent with attachToRoot false returns a detached view, and the layout
        // params on its root are not applied.
        return (DialogVideoRoomFunctionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_room_function, null, false, component);
    }

    public static DialogVideoRoomFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVideoRoomFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated view is added to root as part of the inflation.
        return (DialogVideoRoomFunctionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_room_function, root, attachToRoot, component);
    }

    public static DialogVideoRoomFunctionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVideoRoomFunctionBinding bind(View view, Object component) {
        // The cast fails if this layout id maps to a binding class other than this one.
        return (DialogVideoRoomFunctionBinding) ViewDataBinding.bind(component, view, R.layout.dialog_video_room_function);
    }
}
