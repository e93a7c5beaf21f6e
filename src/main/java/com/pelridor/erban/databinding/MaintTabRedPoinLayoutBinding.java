package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.MainTab;

/**
 * Binding for maint_tab_red_poin_layout: a tab with a text view for its red point.
 */
public abstract class MaintTabRedPoinLayoutBinding extends ViewDataBinding {
    public final MainTab redPointTab;
    public final TextView redPointText;

    /**
     * redPointTab must come before redPointText. The implementing constructor passes slots 0 and 1
     * in that order.
     */
    protected MaintTabRedPoinLayoutBinding(Object obj, View view, int i, MainTab mainTab, TextView textView) {
        super(obj, view, i);
        this.redPointTab = mainTab;
        this.redPointText = textView;
    }

    public static MaintTabRedPoinLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaintTabRedPoinLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is the attach-to-parent flag. When it is false, viewGroup only supplies layout params
        // for the root.
        return (MaintTabRedPoinLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.maint_tab_red_poin_layout, viewGroup, z, obj);
    }

    public static MaintTabRedPoinLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaintTabRedPoinLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (MaintTabRedPoinLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.maint_tab_red_poin_layout, null, false, obj);
    }

    public static MaintTabRedPoinLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is the binding component; the one-argument overload passes the default one.
     */
    @Deprecated
    public static MaintTabRedPoinLayoutBinding bind(View view, Object obj) {
        return (MaintTabRedPoinLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.maint_tab_red_poin_layout);
    }
}
