/*
 * Abstract binding for a layout whose single referenced view is a RoundedImageView, with static
 * factories that inflate the layout or bind an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.list_item_user_photo_new.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). The view reaches the
 * final field through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.minevo.mobile.R;

public abstract class ListItemUserPhotoNewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; callers reach the image view through this field.
     */
    public final RoundedImageView photo;

    protected ListItemUserPhotoNewBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView photo) {
        // _localFieldCount is the number of observable fields the subclass watches; the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
    }

    /**
     * attachToRoot is passed on as the attach-to-parent flag. viewGroup also supplies layout params
     * for the root.
     */
    public static ListItemUserPhotoNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotoNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // Inflates R.layout.list_item_user_photo_new and returns its binding typed as this class.
        return (ListItemUserPhotoNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_user_photo_new, viewGroup, attachToRoot, component);
    }

    public static ListItemUserPhotoNewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotoNewBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Passes a null parent and false, so the root gets no parent layout params and is not
        // attached.
        return (ListItemUserPhotoNewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_user_photo_new, null, false, component);
    }

    public static ListItemUserPhotoNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemUserPhotoNewBinding bind(View view, Object component) {
        // Binds a view that was already inflated instead of inflating a new one; the view is
        // expected to be the root of this layout.
        return (ListItemUserPhotoNewBinding) ViewDataBinding.bind(component, view, R.layout.list_item_user_photo_new);
    }
}
