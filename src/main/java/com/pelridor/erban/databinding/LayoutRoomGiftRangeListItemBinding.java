/*
 * Exposes the avatar and rank image views of layout_room_gift_range_list_item as two final fields,
 * set once by the subclass constructor. Each static bind or inflate overload ends in a
 * ViewDataBinding call that names R.layout.layout_room_gift_range_list_item, and the result is
 * cast to this type. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutRoomGiftRangeListItemBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final ImageView rank;

    /**
     * Both parameters are ImageView, so the compiler cannot catch swapped arguments. The subclass
     * must pass avatar first and rank second.
     */
    protected LayoutRoomGiftRangeListItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatar
        , ImageView rank
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.rank = rank;
    }

    public static LayoutRoomGiftRangeListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutRoomGiftRangeListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument inflate with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRoomGiftRangeListItemBinding bind(View view, Object bindingComponent) {
        // Reuses an inflated view; the cast holds only if its layout id resolves to this binding
        // type.
        return (LayoutRoomGiftRangeListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_room_gift_range_list_item);
    }

    @Deprecated
    public static LayoutRoomGiftRangeListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutRoomGiftRangeListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_gift_range_list_item, root, attachToRoot, bindingComponent);
    }

    public static LayoutRoomGiftRangeListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRoomGiftRangeListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The returned root is detached, since no parent is given and attachToRoot is false.
        return (LayoutRoomGiftRangeListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_gift_range_list_item, null, false, bindingComponent);
    }

}
