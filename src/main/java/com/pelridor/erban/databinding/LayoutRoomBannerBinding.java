/*
 * Holds the looping pager and its shape indicator from layout_room_banner in two final fields,
 * filled by the subclass constructor. Static bind and inflate overloads route through
 * ViewDataBinding with R.layout.layout_room_banner and cast the result to this type. Overloads
 * that omit a binding component use DataBindingUtil.getDefaultComponent(). The pager and indicator
 * come from com.asksira.loopingviewpager.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.minevo.mobile.R;

public abstract class LayoutRoomBannerBinding extends ViewDataBinding {

    public final LoopingViewPager banner;
    public final CustomShapePagerIndicator indicator;

    /**
     * Both views arrive already resolved; the constructor only passes localFieldCount up and
     * stores them.
     */
    protected LayoutRoomBannerBinding(Object bindingComponent, View root, int localFieldCount
        , LoopingViewPager banner
        , CustomShapePagerIndicator indicator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.indicator = indicator;
    }

    public static LayoutRoomBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutRoomBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A thin delegating overload; the real work is in the four-argument inflate below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRoomBannerBinding bind(View view, Object bindingComponent) {
        // The cast succeeds only when the layout id maps to a LayoutRoomBannerBinding subclass.
        return (LayoutRoomBannerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_room_banner);
    }

    @Deprecated
    public static LayoutRoomBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (LayoutRoomBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_banner, root, attachToRoot, bindingComponent);
    }

    public static LayoutRoomBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRoomBannerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Returns an unattached root (null parent, attachToRoot false).
        return (LayoutRoomBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_room_banner, null, false, bindingComponent);
    }

}
