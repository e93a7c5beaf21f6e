/*
 * Base class for MVP dialog fragments that fixes the order in which the window and its content are
 * built. onCreate passes non-null arguments to initArguments. onCreateView builds the content and
 * then styles the window through overridable hooks. onViewCreated runs initViews, initData and
 * onViewInitialized in that order. show and dismiss commit in ways that tolerate being called
 * after the host has saved its state.
 */
package com.minevo.mobile.ui.reusable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import loading.LoadingHost;

import com.qualerix.library_utils.DisplayUtils;
import com.pelridor.erban.libcommon.base.AbstractMvpDialogFragment;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.minevo.mobile.R;

public abstract class BaseMvpStatusDialogFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends AbstractMvpDialogFragment<V, P> implements LoadingHost {
    /**
     * Captured in onAttach. setWindowLayout reads it, so it is available from attach onwards.
     */
    protected Context context;

    @Override
    public void dismiss() {
        try {
            // dismissAllowingStateLoss does not throw when called after onSaveInstanceState, and
            // any other exception is printed and swallowed.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initArguments(Bundle arguments) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initArguments(getArguments());
        }
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // A layout id of 0 means the subclass builds its view in createLayoutView. Otherwise the
        // window's content view is passed as parent with attachToRoot false, so the root's layout
        // params resolve without the view being added twice.
        View inflate = (getLayoutId() == 0) ? createLayoutView() :
                inflater.inflate(getLayoutId(), (ViewGroup) window.findViewById(android.R.id.content), false);
        initWindowLayout(window);
        // Defaults to false, in which case neither an outside tap nor the back key closes the
        // dialog.
        setCancelable(setOnTouchOutSideCancel());
        return inflate;
    }

    private void initWindowLayout(Window window) {
        // A transparent background lets the layout draw its own shape instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(setWindowAnimations());
        window.setGravity(setGravity());
        setWindowLayout(window);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view, savedInstanceState);
        initData();
        onViewInitialized();
    }

    protected void onViewInitialized() {

    }

    protected int setGravity(){
        return Gravity.CENTER;
    }

    protected boolean setOnTouchOutSideCancel(){
        return false;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected View createLayoutView() {
        return null;
    }

    protected int setWindowAnimations() {
        return R.style.WindowScaleAnimationStyle;
    }

    protected void setWindowLayout(Window window) {
        // The default layout is full width and full screen height, measured from the context
        // captured in onAttach.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(context));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The fragment is added through its own transaction instead of super.show.
        // commitAllowingStateLoss avoids the crash after state is saved, but that add can be lost
        // if the state is later restored.
        FragmentTransaction mTransaction = manager.beginTransaction();
        mTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        mTransaction.add(this, tag);
        mTransaction.commitAllowingStateLoss();
    }


    protected abstract void initViews(View view, Bundle savedInstanceState);

    protected abstract void initData();
}
