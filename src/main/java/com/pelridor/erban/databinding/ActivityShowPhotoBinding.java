/*
 * Gives typed access to the views of the activity_show_photo layout, a counter text and a
 * ViewPager. Each bind or inflate overload without a component argument supplies DataBindingUtil's
 * default component. It then forwards to the deprecated overload of the same shape, which hands
 * the layout id to ViewDataBinding so it can build and return the concrete subclass.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.minevo.mobile.R;

/**
 * 图片详情页
 */
public abstract class ActivityShowPhotoBinding extends ViewDataBinding {
    /**
     * Both view fields are assigned once in the constructor, from views the subclass found in the
     * inflated tree.
     */
    public final TextView tvCount;
    public final ViewPager viewpager;

    protected ActivityShowPhotoBinding(Object component, View view, int localFieldCount, TextView tvCount, ViewPager viewPager) {
        super(component, view, localFieldCount);
        this.tvCount = tvCount;
        this.viewpager = viewPager;
    }

    /**
     * The view must be the root of an already inflated activity_show_photo layout, and the result
     * is cast to this type.
     */
    public static ActivityShowPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShowPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowPhotoBinding bind(View view, Object component) {
        return (ActivityShowPhotoBinding) ViewDataBinding.bind(component, view, R.layout.activity_show_photo);
    }

    @Deprecated
    public static ActivityShowPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ActivityShowPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_photo, parent, attachToParent, component);
    }

    /**
     * Inflates with a null parent and without attaching, so the caller must add the returned root
     * view itself.
     */
    public static ActivityShowPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowPhotoBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityShowPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_photo, null, false, component);
    }
}
