/*
 * Declares typed view fields for one row of the dialog_up_micro_list_item layout: avatar,
 * nickname, gender container and icon, age and a confirm button. It also provides static methods
 * that inflate the row or attach to an existing row view. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the deprecated variant. That variant calls
 * ViewDataBinding with this layout id and casts the result to this class. The concrete subclass
 * supplies the views through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.minevo.mobile.R;

public abstract class DialogUpMicroListItemBinding extends ViewDataBinding {

    public final ImageView avatar;
    public final DrawableTextView confirmButton;
    public final ImageView genderIcon;
    public final FrameLayout genderInfoContainer;
    public final TextView ageText;
    public final TextView nicknameText;

    /**
     * The parameter order differs from the field order. genderInfoContainer comes before
     * genderIcon, and nicknameText before ageText, so callers must pass views in this order and
     * not in the order of the fields.
     */
    protected DialogUpMicroListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar, FrameLayout genderInfoContainer, ImageView genderIcon, TextView nicknameText
        , TextView ageText, DrawableTextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.confirmButton = confirmButton;
        this.genderIcon = genderIcon;
        this.genderInfoContainer = genderInfoContainer;
        this.ageText = ageText;
        this.nicknameText = nicknameText;
    }

    public static DialogUpMicroListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpMicroListItemBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false leaves the new row detached, and the caller must
        // add it to a parent.
        return (DialogUpMicroListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_up_micro_list_item, null, false, component);
    }

    public static DialogUpMicroListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpMicroListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the row is added to root as part of the inflation.
        return (DialogUpMicroListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_up_micro_list_item, root, attachToRoot, component);
    }

    public static DialogUpMicroListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpMicroListItemBinding bind(View view, Object component) {
        // Wraps a row view that already exists instead of inflating a new one. The cast fails if
        // the layout id maps to another binding class.
        return (DialogUpMicroListItemBinding) ViewDataBinding.bind(component, view, R.layout.dialog_up_micro_list_item);
    }
}
