/*
 * Base dialog fragment. In onCreate it picks a window style from getStyleType; in onCreateView it
 * inflates getLayoutRes against the dialog's content view with center or bottom gravity; then it
 * calls initViews, initData and initListeners in that order. onLazyLoadData runs once the activity
 * is created and the fragment is visible to the user, whichever happens last, and is allowed again
 * after the view is destroyed. show and dismiss catch and print any exception instead of letting
 * it propagate.
 */
package com.minevo.mobile.base.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.minevo.mobile.R;

/**
 * <p> dialog的基类
 */
public abstract class BaseAppDialogFragment extends AppCompatDialogFragment {
    /**
     * 该布局是否被创建
     */
    private boolean activityCreated;
    /**
     * Set only by the visible-hint path when it loads, and cleared whenever the fragment becomes
     * hidden.
     */
    private boolean lazyLoaded;
    /**
     * One-shot gate that both load paths clear before calling onLazyLoadData; onDestroyView sets
     * it again.
     */
    private boolean lazyLoadPending = true;

    /**
     * 0 is centered, 1 is bottom, 2 is centered without dim, 3 is bottom without dim. Any other
     * value keeps the default style and leaves the gravity unchanged.
     */
    private int styleType = 0;

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void initArguments(@Nullable Bundle savedInstanceState) {
    }

    protected void onLazyLoadData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // Covers a fragment that is already visible when its activity is created;
        // setUserVisibleHint covers visibility that comes later.
        if (getUserVisibleHint() && !lazyLoaded && lazyLoadPending) {
            lazyLoadPending = false;
            onLazyLoadData();
        }
    }

    /**
     * 初始化参数，并根据布局类型设置样式
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments(savedInstanceState);
        styleType = getStyleType();
        if (styleType == 1) {
            setStyle(STYLE_NO_TITLE, R.style.AppBaseDialogBottom);
        } else if (styleType == 0) {
            setStyle(STYLE_NO_TITLE, R.style.AppBaseDialog);
        } else if (styleType == 3) {
            setStyle(STYLE_NO_TITLE, R.style.AppBaseDialogBottomNoDark);
        } else if (styleType == 2) {
            setStyle(STYLE_NO_TITLE, R.style.AppBaseDialogNoDark);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = null;
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Inflating with the content view as parent, but not attached to it, lets the
                // root's layout_width and layout_height apply.
                ViewGroup root = window.findViewById(android.R.id.content);
                v = inflater.inflate(getLayoutRes(), root, false);
                if (styleType == 0 || styleType == 2) {
                    window.setGravity(Gravity.CENTER);
                } else if (styleType == 1 || styleType == 3) {
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        }

        // Fallback when there is no dialog or window, in which case the container is used as the
        // parent.
        if (v == null) {
            v = inflater.inflate(getLayoutRes(), container, false);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Allows onLazyLoadData to run again for the next view.
        lazyLoadPending = true;
    }

    /**
     * 获取布局类型
     *
     * @return 0 居中，1 底部，2 居中无遮罩，3 底部无遮罩
     */
    protected abstract int getStyleType();

    protected abstract @LayoutRes
    int getLayoutRes();

    protected abstract void initViews(View view);

    protected abstract void initListeners(View view);

    protected abstract void initData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initData and listeners are attached last, so data setup can use
        // the views.
        initViews(view);
        initData();
        initListeners(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (activityCreated && !lazyLoaded && lazyLoadPending) {
                lazyLoadPending = false;
                lazyLoaded = true;
                onLazyLoadData();
            }
        } else {
            // Hiding clears lazyLoaded, but lazyLoadPending stays false, so becoming visible again
            // does not reload until the view is recreated.
            lazyLoaded = false;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Because the transaction is on the back stack, popping it removes the dialog.
            transaction.addToBackStack(null);
            show(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
