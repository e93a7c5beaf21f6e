/*
 * Holds references to the ten views of the item_dress_up_mall_products layout. These run from the
 * background and image views to the name, coin and days text views and a constraint Group. Static
 * inflate and bind entry points are also provided. Non-deprecated overloads add DataBindingUtil's
 * default component and forward to deprecated overloads that take the component as Object. Those
 * call inflateInternal or bind with this layout's id and cast the result to this type. The
 * implementing subclass finds each view and passes it to the protected constructor, which only
 * stores them.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemDressUpMallProductsBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references in
     * the layout.
     */
    public final androidx.constraintlayout.widget.Group allView;
    public final android.view.View bg;
    public final androidx.appcompat.widget.AppCompatImageView bgIcon;
    public final androidx.appcompat.widget.AppCompatImageView empty;
    public final androidx.appcompat.widget.AppCompatImageView ivDressImage;
    public final androidx.appcompat.widget.AppCompatImageView ivVoice;
    public final androidx.appcompat.widget.AppCompatImageView ivWear;
    public final androidx.appcompat.widget.AppCompatTextView tvCoinNum;
    public final androidx.appcompat.widget.AppCompatTextView tvDays;
    public final androidx.appcompat.widget.AppCompatTextView tvName;

    /**
     * Parameter order matters: subclasses pass the views positionally, so reordering these
     * parameters would assign views to the wrong fields.
     */
    protected ItemDressUpMallProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group allView
        , android.view.View bg
        , androidx.appcompat.widget.AppCompatImageView bgIcon
        , androidx.appcompat.widget.AppCompatImageView empty
        , androidx.appcompat.widget.AppCompatImageView ivDressImage
        , androidx.appcompat.widget.AppCompatImageView ivVoice
        , androidx.appcompat.widget.AppCompatImageView ivWear
        , androidx.appcompat.widget.AppCompatTextView tvCoinNum
        , androidx.appcompat.widget.AppCompatTextView tvDays
        , androidx.appcompat.widget.AppCompatTextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allView = allView;
        this.bg = bg;
        this.bgIcon = bgIcon;
        this.empty = empty;
        this.ivDressImage = ivDressImage;
        this.ivVoice = ivVoice;
        this.ivWear = ivWear;
        this.tvCoinNum = tvCoinNum;
        this.tvDays = tvDays;
        this.tvName = tvName;
    }

    /**
     * With attachToRoot false, the returned view still takes layout parameters from root, but the
     * caller must add it.
     */
    public static ItemDressUpMallProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDressUpMallProductsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemDressUpMallProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemDressUpMallProductsBinding)inflateInternal(inflater, R.layout.item_dress_up_mall_products, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemDressUpMallProductsBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemDressUpMallProductsBinding)inflateInternal(inflater, R.layout.item_dress_up_mall_products, null, false, component);
    }



    /**
     * Uses the default component; the deprecated overload below does the work with the fixed
     * layout id.
     */
    public static ItemDressUpMallProductsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDressUpMallProductsBinding bind(View view, Object component) {
        return (ItemDressUpMallProductsBinding)bind(component, view, R.layout.item_dress_up_mall_products);
    }


}
