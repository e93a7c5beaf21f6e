/*
 * Gives typed access to the views of the activity_splash layout, an SVGA animation view and a skip
 * text. The bind and inflate overloads that take no component supply DataBindingUtil's default
 * component. They delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding to create the concrete subclass.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.minevo.mobile.R;

/**
 * 启动页
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    /**
     * Set once by the constructor; the view type comes from the svgaplayer library.
     */
    public final SVGAImageView ivActivity;
    public final AppCompatTextView tvSkip;

    protected ActivitySplashBinding(Object component, View view, int localFieldCount, SVGAImageView ivActivity, AppCompatTextView tvSkip) {
        super(component, view, localFieldCount);
        this.ivActivity = ivActivity;
        this.tvSkip = tvSkip;
    }

    /**
     * Expects the root view of an already inflated activity_splash layout.
     */
    public static ActivitySplashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the root is added to parent; with false, parent only supplies
     * layout parameters.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(View view, Object component) {
        return (ActivitySplashBinding) ViewDataBinding.bind(component, view, R.layout.activity_splash);
    }

    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, component);
    }

    /**
     * No parent is given, so the root stays detached and gets no layout parameters from one.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }
}
