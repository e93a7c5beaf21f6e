/*
 * Declares the typed holder for the game ranking layout. It exposes an EpoxyRecyclerView and a
 * compat text view as public final fields. Callers get an instance by inflating the ranking layout
 * or by binding a view already inflated from it. The overloads without a component argument supply
 * the library default and delegate to the component-taking forms, which pass the fixed layout
 * resource to the base class. A concrete subclass fills the fields.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.minevo.mobile.R;

public abstract class FragmentGameRankingBinding extends ViewDataBinding {
    @NonNull
    public final EpoxyRecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvCount;

    /**
     * Called only by subclasses, with views they have already looked up; each reference is stored
     * once.
     */
    protected FragmentGameRankingBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, EpoxyRecyclerView recyclerView,
                                         AppCompatTextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvCount = tvCount;
    }

    @NonNull
    public static FragmentGameRankingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGameRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGameRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameRankingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false it stays detached
        // but is sized by root's layout parameters.
        return ViewDataBinding.<FragmentGameRankingBinding>inflateInternal(inflater, R.layout.fragment_game_ranking, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentGameRankingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // No parent is given, so the root's layout attributes are dropped until the view is added
        // somewhere with its own parameters.
        return ViewDataBinding.<FragmentGameRankingBinding>inflateInternal(inflater, R.layout.fragment_game_ranking, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentGameRankingBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // Narrows the base result to this type for a view inflated from the ranking layout.
        return (FragmentGameRankingBinding)bind(component, view, R.layout.fragment_game_ranking);
    }
}
