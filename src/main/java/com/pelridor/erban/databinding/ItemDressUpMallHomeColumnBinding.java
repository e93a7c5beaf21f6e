/*
 * Holds the three text views of the item_dress_up_mall_home_column layout. It offers static ways
 * to inflate that layout or to bind an already inflated view. Each non-deprecated overload fills
 * in DataBindingUtil's default component and delegates to a deprecated overload that takes the
 * component as Object. That overload passes the fixed layout id to the ViewDataBinding helpers and
 * casts the result. The implementing subclass finds the views and hands them to the protected
 * constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemDressUpMallHomeColumnBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView tvEntrance;
    public final androidx.appcompat.widget.AppCompatTextView tvHeadWear;

    public final androidx.appcompat.widget.AppCompatTextView tvRide;

    /**
     * Views arrive already found by the subclass, in the parameter order tvEntrance, tvHeadWear,
     * tvRide. The local field count goes straight to ViewDataBinding.
     */
    protected ItemDressUpMallHomeColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvEntrance
        , androidx.appcompat.widget.AppCompatTextView tvHeadWear
        , androidx.appcompat.widget.AppCompatTextView tvRide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEntrance = tvEntrance;
        this.tvHeadWear = tvHeadWear;
        this.tvRide = tvRide;
    }

    public static ItemDressUpMallHomeColumnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDressUpMallHomeColumnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemDressUpMallHomeColumnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemDressUpMallHomeColumnBinding)inflateInternal(inflater, R.layout.item_dress_up_mall_home_column, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemDressUpMallHomeColumnBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not attached
        // to any ViewGroup and the caller must add it.
        return (ItemDressUpMallHomeColumnBinding)inflateInternal(inflater, R.layout.item_dress_up_mall_home_column, null, false, component);
    }



    public static ItemDressUpMallHomeColumnBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDressUpMallHomeColumnBinding bind(View view, Object component) {
        return (ItemDressUpMallHomeColumnBinding)bind(component, view, R.layout.item_dress_up_mall_home_column);
    }


}
