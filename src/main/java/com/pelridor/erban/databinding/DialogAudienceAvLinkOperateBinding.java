/*
 * Exposes the views of the audience link-operate dialog as typed, non-null fields, including a
 * ViewStubProxy for content inflated later. Static factories inflate or bind
 * R.layout.dialog_audience_av_link_operate, filling in DataBindingUtil's default component where
 * none is given. The concrete subclass's constructor assigns the fields once, and the proxy gives
 * access to the stub's inflated view and binding after inflation.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.minevo.mobile.R;

public abstract class DialogAudienceAvLinkOperateBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cancelButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avLinkType;
    @NonNull
    public final android.view.View divider;
    /**
     * The ViewStub is held through a ViewStubProxy so this field stays usable after the stub
     * inflates and replaces itself; the inflated root and its binding are reached through the
     * proxy.
     */
    @NonNull
    public final ViewStubProxy viewStub;

    /**
     * localFieldCount is the observed-field count passed to ViewDataBinding;
     * DialogAudienceAvLinkOperateBindingImpl passes 0 and wraps the stub before calling this.
     */
    protected DialogAudienceAvLinkOperateBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatTextView cancelButton
            , androidx.appcompat.widget.AppCompatImageView avLinkType
            , android.view.View divider
            , ViewStubProxy viewStub
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.avLinkType = avLinkType;
        this.divider = divider;
        this.viewStub = viewStub;
    }

    @NonNull
    public static DialogAudienceAvLinkOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and passes the parent and attach flag through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAudienceAvLinkOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAudienceAvLinkOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller must place the returned root view.
        return ViewDataBinding.<DialogAudienceAvLinkOperateBinding>inflateInternal(inflater, R.layout.dialog_audience_av_link_operate, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogAudienceAvLinkOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding the library makes for the inflated root; when attachToRoot is true
        // the view is also added to root.
        return ViewDataBinding.<DialogAudienceAvLinkOperateBinding>inflateInternal(inflater, R.layout.dialog_audience_av_link_operate, root, attachToRoot, bindingComponent);
    }

    public static DialogAudienceAvLinkOperateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAudienceAvLinkOperateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of dialog_audience_av_link_operate, or the library's lookup or
        // this cast fails at runtime.
        return (DialogAudienceAvLinkOperateBinding) bind(bindingComponent, view, R.layout.dialog_audience_av_link_operate);
    }
}
