/*
 * Declares handles for the ranking-type layout: a countdown text, two header views, a container, a
 * RecyclerView and an empty-state image. The static factories bind an existing view or inflate
 * R.layout.fragment_ranking_type. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding. Each field is final and assigned
 * once in the constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;
import com.minevo.mobile.feature.rankinglist.widgets.RankHeaderView;
import com.minevo.mobile.feature.rankinglist.widgets.RankingHeaderView;

public abstract class FragmentRankingTypeBinding extends ViewDataBinding {

    public final FrameLayout flContainer;
    public final AppCompatImageView ivEmpty;
    /**
     * Both rankHeader and rankingHeader are held; they have distinct types, RankHeaderView and
     * RankingHeaderView.
     */
    public final RankHeaderView rankHeader;
    public final RankingHeaderView rankingHeader;
    public final RecyclerView rlRank;
    public final TextView tvCountDown;

    /**
     * Parameters follow alphabetical field order, from flContainer to tvCountDown, and a subclass
     * must cast each mapped slot to match.
     */
    protected FragmentRankingTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer, AppCompatImageView ivEmpty, RankHeaderView rankHeader
        , RankingHeaderView rankingHeader, RecyclerView rlRank, TextView tvCountDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivEmpty = ivEmpty;
        this.rankHeader = rankHeader;
        this.rankingHeader = rankingHeader;
        this.rlRank = rlRank;
        this.tvCountDown = tvCountDown;
    }

    
    public static FragmentRankingTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    
    /**
     * With attachToRoot false, root only supplies layout params, and the caller attaches the
     * returned view.
     */
    public static FragmentRankingTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankingTypeBinding bind(View view, Object bindingComponent) {
        return (FragmentRankingTypeBinding)bind(bindingComponent, view, R.layout.fragment_ranking_type);
    }

    @Deprecated
    public static FragmentRankingTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentRankingTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ranking_type, root, attachToRoot, bindingComponent);
    }

    
    public static FragmentRankingTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRankingTypeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given, so the top view's layout params are not resolved until the caller
        // adds it somewhere.
        return (FragmentRankingTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ranking_type, null, false, bindingComponent);
    }

}
