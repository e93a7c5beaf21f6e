/*
 * Exposes the SVGAImageView of the coming message layout, with static factories that inflate the
 * layout or bind an existing view of it. Short overloads add DataBindingUtil's default component
 * and delegate to the deprecated forms. Those give the layout id to ViewDataBinding, which creates
 * the concrete binding. The image view field is final and set once by the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;

public abstract class LayoutComingMsgBinding extends ViewDataBinding {

    public final SVGAImageView svgaImage;

    /**
     * The single SVGA view arrives from the subclass, which locates it by slot.
     */
    protected LayoutComingMsgBinding(Object object, View view, int mLocalFieldCount,
                                     SVGAImageView svgaImage) {
        super(object, view, mLocalFieldCount);
        this.svgaImage = svgaImage;
    }

    /**
     * Wraps a view already inflated from the coming message layout.
     */
    public static LayoutComingMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated view to viewGroup; false leaves adding it to the caller.
     */
    public static LayoutComingMsgBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutComingMsgBinding bind(@NonNull View view, Object component) {
        // The layout id tells the binder which concrete class to create.
        return (LayoutComingMsgBinding) bind(component, view, R.layout.layout_coming_msg);
    }

    @Deprecated
    public static LayoutComingMsgBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_coming_msg, viewGroup, attachToRoot, component);
    }

    /**
     * Inflates with no parent and unattached, via the two-argument overload.
     */
    public static LayoutComingMsgBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutComingMsgBinding inflate(@NonNull LayoutInflater paramLayoutInflater, Object component) {
        return (LayoutComingMsgBinding) ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.layout_coming_msg,
                null, false, component);
    }
}
