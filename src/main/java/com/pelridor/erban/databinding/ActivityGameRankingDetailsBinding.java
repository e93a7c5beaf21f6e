/*
 * Abstract binding for the game ranking details screen, exposing a content frame, an image view
 * and a toolbar as public final fields. Static bind and inflate overloads resolve
 * R.layout.activity_game_ranking_details through the ViewDataBinding helpers. Overloads without a
 * component fill in DataBindingUtil's default one and delegate to the deprecated forms, which cast
 * the helper's result. The views come from a concrete subclass through the protected constructor.
 */
package com.pelridor.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.minevo.mobile.R;

public abstract class ActivityGameRankingDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppToolBar toolbar;

    /**
     * Unlike the sibling bindings, the parameters here follow the field order exactly: frame,
     * image, toolbar.
     */
    protected ActivityGameRankingDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout contentFrame, ImageView imageView,
            AppToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityGameRankingDetailsBinding bind(@NonNull View view) {
        // Binds a view already inflated from the ranking details layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGameRankingDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes the ranking details layout id to the helper and casts the returned binding to
        // this type.
        return (ActivityGameRankingDetailsBinding) bind(component, view, R.layout.activity_game_ranking_details);
    }

    @NonNull
    public static ActivityGameRankingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameRankingDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout parameters and the root is
        // returned unattached.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGameRankingDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityGameRankingDetailsBinding) inflateInternal(inflater, R.layout.activity_game_ranking_details, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGameRankingDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, returning a detached root.
        return (ActivityGameRankingDetailsBinding) inflateInternal(inflater, R.layout.activity_game_ranking_details, null, false, component);
    }
}
