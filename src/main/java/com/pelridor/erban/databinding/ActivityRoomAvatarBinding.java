/*
 * Abstract binding for the activity_room_avatar layout, holding a PhotoView and the toolbar as
 * final fields assigned once in the constructor. The static bind and inflate overloads look up
 * that layout id through the library and cast the result to this type. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones.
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

public abstract class ActivityRoomAvatarBinding extends ViewDataBinding {

    @NonNull
    public final com.qualerix.library_ninephoto.photoview.PhotoView photoView;

    @NonNull
    public final com.qualerix.androidx.widget.AppToolBar toolbar;

    /**
     * Subclasses supply both views; _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityRoomAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.qualerix.library_ninephoto.photoview.PhotoView photoView
            , com.qualerix.androidx.widget.AppToolBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.toolbar = toolbar;
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRoomAvatarBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRoomAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated hierarchy is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRoomAvatarBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class for view, and the cast assumes it
        // matches this type.
        return (ActivityRoomAvatarBinding) bind(component, view, R.layout.activity_room_avatar);
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRoomAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and casts the result; root may be null when attachToRoot is false.
        return (ActivityRoomAvatarBinding) inflateInternal(inflater, R.layout.activity_room_avatar,
                root, attachToRoot, component);
    }

    @Nullable
    @CheckResult
    @UiThread
    public static ActivityRoomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @CheckResult
    @UiThread
    @Deprecated
    public static ActivityRoomAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attachment, the root view's layout params are not resolved
        // against a container.
        return (ActivityRoomAvatarBinding) inflateInternal(inflater, R.layout.activity_room_avatar, null, false, component);
    }
}
