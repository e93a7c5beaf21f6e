/*
 * Declares typed handles for the open-room options layout and the static factories that return a
 * binding for it. bind attaches to a view already inflated from that layout, while inflate builds
 * the view tree first. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones, which call ViewDataBinding with R.layout.fragment_open_room_option. Each
 * field is final and set once in the constructor, so it points at the same view for the binding's
 * life.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.donkingliang.labels.LabelsView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class FragmentOpenRoomOptionBinding extends ViewDataBinding {

    public final View divider;
    public final DrawableTextView dtOpen;
    public final EditText etRoomName;
    public final LabelsView labelView;
    public final TextView tvRoomName;
    public final TextView tvRoomType;

    /**
     * Views arrive in alphabetical field order (divider, dtOpen, etRoomName, labelView,
     * tvRoomName, tvRoomType), not layout order. A subclass must cast each mapped slot to the
     * matching parameter.
     */
    protected FragmentOpenRoomOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, DrawableTextView dtOpen, EditText etRoomName, LabelsView labelView, TextView tvRoomName
        , TextView tvRoomType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.dtOpen = dtOpen;
        this.etRoomName = etRoomName;
        this.labelView = labelView;
        this.tvRoomName = tvRoomName;
        this.tvRoomType = tvRoomType;
    }

    
    public static FragmentOpenRoomOptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    
    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the returned
     * root view itself.
     */
    public static FragmentOpenRoomOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOpenRoomOptionBinding bind(View view, Object bindingComponent) {
        return (FragmentOpenRoomOptionBinding)bind(bindingComponent, view, R.layout.fragment_open_room_option);
    }

    @Deprecated
    public static FragmentOpenRoomOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentOpenRoomOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_room_option, root, attachToRoot, bindingComponent);
    }

    
    public static FragmentOpenRoomOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOpenRoomOptionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false means the layout's top view gets no layout params
        // from a container until the caller attaches it.
        return (FragmentOpenRoomOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_room_option, null, false, bindingComponent);
    }

}
