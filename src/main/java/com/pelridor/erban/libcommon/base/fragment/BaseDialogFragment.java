/*
 * Base DialogFragment for windowed dialogs. onAttach stores the context, and onCreate passes
 * non-null arguments to initArguments. onCreateView builds the content and styles the window.
 * onViewCreated then runs initiateView, setOnListener and initiate, in that order. Showing and
 * dismissing use commits that tolerate saved state, and dismiss first clears both callback
 * listeners.
 */
package com.pelridor.erban.libcommon.base.fragment;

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
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.minevo.mobile.R;

public abstract class BaseDialogFragment<T> extends AppCompatDialogFragment {
    /**
     * context
     */
    protected Context mContext;
    /**
     * callBack listener
     */
    private SingleBtnClickListener<T> listener;
    /**
     * Kept separately from the single-button listener, so a dialog can hold one of each at the
     * same time.
     */
    private BtnClickListener<T> btnClickListener;

    /**
     * 收去Context
     *
     * @param context The Context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext stays null until the fragment is attached, so subclasses should read it only
        // from this point on.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArguments is skipped entirely when the fragment was created without arguments.
        if (getArguments() != null) {
            initArguments(getArguments());
        }
    }

    protected void initArguments(Bundle arguments) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the dialog's window content view as the inflation parent, so getDialog() must
        // already return a dialog here.
        Window window = getDialog().getWindow();
        // A layout id of 0 selects the setContentLayout path, whose default returns null. Any
        // other id is inflated with attachToRoot false, taking the parent's layout params while
        // the fragment attaches the view itself.
        View inflate = setContentLayoutId() == 0 ? setContentLayout((ViewGroup) window.findViewById(android.R.id.content))
                : inflater.inflate(setContentLayoutId(), (ViewGroup) window.findViewById(android.R.id.content), false);
        // setCancelable governs both the back key and outside touches, so the default false lets
        // neither one close the dialog.
        setCancelable(setOnTouchOutSideCancel());
        initWindowLayout(window);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initiateView(view);
        setOnListener();
        initiate();
    }

    protected void initiateView(View view) {
    }

    protected void setOnListener() {
    }

    protected void initiate() {

    }


    /**
     * init window layout
     *
     * @param window DialogFragment Window
     */
    private void initWindowLayout(final Window window) {
        window.setWindowAnimations(setWindowAnimations());
        // Alpha 0 makes the window background fully transparent, leaving only the content layout's
        // own background visible.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setGravity(setGravity());
        setWindowLayout(window);
    }

    /**
     * set window layout
     *
     * @param window DialogFragment Window
     */
    protected void setWindowLayout(Window window) {
        // Default size wraps the content; subclasses can override this, for example with a width
        // from getScreenWidth(margin).
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * set dismiss outside touch
     */
    protected boolean setOnTouchOutSideCancel() {
        return false;
    }

    /**
     * set animation Style
     *
     * @return style res
     */
    protected int setWindowAnimations() {
        return R.style.WindowScaleAnimationStyle;
    }

    /**
     * set content gravity
     *
     * @return gravity value
     */
    protected int setGravity() {
        return Gravity.CENTER;
    }

    protected View setContentLayout(ViewGroup container) {
        return null;
    }

    protected int setContentLayoutId() {
        return 0;
    }

    @Override
    public void dismiss() {

        try {
            if (getSingleClickListener() != null) {
                setOnSingleBtnClickListener(null);
            }
            if (getBtnClickListener() != null) {
                setOnBtnClickListener(null);
            }

            // dismissAllowingStateLoss avoids the exception plain dismiss throws after the host
            // has saved its state.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setOnSingleBtnClickListener(SingleBtnClickListener<T> listener) {
        this.listener = listener;
    }

    protected SingleBtnClickListener<T> getSingleClickListener() {
        return listener;
    }

    public void setOnBtnClickListener(BtnClickListener<T> btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    protected BtnClickListener<T> getBtnClickListener() {
        return btnClickListener;
    }

    public void show(FragmentManager manager) {
        // Every subclass shown through this overload uses the same tag, "BaseDialogFragment".
        String tag = BaseDialogFragment.class.getSimpleName();
        FragmentTransaction ft = manager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(this, tag);
        // commitAllowingStateLoss lets the dialog be added even after state is saved, at the cost
        // of that addition possibly not surviving a restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Same transaction as the one-argument overload, but with the caller's tag.
        FragmentTransaction ft = manager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    protected int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    protected int getScreenWidth(float margin) {
        // Example: a 1080 px screen minus 20 dp at density 2 gives 1080 - 40 = 1040 px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(margin);
    }
}
