/*
 * Abstract binding for the activity_register_user_avatar layout, exposing eleven views as final
 * fields that only the constructor assigns. They are the toolbar, avatarImage with its container
 * and takeImage, the country and birth rows with their flag and text views, the dynamicCheck
 * CheckBox and confirmButton. The static factories resolve the layout id through the library and
 * cast the result to this type. The component-less overloads supply DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;

public abstract class ActivityRegisterUserAvatarBinding extends ViewDataBinding {

    /**
     * Slots used by the subclass: toolbar 1, avatarContainer 2, avatarImage 3, takeImage 4,
     * countryLayout 5, countryFlag 6, countryText 7, birthLayout 8, birthText 9, dynamicCheck 10,
     * confirmButton 11.
     */
    @NonNull
    public final com.minevo.mobile.view.CorneredImageView avatarImage;

    @NonNull
    public final android.widget.FrameLayout avatarContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView birthText;
    @NonNull
    public final android.widget.CheckBox dynamicCheck;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countryText;
    /**
     * No listener variable is declared, so nothing in this binding wires its clicks.
     */
    @NonNull
    public final com.qualerix.androidx.widget.DrawableTextView confirmButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView countryFlag;
    @NonNull
    public final android.widget.ImageView takeImage;
    @NonNull
    public final android.widget.LinearLayout birthLayout;
    @NonNull
    public final android.widget.LinearLayout countryLayout;
    @NonNull
    public final com.qualerix.androidx.widget.AppToolBar toolbar;

    /**
     * Parameter order follows the field declarations, not slot numbers, so the subclass passes
     * slot 3 first and slot 1 last.
     */
    protected ActivityRegisterUserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.minevo.mobile.view.CorneredImageView avatarImage
            , android.widget.FrameLayout avatarContainer
            , androidx.appcompat.widget.AppCompatTextView birthText
            , android.widget.CheckBox dynamicCheck
            , androidx.appcompat.widget.AppCompatTextView countryText
            , com.qualerix.androidx.widget.DrawableTextView confirmButton
            , androidx.appcompat.widget.AppCompatImageView countryFlag
            , android.widget.ImageView takeImage
            , android.widget.LinearLayout birthLayout
            , android.widget.LinearLayout countryLayout
            , com.qualerix.androidx.widget.AppToolBar toolbar
    ) {
        // The subclass passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.avatarContainer = avatarContainer;
        this.birthText = birthText;
        this.dynamicCheck = dynamicCheck;
        this.countryText = countryText;
        this.confirmButton = confirmButton;
        this.countryFlag = countryFlag;
        this.takeImage = takeImage;
        this.birthLayout = birthLayout;
        this.countryLayout = countryLayout;
        this.toolbar = toolbar;
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRegisterUserAvatarBinding bind(@NonNull View view) {
        // Binds an already inflated view using DataBindingUtil's default component, which is null
        // unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRegisterUserAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated hierarchy is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRegisterUserAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for view, and the result
        // is cast to this type.
        return (ActivityRegisterUserAvatarBinding) bind(component, view, R.layout.activity_register_user_avatar);
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRegisterUserAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and casts the result; root may be null when attachToRoot is false.
        return (ActivityRegisterUserAvatarBinding) inflateInternal(inflater, R.layout.activity_register_user_avatar,
                root, attachToRoot, component);
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRegisterUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRegisterUserAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attachment, the root view's layout params are not resolved
        // against any container.
        return (ActivityRegisterUserAvatarBinding) inflateInternal(inflater, R.layout.activity_register_user_avatar, null, false, component);
    }
}
