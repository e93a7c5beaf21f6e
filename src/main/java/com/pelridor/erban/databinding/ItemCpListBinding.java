/*
 * Exposes typed references to the views of item_cp_list and supplies static factories that inflate
 * or bind that layout. The views include two avatar images with a connection icon between them,
 * score and level texts, a description row with its text and edit icon, a top image, an unbind
 * text view and the root ConstraintLayout. Overloads without a component argument obtain
 * DataBindingUtil's default component and forward to deprecated overloads that take one
 * explicitly. Those overloads pass R.layout.item_cp_list to ViewDataBinding. The protected
 * constructor only stores the views a subclass has already located.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class ItemCpListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView connectionIconImageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView topImageView;

    @NonNull
    public final ImageView editDescImageView;

    @NonNull
    public final AppCompatImageView leftAvatarImageView;

    @NonNull
    public final LinearLayout descLinearLayout;

    @NonNull
    public final AppCompatImageView rightAvatarImageView;

    @NonNull
    public final TextView descTextView;

    @NonNull
    public final TextView levelTextView;

    @NonNull
    public final TextView scoreTextView;

    @NonNull
    public final DrawableTextView unbindTextView;

    /**
     * Eleven views arrive in field order rather than layout order; a subclass maps its slot
     * indices onto these positions, so reordering parameters means changing its casts too.
     */
    protected ItemCpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView connectionIconImageView, ConstraintLayout rootLayout,
            ImageView topImageView, ImageView editDescImageView,
            AppCompatImageView leftAvatarImageView, LinearLayout descLinearLayout,
            AppCompatImageView rightAvatarImageView, TextView descTextView, TextView levelTextView,
            TextView scoreTextView, DrawableTextView unbindTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectionIconImageView = connectionIconImageView;
        this.rootLayout = rootLayout;
        this.topImageView = topImageView;
        this.editDescImageView = editDescImageView;
        this.leftAvatarImageView = leftAvatarImageView;
        this.descLinearLayout = descLinearLayout;
        this.rightAvatarImageView = rightAvatarImageView;
        this.descTextView = descTextView;
        this.levelTextView = levelTextView;
        this.scoreTextView = scoreTextView;
        this.unbindTextView = unbindTextView;
    }

    @NonNull
    public static ItemCpListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the parent is used for layout params and, when
        // attachToRoot is true, receives the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCpListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemCpListBinding>inflateInternal(inflater, R.layout.item_cp_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCpListBinding inflate(@NonNull LayoutInflater inflater) {
        // Always inflates without a parent, so the caller must attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCpListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root's declared layout params
        // unresolved until the view is added somewhere.
        return ViewDataBinding.<ItemCpListBinding>inflateInternal(inflater, R.layout.item_cp_list, null, false, component);
    }

    @NonNull
    public static ItemCpListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCpListBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view inflated from item_cp_list, whose layout id picks the binding
        // class.
        return (ItemCpListBinding)bind(component, view, R.layout.item_cp_list);
    }
}
