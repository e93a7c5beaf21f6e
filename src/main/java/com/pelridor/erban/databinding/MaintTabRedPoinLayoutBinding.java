/*
 * Abstract binding for a layout with a MainTab and a TextView, with static factories that inflate
 * the layout or bind an existing view. All factories reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.maint_tab_red_poin_layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The views come in through the protected constructor in
 * the order tab, then text.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.MainTab;

public abstract class MaintTabRedPoinLayoutBinding extends ViewDataBinding {
    /**
     * Both views are final and set once by the constructor.
     */
    public final MainTab redPointTab;
    public final TextView redPointText;

    protected MaintTabRedPoinLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MainTab redPointTab, TextView redPointText) {
        // _localFieldCount is passed to ViewDataBinding unchanged; the concrete subclass gives 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.redPointTab = redPointTab;
        this.redPointText = redPointText;
    }

    public static MaintTabRedPoinLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaintTabRedPoinLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // attachToRoot is the attach-to-parent flag. When it is false, viewGroup only supplies
        // layout params for the root.
        return (MaintTabRedPoinLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.maint_tab_red_poin_layout, viewGroup, attachToRoot, component);
    }

    public static MaintTabRedPoinLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with the default component and no parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaintTabRedPoinLayoutBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null parent and false leave the inflated root unattached and without parent layout
        // params.
        return (MaintTabRedPoinLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.maint_tab_red_poin_layout, null, false, component);
    }

    public static MaintTabRedPoinLayoutBinding bind(View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is the binding component; the one-argument overload passes the default one.
     */
    @Deprecated
    public static MaintTabRedPoinLayoutBinding bind(View view, Object component) {
        return (MaintTabRedPoinLayoutBinding) ViewDataBinding.bind(component, view, R.layout.maint_tab_red_poin_layout);
    }
}
