/*
 * Holds the views of the bottom sheet that shows a user's personality tags: a LabelsView, a title
 * text view and a FrameLayout container. Instances come either from inflate, which builds
 * R.layout.dialog_sheet_bottom_personality_tags_of_user, or from bind, which attaches to views
 * already built. The overloads without a component use DataBindingUtil's default one and forward
 * to the deprecated overloads that take it explicitly.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.minevo.mobile.R;

public abstract class DialogSheetBottomPersonalityTagsOfUserBinding extends ViewDataBinding {
    @NonNull
    public final LabelsView labelsView;

    @NonNull
    public final FrameLayout privateChatContainer;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Only stores the views; the subclass must find them and pass them in this order.
     */
    protected DialogSheetBottomPersonalityTagsOfUserBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LabelsView labelsView, FrameLayout privateChatContainer,
            AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelsView = labelsView;
        this.privateChatContainer = privateChatContainer;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static DialogSheetBottomPersonalityTagsOfUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSheetBottomPersonalityTagsOfUserBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must add the root to a container before
        // it can appear.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSheetBottomPersonalityTagsOfUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomPersonalityTagsOfUserBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The component is passed straight through, and the annotation allows it to be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_personality_tags_of_user, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomPersonalityTagsOfUserBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_personality_tags_of_user, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomPersonalityTagsOfUserBinding bind(@NonNull View view,
            @Nullable Object component) {
        // bind does not inflate. The layout id passed with the view tells ViewDataBinding which
        // binding to create, and the cast assumes it matches this class.
        return (DialogSheetBottomPersonalityTagsOfUserBinding)bind(component, view, R.layout.dialog_sheet_bottom_personality_tags_of_user);
    }
}
