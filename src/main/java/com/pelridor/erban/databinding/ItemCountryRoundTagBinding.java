/*
 * Exposes typed references to the corner image, follow button, root frame and country area text
 * views of item_country_round_tag, and builds them through static inflate and bind factories.
 * Overloads without a component argument fetch DataBindingUtil's default component and delegate to
 * the deprecated overloads that take one, which pass the layout id to ViewDataBinding. The
 * parent-taking inflate honours the caller's parent and attach flag. The single-argument form
 * always inflates with no parent and attachToRoot false. Subclasses supply the already-found views
 * through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ItemCountryRoundTagBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView cornerImageView;

    @NonNull
    public final AppCompatButton followButton;

    /**
     * Refers to the layout's top-level frame; the subclass fills it from slot 0 of the mapped
     * views, which is the root itself.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatTextView countryAreaTextView;

    /**
     * Parameters follow field order rather than layout order, so a subclass must pass each mapped
     * slot in exactly this position.
     */
    protected ItemCountryRoundTagBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView cornerImageView,
            AppCompatButton followButton, FrameLayout rootLayout,
            AppCompatTextView countryAreaTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cornerImageView = cornerImageView;
        this.followButton = followButton;
        this.rootLayout = rootLayout;
        this.countryAreaTextView = countryAreaTextView;
    }

    @NonNull
    public static ItemCountryRoundTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCountryRoundTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // provides layout params.
        return ViewDataBinding.<ItemCountryRoundTagBinding>inflateInternal(inflater, R.layout.item_country_round_tag, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCountryRoundTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCountryRoundTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the root's declared layout params are not resolved against a container,
        // and the view is returned detached.
        return ViewDataBinding.<ItemCountryRoundTagBinding>inflateInternal(inflater, R.layout.item_country_round_tag, null, false, component);
    }

    @NonNull
    public static ItemCountryRoundTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCountryRoundTagBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_country_round_tag, because the layout id decides which
        // binding class is created.
        return (ItemCountryRoundTagBinding)bind(component, view, R.layout.item_country_round_tag);
    }
}
