/*
 * Wraps the single text view of the item_dress_up_mall_second_column layout. It gives static ways
 * to inflate that layout or to bind an existing view. The public overloads use DataBindingUtil's
 * default component. They delegate to deprecated overloads that pass the layout id to
 * inflateInternal or bind and cast the returned binding.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemDressUpMallSecondColumnBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView textView;

    /**
     * The text view is found by the subclass; here it is only stored.
     */
    protected ItemDressUpMallSecondColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static ItemDressUpMallSecondColumnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDressUpMallSecondColumnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemDressUpMallSecondColumnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemDressUpMallSecondColumnBinding)inflateInternal(inflater, R.layout.item_dress_up_mall_second_column, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemDressUpMallSecondColumnBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and attachToRoot false: the caller receives a detached view and must add it
        // to a container.
        return (ItemDressUpMallSecondColumnBinding)inflateInternal(inflater, R.layout.item_dress_up_mall_second_column, null, false, component);
    }



    /**
     * Expects a view from this layout and returns its binding using the default component.
     */
    public static ItemDressUpMallSecondColumnBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDressUpMallSecondColumnBinding bind(View view, Object component) {
        return (ItemDressUpMallSecondColumnBinding)bind(component, view, R.layout.item_dress_up_mall_second_column);
    }


}
