/*
 * Exposes one image and two text views of layout_recommend_btn as final fields, set when the
 * subclass constructor runs. The static overloads differ only in what they fill in. Those that
 * omit a component add DataBindingUtil.getDefaultComponent(). Each chain ends in a ViewDataBinding
 * call that carries R.layout.layout_recommend_btn, and its result is cast to this type.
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

public abstract class LayoutRecommendBtnBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * Stores the views passed in by the subclass; no view lookup happens here.
     */
    protected LayoutRecommendBtnBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , TextView firstText
        , TextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static LayoutRecommendBtnBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters, as LayoutInflater defines.
     */
    public static LayoutRecommendBtnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRecommendBtnBinding bind(View view, Object bindingComponent) {
        // Works on an existing view hierarchy, so no new views are created.
        return (LayoutRecommendBtnBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_recommend_btn);
    }

    @Deprecated
    public static LayoutRecommendBtnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutRecommendBtnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recommend_btn, root, attachToRoot, bindingComponent);
    }

    public static LayoutRecommendBtnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRecommendBtnBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the layout parameters that a parent would supply are not applied to the
        // returned root.
        return (LayoutRecommendBtnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recommend_btn, null, false, bindingComponent);
    }

}
