/*
 * Exposes the title, apply text and two apply-option views of the audience link-apply dialog as
 * typed, non-null fields. Its static factories inflate or bind
 * R.layout.dialog_audience_av_link_apply through the data binding library. The overloads without a
 * component use DataBindingUtil's default one, and the concrete subclass's constructor assigns the
 * fields once.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class DialogAudienceAvLinkApplyBinding extends ViewDataBinding {
    /**
     * All four views are AppCompatTextView and final, set only in the constructor.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView applyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoApply;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView voiceApply;

    /**
     * localFieldCount is the observed-field count passed on to ViewDataBinding;
     * DialogAudienceAvLinkApplyBindingImpl passes 0. The subclass must supply views in this
     * parameter order.
     */
    protected DialogAudienceAvLinkApplyBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatTextView applyText
            , androidx.appcompat.widget.AppCompatTextView title
            , androidx.appcompat.widget.AppCompatTextView videoApply
            , androidx.appcompat.widget.AppCompatTextView voiceApply
    ) {
        super(bindingComponent, root, localFieldCount);
        this.applyText = applyText;
        this.title = title;
        this.videoApply = videoApply;
        this.voiceApply = voiceApply;
    }

    @NonNull
    public static DialogAudienceAvLinkApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and passes the caller's parent and attach flag through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAudienceAvLinkApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the overload it reaches inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAudienceAvLinkApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached with a null parent, so the caller adds the root view where it is
        // needed.
        return ViewDataBinding.<DialogAudienceAvLinkApplyBinding>inflateInternal(inflater, R.layout.dialog_audience_av_link_apply, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogAudienceAvLinkApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding the library makes for the inflated root; the type
        // argument assumes that is this class.
        return ViewDataBinding.<DialogAudienceAvLinkApplyBinding>inflateInternal(inflater, R.layout.dialog_audience_av_link_apply, root, attachToRoot, bindingComponent);
    }

    public static DialogAudienceAvLinkApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAudienceAvLinkApplyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of dialog_audience_av_link_apply, or the library's lookup or this
        // cast fails at runtime.
        return (DialogAudienceAvLinkApplyBinding) bind(bindingComponent, view, R.layout.dialog_audience_av_link_apply);
    }
}
