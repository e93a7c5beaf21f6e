/*
 * Typed handle for the web view bottom sheet layout, exposing its web view and offering static
 * factories that either wrap an existing view or inflate the layout. Each overload without a
 * component fetches DataBindingUtil's default component and forwards to the matching overload that
 * takes one. That overload passes the layout id to ViewDataBinding and casts the result to this
 * type. The web view field is filled once in the constructor and is final, so callers read it
 * directly without lookups.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class LayoutWebviewBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    /**
     * ViewDataBinding sizes its table of observed local fields from _localFieldCount; the subclass
     * in this package passes 0 because the layout declares no observable variables.
     */
    protected LayoutWebviewBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static LayoutWebviewBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutWebviewBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a hierarchy that is already inflated instead of inflating a new one. The layout id
        // tells the library which binding the view must belong to.
        return (LayoutWebviewBottomSheetBinding)bind(component, view, R.layout.layout_webview_bottom_sheet);
    }

    @Nullable
    @Deprecated
    public static LayoutWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutWebviewBottomSheetBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_webview_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static LayoutWebviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // gets no layout params from a container; the caller must add it to a parent itself.
        return (LayoutWebviewBottomSheetBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_webview_bottom_sheet, null, false, component);
    }
}
