/*
 * Declares handles for the ranking-list layout's MagicIndicator and ViewPager2, plus the static
 * factories that bind or inflate R.layout.fragment_ranking_list. The overloads without a component
 * supply DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding. Both handles are final and set only in the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.minevo.mobile.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentRankingListBinding extends ViewDataBinding {

    public final MagicIndicator typeIndicator;
    public final ViewPager2 typeViewpager;

    /**
     * The indicator comes before the pager here, in alphabetical order, while the layout maps them
     * in the opposite order.
     */
    protected FragmentRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator typeIndicator, ViewPager2 typeViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeIndicator = typeIndicator;
        this.typeViewpager = typeViewpager;
    }

    
    public static FragmentRankingListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    
    /**
     * attachToRoot false leaves the new view detached, and root only supplies its layout params.
     */
    public static FragmentRankingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankingListBinding bind(View view, Object bindingComponent) {
        return (FragmentRankingListBinding)bind(bindingComponent, view, R.layout.fragment_ranking_list);
    }

    @Deprecated
    public static FragmentRankingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentRankingListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ranking_list, root, attachToRoot, bindingComponent);
    }

    
    public static FragmentRankingListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankingListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Both parent and attach are fixed to null and false, so the caller adds the returned root
        // to a container.
        return (FragmentRankingListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ranking_list, null, false, bindingComponent);
    }

}
