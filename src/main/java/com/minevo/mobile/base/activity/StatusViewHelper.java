/*
 * Loading and network-error statuses are fragments put into the container by its view id, under
 * the tag status_fragment. The no-data status is a plain TextView added to the container itself
 * and remembered in two fields. Each show method first calls remove(), which clears both kinds, so
 * switching from one kind to the other leaves nothing behind.
 */
package com.minevo.mobile.base.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.minevo.mobile.feature.common.fragment.AbsStatusFragment;
import com.minevo.mobile.feature.common.fragment.LoadingFragment;
import com.minevo.mobile.feature.common.fragment.NetworkErrorFragment;

/**
 * Shows one status over a container view of a screen: loading, network error (tap to reload) or
 * no data (icon and message). Showing a status replaces the previous one; remove() clears it.
 */
public class StatusViewHelper {

    private static final String TAG_STATUS = "status_fragment";
    private static final String TAG_NO_DATA = "status_no_data";

    private final FragmentManager fragmentManager;

    /**
     * Set only while a no-data view is showing, so remove() knows which view to detach from which
     * parent.
     */
    private ViewGroup noDataParent;
    private View noDataView;

    public StatusViewHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void showLoading(View container) {
        showFragment(container, LoadingFragment.newInstance(0), null);
    }

    public void showNetworkError(View container, View.OnClickListener reloadListener) {
        showFragment(container, NetworkErrorFragment.newInstance(true), reloadListener);
    }

    public void showNoData(View container, @DrawableRes int drawable, CharSequence message, @ColorInt int backgroundColor) {
        remove();
        // The no-data view is added as a child, so a container that is not a ViewGroup gets none,
        // with the old status already removed.
        if (!(container instanceof ViewGroup)) {
            return;
        }
        TextView textView = new TextView(container.getContext());
        textView.setTag(TAG_NO_DATA);
        textView.setGravity(Gravity.CENTER);
        textView.setText(TextUtils.isEmpty(message) ? "" : message);
        if (drawable != 0) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawable, 0, 0);
        }
        if (backgroundColor != 0) {
            textView.setBackgroundColor(backgroundColor);
        }
        noDataParent = (ViewGroup) container;
        noDataView = textView;
        // MATCH_PARENT in both directions, so the centred text and its background cover the whole
        // container.
        noDataParent.addView(textView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (noDataParent != null && noDataView != null) {
            noDataParent.removeView(noDataView);
        }
        noDataParent = null;
        noDataView = null;
        Fragment status = fragmentManager.findFragmentByTag(TAG_STATUS);
        // A destroyed manager cannot take a transaction; commitAllowingStateLoss lets the removal
        // through even after state is saved.
        if (status != null && !fragmentManager.isDestroyed()) {
            fragmentManager.beginTransaction().remove(status).commitAllowingStateLoss();
        }
    }

    private void showFragment(View container, AbsStatusFragment fragment, View.OnClickListener reloadListener) {
        remove();
        // replace() needs the container's id, so a null container or one without an id gets no
        // status, and neither does a destroyed manager.
        if (container == null || container.getId() == View.NO_ID || fragmentManager.isDestroyed()) {
            return;
        }
        if (reloadListener != null) {
            fragment.setReloadListener(reloadListener);
        }
        fragmentManager.beginTransaction()
                .replace(container.getId(), fragment, TAG_STATUS)
                .commitAllowingStateLoss();
    }
}
