/*
 * Shows a network error screen whose whole root view can act as a retry button. A tap first checks
 * connectivity: with no network it only shows a toast, otherwise it passes the click to the reload
 * listener given through setReloadListener. Whether the tap is wired, and an optional background
 * color, come from saved state when the fragment is re-created and from the arguments otherwise.
 */
package com.minevo.mobile.feature.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minevo.mobile.R;

import app.storage.NetworkUtils;

public class NetworkErrorFragment extends AbsStatusFragment {
    private int backgroundColor;
    /**
     * Defaults to true, including when there are no arguments, so clicking reloads unless the
     * arguments or saved state say otherwise.
     */
    private boolean clickReload = true;
    private View.OnClickListener clickListener = this::onReloadClick;

    private void onReloadClick(View view) {
        if (!NetworkUtils.isNetworkStrictlyAvailable(getActivity())) {
            showNetworkNotCapableToast();
            return;
        }
        if(reloadListener != null) reloadListener.onClick(view);
    }

    public static NetworkErrorFragment newInstance(boolean isClickReload) {
        Bundle args = new Bundle();
        args.putBoolean("isClickReload", isClickReload);
        NetworkErrorFragment fragment = new NetworkErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_network_error, container, false);
        if(savedInstanceState != null){
            clickReload = savedInstanceState.getBoolean("isClickReload",true);
            backgroundColor = savedInstanceState.getInt("BACKGROUND_COLOR_PARAM", 0);
        }else {
            Bundle args = getArguments();
            if(args != null){
                clickReload = args.getBoolean("isClickReload",true);
                backgroundColor = args.getInt("BACKGROUND_COLOR_PARAM", 0);
            }else{
                clickReload = true;
            }
        }
        if(clickReload){
            view.setOnClickListener(clickListener);
        }
        // Same rule as LoadingFragment: only non-zero values are applied.
        if(backgroundColor != 0) {
            view.setBackgroundColor(backgroundColor);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved under the argument keys, so a re-created fragment restores them
        // the same way.
        outState.putBoolean("isClickReload", clickReload);
        outState.putInt("BACKGROUND_COLOR_PARAM", backgroundColor);
    }
}
