/*
 * Holds the root LinearLayoutCompat and the FrameLayout container of dialog_country_more, with
 * static helpers that inflate or bind that layout. The helpers without a component argument use
 * DataBindingUtil's default component and forward to the helpers that take one. Those call the
 * ViewDataBinding inflate or bind helpers with R.layout.dialog_country_more and cast the result.
 * The concrete subclass fills both fields through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class DialogCountryMoreBinding extends ViewDataBinding {
    public final FrameLayout containerLayout;
    public final LinearLayoutCompat rootLayout;

    /**
     * The root comes first and the container second, and the frameLayout parameter is stored as
     * containerLayout.
     */
    protected DialogCountryMoreBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat rootLayout, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.containerLayout = frameLayout;
    }

    public static DialogCountryMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogCountryMoreBinding inflate(LayoutInflater inflater) {
        // Ends in an inflate with a null parent and no attach, so the caller places the returned
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCountryMoreBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCountryMoreBinding bind(View view, Object component) {
        // The cast assumes that the view was inflated from dialog_country_more.
        return (DialogCountryMoreBinding)bind(component, view, R.layout.dialog_country_more);
    }

    @Deprecated
    public static DialogCountryMoreBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot,
                                                   Object component) {
        return (DialogCountryMoreBinding)inflateInternal(inflater, R.layout.dialog_country_more,
                root, attachToRoot, component);
    }

    @Deprecated
    public static DialogCountryMoreBinding inflate(LayoutInflater inflater,
                                                   Object component) {
        // Passes null and false, so the inflated tree is returned detached from any container.
        return (DialogCountryMoreBinding)inflateInternal(inflater, R.layout.dialog_country_more, null,
                false, component);
    }
}
