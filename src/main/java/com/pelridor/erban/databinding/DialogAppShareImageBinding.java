/*
 * Holds typed, non-null references to the views of the share-image dialog and offers static
 * factories that inflate or bind that layout through the data binding library. Each factory ends
 * in inflateInternal or bind with R.layout.dialog_app_share_image, and the library hands back the
 * binding made for that layout's root, such as DialogAppShareImageBindingImpl, whose constructor
 * fills the fields once. The shorter overloads only supply DataBindingUtil's default component, or
 * a null parent with attachToRoot false. Callers read views from the returned object's fields
 * instead of looking them up by id.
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

public abstract class DialogAppShareImageBinding extends ViewDataBinding {
    /**
     * Every field is final and set only in the constructor, so each keeps pointing at the same
     * view for the binding's life.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shareView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appLogo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bgBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bgTop;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headPortrait;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView roomCover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareWeb;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView store;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linearLayout;
    /**
     * appName and cancel are DrawableTextView; the other text fields are AppCompatTextView.
     */
    @NonNull
    public final com.qualerix.androidx.widget.DrawableTextView appName;
    @NonNull
    public final com.qualerix.androidx.widget.DrawableTextView cancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView facebook;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView roomName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView saveImageLocal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shareTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView whatsapp;

    /**
     * localFieldCount is the number of observable fields the subclass tracks;
     * DialogAppShareImageBindingImpl passes 0. Views arrive in this parameter order, which the
     * subclass must match when it casts its slots.
     */
    protected DialogAppShareImageBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout shareView
            , androidx.appcompat.widget.AppCompatImageView appLogo
            , androidx.appcompat.widget.AppCompatImageView bgBottom
            , androidx.appcompat.widget.AppCompatImageView bgTop
            , androidx.appcompat.widget.AppCompatImageView headPortrait
            , androidx.appcompat.widget.AppCompatImageView roomCover
            , androidx.appcompat.widget.AppCompatImageView shareWeb
            , androidx.appcompat.widget.AppCompatImageView store
            , androidx.constraintlayout.widget.ConstraintLayout linearLayout
            , com.qualerix.androidx.widget.DrawableTextView appName
            , com.qualerix.androidx.widget.DrawableTextView cancel
            , androidx.appcompat.widget.AppCompatTextView facebook
            , androidx.appcompat.widget.AppCompatTextView roomName
            , androidx.appcompat.widget.AppCompatTextView saveImageLocal
            , androidx.appcompat.widget.AppCompatTextView shareTitle
            , androidx.appcompat.widget.AppCompatTextView title
            , androidx.appcompat.widget.AppCompatTextView userInfo
            , androidx.appcompat.widget.AppCompatTextView whatsapp
    ) {
        super(bindingComponent, root, localFieldCount);
        this.shareView = shareView;
        this.appLogo = appLogo;
        this.bgBottom = bgBottom;
        this.bgTop = bgTop;
        this.headPortrait = headPortrait;
        this.roomCover = roomCover;
        this.shareWeb = shareWeb;
        this.store = store;
        this.linearLayout = linearLayout;
        this.appName = appName;
        this.cancel = cancel;
        this.facebook = facebook;
        this.roomName = roomName;
        this.saveImageLocal = saveImageLocal;
        this.shareTitle = shareTitle;
        this.title = title;
        this.userInfo = userInfo;
        this.whatsapp = whatsapp;
    }

    /**
     * Fills in DataBindingUtil's default component and passes root and attachToRoot through, so
     * the dialog can be inflated against a parent.
     */
    @NonNull
    public static DialogAppShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fills in the default component and inflates without a parent.
     */
    @NonNull
    public static DialogAppShareImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAppShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<DialogAppShareImageBinding>inflateInternal(inflater, R.layout.dialog_app_share_image, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogAppShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.dialog_app_share_image and returns the binding the
        // library makes for its root. The type argument assumes that binding is this class. When
        // attachToRoot is true the view is also added to root.
        return ViewDataBinding.<DialogAppShareImageBinding>inflateInternal(inflater, R.layout.dialog_app_share_image, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from dialog_app_share_image, using the default component.
     */
    public static DialogAppShareImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAppShareImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of dialog_app_share_image; otherwise the library's lookup or this
        // cast fails at runtime.
        return (DialogAppShareImageBinding) bind(bindingComponent, view, R.layout.dialog_app_share_image);
    }
}
