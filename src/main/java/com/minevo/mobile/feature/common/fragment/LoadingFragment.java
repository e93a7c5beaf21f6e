/*
 * Shows a progress spinner tinted with the theme color over an optional background color. The
 * two-argument newInstance puts the color in the arguments, and onSaveInstanceState saves it. When
 * the fragment is re-created, onCreateView reads the saved state in preference to the arguments.
 */
package com.minevo.mobile.feature.common.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.minevo.mobile.R;

public class LoadingFragment extends AbsStatusFragment {

    private int backgroundColor;

    public static LoadingFragment newInstance(@DrawableRes int drawableResId) {
        Bundle args = new Bundle();
        // This factory stores no color, so onCreateView falls back to 0 and keeps the layout's
        // background.
        args.putInt("DRAWABLE_PARAM", drawableResId);

        LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LoadingFragment newInstance(@DrawableRes int drawableResId, @ColorInt int backgroundColor) {
        Bundle args = new Bundle();
        args.putInt("DRAWABLE_PARAM", drawableResId);
        args.putInt("BACKGROUND_COLOR_PARAM", backgroundColor);

        LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_loading, container, false);

        ProgressBar progressBar = view.findViewById(R.id.loading_progress);

        // Saved state takes priority over the arguments, so a re-created fragment keeps the color
        // it last held.
        if(savedInstanceState != null) {
            backgroundColor = savedInstanceState.getInt("BACKGROUND_COLOR_PARAM", 0);
        } else {
            Bundle args = getArguments();
            if(args != null) {
                backgroundColor = args.getInt("BACKGROUND_COLOR_PARAM", 0);
            }
        }

        // Only non-zero values are applied; 0, the default when nothing was stored, leaves the
        // layout's background unchanged.
        if(backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }

        // SRC_IN recolors the spinner drawable to the theme color while keeping its shape. context
        // is set in onAttach, which runs before onCreateView.
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(context, R.color.yy_theme),
                PorterDuff.Mode.SRC_IN
        );

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the color under the same key the arguments use, so onCreateView reads either
        // source the same way.
        outState.putInt("BACKGROUND_COLOR_PARAM", backgroundColor);
    }

}
