/*
 * Gives typed access to the online icon image and a second text view of layout_room_empty_micro,
 * stored in final fields by the subclass constructor. Static bind and inflate overloads converge
 * on ViewDataBinding calls that carry R.layout.layout_room_empty_micro and cast to this type. The
 * component-free overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutRoomEmptyMicroBinding extends ViewDataBinding {

    public final ImageView onlineIcon;
    public final TextView secondText;

    /**
     * The parameter order here (onlineIcon, then secondText) is what the subclass must follow when
     * passing views.
     */
    protected LayoutRoomEmptyMicroBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView onlineIcon
        , TextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.onlineIcon = onlineIcon;
        this.secondText = secondText;
    }

    public static LayoutRoomEmptyMicroBinding bind(View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutRoomEmptyMicroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRoomEmptyMicroBinding bind(View view, Object bindingComponent) {
        // The existing view must come from layout_room_empty_micro for the cast to hold.
        return (LayoutRoomEmptyMicroBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_room_empty_micro);
    }

    @Deprecated
    public static LayoutRoomEmptyMicroBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutRoomEmptyMicroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_empty_micro, root, attachToRoot, bindingComponent);
    }

    public static LayoutRoomEmptyMicroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRoomEmptyMicroBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Null parent and attachToRoot false: the returned root is not added to any container.
        return (LayoutRoomEmptyMicroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_empty_micro, null, false, bindingComponent);
    }

}
