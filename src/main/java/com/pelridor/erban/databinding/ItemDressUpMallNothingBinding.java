/*
 * Exposes the single view named bg from the item_dress_up_mall_nothing layout and provides static
 * inflate and bind entry points for it. The plain overloads supply DataBindingUtil's default
 * component. They forward to deprecated overloads that call inflateInternal or bind with this
 * layout's id and cast the result to this type. The subclass locates bg and passes it to the
 * protected constructor, which only stores it.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemDressUpMallNothingBinding extends ViewDataBinding {

    public final android.view.View bg;

    protected ItemDressUpMallNothingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
    }

    /**
     * The parent supplies layout parameters; attachToRoot decides whether the inflated view is
     * also added to it.
     */
    public static ItemDressUpMallNothingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDressUpMallNothingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemDressUpMallNothingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemDressUpMallNothingBinding)inflateInternal(inflater, R.layout.item_dress_up_mall_nothing, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemDressUpMallNothingBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemDressUpMallNothingBinding)inflateInternal(inflater, R.layout.item_dress_up_mall_nothing, null, false, component);
    }



    /**
     * Wraps an existing view instead of inflating a new one, using the default component.
     */
    public static ItemDressUpMallNothingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDressUpMallNothingBinding bind(View view, Object component) {
        return (ItemDressUpMallNothingBinding)bind(component, view, R.layout.item_dress_up_mall_nothing);
    }


}
