/*
 * Holds four views of the item_explore_head layout: the country image, the Banner, the
 * screeningTextView text view and the sex RadioGroup. It provides static inflate and bind entry
 * points. The plain overloads supply DataBindingUtil's default component. They forward to
 * deprecated overloads that pass this layout's id to inflateInternal or bind and cast the result.
 * The subclass looks up the views and passes them to the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemExploreHeadBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivCountry;
    public final com.youth.banner.Banner rollView;
    public final androidx.appcompat.widget.AppCompatTextView screeningTextView;
    public final android.widget.RadioGroup sexRadioGroup;

    /**
     * Views arrive in the parameter order ivCountry, rollView, screeningTextView, sexRadioGroup,
     * so the subclass must pass them in that order.
     */
    protected ItemExploreHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivCountry
        , com.youth.banner.Banner rollView
        , androidx.appcompat.widget.AppCompatTextView screeningTextView
        , android.widget.RadioGroup sexRadioGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCountry = ivCountry;
        this.rollView = rollView;
        this.screeningTextView = screeningTextView;
        this.sexRadioGroup = sexRadioGroup;
    }

    /**
     * attachToRoot true adds the inflated view to root; false only uses root for layout
     * parameters.
     */
    public static ItemExploreHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemExploreHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemExploreHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemExploreHeadBinding)inflateInternal(inflater, R.layout.item_explore_head, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemExploreHeadBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemExploreHeadBinding)inflateInternal(inflater, R.layout.item_explore_head, null, false, component);
    }



    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ItemExploreHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemExploreHeadBinding bind(View view, Object component) {
        return (ItemExploreHeadBinding)bind(component, view, R.layout.item_explore_head);
    }


}
