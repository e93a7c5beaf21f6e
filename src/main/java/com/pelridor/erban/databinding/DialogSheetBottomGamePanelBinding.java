/*
 * Gives typed access to the game-panel bottom sheet, whose only field is an EpoxyRecyclerView
 * filled by the concrete subclass. The inflate and bind overloads without a component pass
 * DataBindingUtil's default one to the deprecated overloads. Those overloads call into
 * ViewDataBinding either to inflate R.layout.dialog_sheet_bottom_game_panel or to bind a view that
 * is already inflated.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.minevo.mobile.R;

public abstract class DialogSheetBottomGamePanelBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * DialogSheetBottomGamePanelBindingImpl passes 0.
     */
    protected DialogSheetBottomGamePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EpoxyRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogSheetBottomGamePanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSheetBottomGamePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSheetBottomGamePanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomGamePanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_game_panel, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomGamePanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the root's layout attributes have no parent to resolve against, so
        // they are dropped until the view is added somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sheet_bottom_game_panel, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogSheetBottomGamePanelBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the cast
        // assumes it is this class.
        return (DialogSheetBottomGamePanelBinding)bind(component, view, R.layout.dialog_sheet_bottom_game_panel);
    }
}
