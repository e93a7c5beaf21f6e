/*
 * Exposes the root, title row, progress bar, learn-more text and RoundedWebView of
 * dialog_common_web, plus the static bind and inflate entry points. The overloads without a
 * component use DataBindingUtil's default component and forward to the overloads that take one.
 * Those bind or inflate R.layout.dialog_common_web and cast the result to this type. The root is a
 * public field set from the first constructor argument, so the concrete class keeps no separate
 * reference to it.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.RoundedWebView;

public abstract class DialogCommonWebBinding extends ViewDataBinding {
    /**
     * Receives slot 0 of the mapped views from the concrete subclass, which is the same view as
     * the binding root.
     */
    public final LinearLayoutCompat rootLayout;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat titleLayout;
    public final TextView learnMoreText;

    public final RoundedWebView webView;

    /**
     * Expects the root, title row, progress bar, learn-more text and web view in that order. The
     * two LinearLayoutCompat parameters come first and must not be swapped, because the compiler
     * cannot catch that. learnMoreTv is stored as learnMoreText.
     */
    protected DialogCommonWebBinding(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayoutCompat root1, LinearLayoutCompat titleLayout,
                                     ProgressBar progressBar, TextView learnMoreTv, RoundedWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = root1;
        this.titleLayout = titleLayout;
        this.progressBar = progressBar;
        this.learnMoreText = learnMoreTv;
        this.webView = webView;
    }

    public static DialogCommonWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Ends in an inflate with a null parent and no attach, so the caller places the returned root.
     */
    public static DialogCommonWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCommonWebBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonWebBinding bind(View view, Object component) {
        // The cast assumes that the view was inflated from dialog_common_web.
        return (DialogCommonWebBinding)bind(component, view, R.layout.dialog_common_web);
    }

    @Deprecated
    public static DialogCommonWebBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot,
                                                 Object component) {
        return (DialogCommonWebBinding)inflateInternal(inflater, R.layout.dialog_common_web, root,
                attachToRoot, component);
    }

    @Deprecated
    public static DialogCommonWebBinding inflate(LayoutInflater inflater,
                                                 Object component) {
        return (DialogCommonWebBinding)inflateInternal(inflater, R.layout.dialog_common_web, null,
                false, component);
    }
}
